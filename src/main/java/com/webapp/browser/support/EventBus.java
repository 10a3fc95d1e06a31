package com.webapp.browser.support;

/**
 * org.greenrobot.eventbus 的封装
 */
public class EventBus {

    public static void register(Object subscriber) {
        // Checking first avoids the exception EventBus throws when one subscriber is registered
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public static void sendEvent(BusEvent event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
