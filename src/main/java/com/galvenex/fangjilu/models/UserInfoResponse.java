/*
 * Profile fields for the current user, including the id and name of the bound building.
 */
package com.galvenex.fangjilu.models;

/**
 * Stored as JSON under "userInfo" and read back through SPFUtil.getUserBean().
 */
public class UserInfoResponse {
    private String nickName;
    private String avatarUrl;
    private String phoneNumber;
    private String buildingId;
    private String buildingName;
    /**
     * An int flag rather than a boolean; it defaults to 0 when absent.
     */
    private int merchant;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public int getMerchant() {
        return merchant;
    }
}
