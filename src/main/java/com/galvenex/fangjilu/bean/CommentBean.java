/*
 * Holds a page of comments with a total count. Each comment has author details, a time, title,
 * content, counters and a film score.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class CommentBean {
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
        private String title;
        private String content;
        /**
         * commentNum and likeNum are primitives and read 0 when unset.
         */
        private int commentNum;
        private int likeNum;
        /**
         * movieScore is a boxed Double, so a comment without a score can carry null. Unboxing it
         * into a double then throws NullPointerException.
         */
        private Double movieScore;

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

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public Double getMovieScore() {
            return movieScore;
        }
    }
}
