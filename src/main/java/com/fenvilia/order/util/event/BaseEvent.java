package com.fenvilia.order.util.event;

/**
 * EventBus 传递的事件：发送者、标签（EnumEventTag 的 ordinal）和数据
 */
public class BaseEvent {
    private Object sender;
    private int tagInt = -1;
    private Object data;

    public BaseEvent(Object sender, int tagInt) {
        this.sender = sender;
        this.tagInt = tagInt;
    }

    public BaseEvent(Object sender, String data) {
        this.sender = sender;
        this.data = data;
    }

    public BaseEvent(Object sender, int tagInt, Object data) {
        this.sender = sender;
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
