/*
 * VIP status: a nested user with nickname, avatar URL and VIP expiry string, plus a URL for the
 * VIP introduction.
 */
package com.galvenex.fangjilu.bean;

public class VipInfo {
    /**
     * user is null when absent, so check getUser() before reading its fields.
     */
    private UserBean user;
    private String vipIntroductionUrl;

    public UserBean getUser() {
        return user;
    }

    public String getVipIntroductionUrl() {
        return vipIntroductionUrl;
    }

    public static class UserBean {
        private String nickName;
        private String avatarUrl;
        private String vipExpTime;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getVipExpTime() {
            return vipExpTime;
        }
    }
}
