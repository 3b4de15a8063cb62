package com.fenvilia.order.util.event;

/**
 * The BaseEvent sender may be null when posted without one.
 */
public interface EventObserver {
    /**
     * 回调方法
     * @param baseEvent
     */
    void onEvent(BaseEvent baseEvent);
}
