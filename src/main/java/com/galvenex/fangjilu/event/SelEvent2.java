/*
 * Immutable event carrying only a type string.
 */
package com.galvenex.fangjilu.event;

public class SelEvent2 {
    private String type;

    public SelEvent2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
