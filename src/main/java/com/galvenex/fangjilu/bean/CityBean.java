/*
 * Holds a single read-only city label, with no id or code.
 */
package com.galvenex.fangjilu.bean;

public class CityBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
