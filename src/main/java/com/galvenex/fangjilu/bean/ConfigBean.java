/*
 * Holds one numeric setting, mallShow, as a double that reads 0.0 when unset.
 */
package com.galvenex.fangjilu.bean;

public class ConfigBean {
    private double mallShow;

    public double getMallShow() {
        return mallShow;
    }
}
