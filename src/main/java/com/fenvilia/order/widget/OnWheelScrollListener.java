package com.fenvilia.order.widget;

/**
 * Receives the scroll start and scroll finish events of a WheelView.
 */
public interface OnWheelScrollListener {
    /**
     * 开始滚动
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);

}
