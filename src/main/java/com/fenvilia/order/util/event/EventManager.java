package com.fenvilia.order.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的封装及简单的参数配置
 */
public class EventManager {

    /**
     * 注册
     *
     * @param activity
     */
    public static void register(Object activity) {
        // EventBus throws if the subscriber has no @Subscribe methods, and it holds subscribers
        // strongly until unregister.
        EventBus.getDefault().register(activity);
    }

    /**
     * 取消注册
     *
     * @param activity
     */
    public static void unregister(Object activity) {
        EventBus.getDefault().unregister(activity);
    }

    /**
     * 发送event
     *
     * @param baseEvent
     */

    public static void post(BaseEvent baseEvent) {
        EventBus.getDefault().post(baseEvent);
    }

    /**
     * 发送event
     *
     * @param message
     */

    public static void post(int message) {
        // Sender-less overloads post a BaseEvent with a null sender, so subscribers must not rely
        // on it.
        EventBus.getDefault().post(new BaseEvent(null, message));
    }

    /**
     * 发送event
     *
     * @param message
     */

    public static void post(String message) {
        EventBus.getDefault().post(new BaseEvent(null, message));
    }

    /**
     * 发送event
     *
     * @param senderObject
     * @param typeMessage
     */
    public static void post(Object senderObject, int typeMessage) {
        // Every overload posts a BaseEvent, so subscribers listening for BaseEvent receive all of
        // them.
        EventBus.getDefault().post(new BaseEvent(senderObject, typeMessage));
    }

    /**
     * 发送event
     *
     * @param senderObject
     * @param strMessage
     */
    public static void post(Object senderObject, String strMessage) {
        EventBus.getDefault().post(new BaseEvent(senderObject, strMessage));
    }

    /**
     * 发送event
     *
     * @param senderObject
     * @param type
     * @param strMessage
     */
    public static void post(Object senderObject, int type, String strMessage) {
        EventBus.getDefault().post(new BaseEvent(senderObject, type, strMessage));
    }
}
