package com.telvefen.bonsai.bean;

/**
 * EventBus event. Posted by XDActivity after a cart order; CartActivity reloads the cart.
 */
public class gwcMessageEvent {

    private String message;

    public gwcMessageEvent(String message) {
        this.message = message;
    }
}
