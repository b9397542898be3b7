/*
 * Holds a page of blocked users with a total count. Each entry has the blocked user's id, nickname
 * and avatar, all read-only.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class BlackListBean {
    private int total;
    private List<ListBean> list;

    /**
     * Returned as stored; nothing checks it against the list size.
     */
    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String blackUserId;
        private String nickName;
        private String avatarUrl;

        public String getBlackUserId() {
            return blackUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
