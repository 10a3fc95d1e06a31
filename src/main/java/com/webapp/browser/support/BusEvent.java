package com.webapp.browser.support;

/**
 * EventBus 消息：消息码和数据
 */
public class BusEvent<T> {
    private final int code;
    private final T data;

    public BusEvent(int code) {
        // Events without a payload carry null data.
        this(code, null);
    }

    public BusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
