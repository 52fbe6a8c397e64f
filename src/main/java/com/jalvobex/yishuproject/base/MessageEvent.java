package com.jalvobex.yishuproject.base;

/**
 * The EventBus event: message is one of EventType's names; price carries the value that goes
 * with it (an id, a search text, a city name), despite its name.
 */
public class MessageEvent {
    private String message;
    private String price;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String price) {
        this.message = message;
        this.price = price;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }
}
