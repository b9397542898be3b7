/*
 * Paged post feed. Each ListBean holds the text, the author's nickname and avatar, a time, four
 * counters, an optional video with its cover, and a list of image entries. All fields are
 * read-only and arrive by reflection.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class TwitteBean {
    /**
     * total stands apart from list and can be larger than list.size() when paging.
     */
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
        private String content;
        private String avatarUrl;
        private String nickName;
        private String time;
        /**
         * The counters are ints that default to 0 when the source leaves them out, so 0 cannot
         * tell a missing count from a real zero.
         */
        private int readNum;
        private int likeNum;
        private int reportNum;
        private int commentNum;
        private String videoUrl;
        private String cover;
        private String videoCover;
        /**
         * postImgList is null, not empty, when absent; each PostImgListBean wraps a single img
         * string.
         */
        private List<PostImgListBean> postImgList;

        public String getId() {
            return id;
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

        public String getVideoUrl() {
            return videoUrl;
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
