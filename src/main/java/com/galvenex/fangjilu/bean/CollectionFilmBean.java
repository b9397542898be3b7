/*
 * Holds a page of collected posts with a total count. Each entry has author details, title,
 * summary, full content, counters, cover images and an image list. Only getters exist, so the data
 * is read-only here.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class CollectionFilmBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * postType is an int code kept as is. Unlike an attention list entry, this entry carries
         * content but no userId or videoUrl.
         */
        private int postType;
        private String title;
        private String summary;
        private String content;
        private String avatarUrl;
        private String nickName;
        private String time;
        /**
         * The counters are primitives and read 0 when unset.
         */
        private int readNum;
        private int likeNum;
        private int reportNum;
        private int commentNum;
        /**
         * cover and videoCover are separate strings, and either may be null when unset.
         */
        private String cover;
        private String videoCover;
        /**
         * Each entry wraps one img string; the list stays null unless filled.
         */
        private List<PostImgListBean> postImgList;

        public String getId() {
            return id;
        }

        public int getPostType() {
            return postType;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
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

        public int getReadNum() {
            return readNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getCover() {
            return cover;
        }

        public String getVideoCover() {
            return videoCover;
        }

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
