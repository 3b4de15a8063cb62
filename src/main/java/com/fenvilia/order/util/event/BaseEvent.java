/*
 * Carries an int tag and an optional payload between EventBus subscribers.
 */
package com.fenvilia.order.util.event;

/**
 * EventBus 传递的事件：标签（EnumEventTag 的 ordinal）和数据；发送者不保存
 */
public class BaseEvent {
    /**
     * The String constructor leaves the tag at -1, which EnumEventTag.valueOf turns into null, so
     * such events carry only data.
     */
    private int tagInt = -1;
    private Object data;

    public BaseEvent(Object sender, int tagInt) {
        this.tagInt = tagInt;
    }

    public BaseEvent(Object sender, String data) {
        this.data = data;
    }

    public BaseEvent(Object sender, int tagInt, Object data) {
        this.tagInt = tagInt;
        this.data = data;
    }

    public int getTagInt() {
        return tagInt;
    }

    public Object getData() {
        return data;
    }
}
