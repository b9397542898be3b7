/*
 * Event object whose fixed type string tells the receiver which of the two payload fields to read.
 */
package com.galvenex.fangjilu.models;

/**
 * EventBus event: "wxcode" carries the WeChat auth code in content, "wxpay_result" the WeChat pay
 * errCode in wxPayResultType.
 */
public class MessageEvent {
    private String type;
    private String content;
    /**
     * Defaults to 0 until it is set, so read it only for pay-result events.
     */
    private int wxPayResultType;

    public MessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWxPayResultType() {
        return wxPayResultType;
    }

    public void setWxPayResultType(int wxPayResultType) {
        this.wxPayResultType = wxPayResultType;
    }
}
