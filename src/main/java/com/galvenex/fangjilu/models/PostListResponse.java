/*
 * Model of one post in a list, with the author, text, time, comment and like counts, like flag and
 * attached images, where each image is a PostImgListBean holding one URL string. The outer class
 * declares nothing itself and only scopes the nested types.
 */
package com.galvenex.fangjilu.models;

import java.util.List;

public class PostListResponse {

    public static class ListBean {
        private String avatarUrl;
        private String nickName;
        private String content;
        private String time;
        private int commentNum;
        private int likeNum;
        private int isLike;
        private List<PostImgListBean> postImgList;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * May be null when the payload has no image list, so check before iterating.
         */
        public List<PostImgListBean> getPostImgList() {
            return postImgList;
        }

        public static class PostImgListBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
