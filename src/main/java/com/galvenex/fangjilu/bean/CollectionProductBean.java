/*
 * Holds a page of collected items with a total count. Each item has an id, title, cover, three
 * counters, a time and a status code.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class CollectionProductBean {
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
        private String title;
        private String cover;
        /**
         * The counters are primitives, so missing values read as 0.
         */
        private int readNum;
        private int likeNum;
        private int commentNum;
        private String time;
        /**
         * postStatus is an int code returned as is, with no meaning fixed in this class; it reads
         * 0 when unset.
         */
        private int postStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getTime() {
            return time;
        }

        public int getPostStatus() {
            return postStatus;
        }
    }
}
