/*
 * Holds a page of users with a total count. Each entry has an id, nickname, avatar, userAutograph
 * and a status code.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class FansBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userId;
        private String nickName;
        private String avatarUrl;
        private String userAutograph;
        private int status;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserAutograph() {
            return userAutograph;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a loaded entry's status can change in place
         * while the rest stays read-only. The int is stored as given.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
