/*
 * Model of a comment list: the outer object holds the list, and each ListBean is one comment with
 * its author, reply target, text, time and like state. The fields have no setters except the like
 * pair, so parsing fills them reflectively, and only likeNum and isLike can change afterwards.
 */
package com.galvenex.fangjilu.models;

import java.util.List;

public class CommentListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String postId;
        private int type;
        private String nickName;
        private String replyNickName;
        private String avatarUrl;
        private String content;
        private String time;
        private int likeNum;
        private int isLike;

        public String getId() {
            return id;
        }

        public String getPostId() {
            return postId;
        }

        public int getType() {
            return type;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReplyNickName() {
            return replyNickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * The like count and flag are the only mutable fields, so a shown comment's like state can
         * be updated in place.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
