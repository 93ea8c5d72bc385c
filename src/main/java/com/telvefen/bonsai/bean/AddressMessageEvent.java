package com.telvefen.bonsai.bean;

/**
 * EventBus event. Posted by AddaddressActivity after a save; myaddressActivity reloads its list.
 */
public class AddressMessageEvent {

    private String message;

    public AddressMessageEvent(String message) {
        this.message = message;
    }
}
