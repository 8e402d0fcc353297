package com.syronia.ywdf.model;

/**
 * EventBus message: a name such as "show_main" or "cart_num", with an optional object.
 */
public class MessageEvent {
    private String message;
    private Object object;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
