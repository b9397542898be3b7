/*
 * Read-only description of one VIP benefit: a title, content text and an icon.
 */
package com.galvenex.fangjilu.bean;

public class VipInterestsBean {
    private String title;
    private String content;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
