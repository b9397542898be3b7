/*
 * Read-only user profile: id, nickname, avatar URL, phone number, userAutograph and birthday, plus
 * int fields for sex, VIP state, follow state, works, fans and following.
 */
package com.galvenex.fangjilu.bean;

public class UserInfoBean {
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String phoneNumber;
    private String userAutograph;
    private String birthday;
    /**
     * sex, isVip and isFollow are raw ints with no constants here. Like the three counts below
     * them, they read 0 when the source omits them, and birthday stays an unparsed string.
     */
    private int sex;
    private int isVip;
    private int isFollow;
    private int workNum;
    private int fanNum;
    private int followingNum;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserAutograph() {
        return userAutograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getWorkNum() {
        return workNum;
    }

    public int getFanNum() {
        return fanNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }
}
