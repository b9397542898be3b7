/*
 * Immutable event holding three strings, a type, an info text and a code, set once in the
 * constructor and read through getters.
 */
package com.galvenex.fangjilu.event;

public class SelEvent {
    private String type;
    private String info;
    private String code;

    public SelEvent(String type, String info, String code) {
        this.type = type;
        this.info = info;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public String getCode() {
        return code;
    }
}
