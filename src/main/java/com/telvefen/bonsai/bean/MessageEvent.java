package com.telvefen.bonsai.bean;

/**
 * EventBus event. Posted by RegistActivity after a registration; LoginActivity puts the phone
 * number it carries into its field.
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
