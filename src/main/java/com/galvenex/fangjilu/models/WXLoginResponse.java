/*
 * WeChat login result holding the server id and session plus the nickname and avatar URL, under
 * the lowercase names nickname and headimgurl.
 */
package com.galvenex.fangjilu.models;

public class WXLoginResponse {
    private String id;
    private String sessionId;
    private String nickname;
    private String headimgurl;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
