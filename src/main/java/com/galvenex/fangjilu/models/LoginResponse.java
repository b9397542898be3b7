/*
 * Login result holding the session, user identity, profile and VIP fields. The phone field is
 * write-only here: it has a setter and no getter.
 */
package com.galvenex.fangjilu.models;

/**
 * Stored as JSON under "loginInfo" and handed to H5 pages as it is.
 */
public class LoginResponse {
    private String sessionId;
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String phone;
    /**
     * A boxed Integer stays null when the field is absent, so callers must check it before
     * unboxing.
     */
    private Integer isVip;
    private String vipExpTime;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getIsVip() {
        return isVip;
    }

    public String getVipExpTime() {
        return vipExpTime;
    }
}
