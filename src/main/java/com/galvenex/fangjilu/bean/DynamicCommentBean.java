/*
 * Holds a page of comments on a post with a total count. Each comment's like count and like state
 * can be changed in place.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class DynamicCommentBean {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String avatarUrl;
        private String nickName;
        private String time;
        private String content;
        private int likeNum;
        /**
         * isLike is a boxed Integer and may be null. Comparing it with == against an int unboxes
         * it and throws NullPointerException when it is null.
         */
        private Integer isLike;

        public String getId() {
            return id;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public Integer getIsLike() {
            return isLike;
        }

        /**
         * These setters let a caller change the like count and like state of an already loaded
         * comment. The two are set separately, so keeping them consistent is up to the caller.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }
    }
}
