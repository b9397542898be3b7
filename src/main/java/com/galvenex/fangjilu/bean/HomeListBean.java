/*
 * Holds a page of mixed home-feed rows with a total count. Each row has a type plus a post object
 * and a movie object. getItemType passes the type to the multi-type adapter, which picks a row
 * layout by that value. Nothing here forces only the object that matches the type to be set, so
 * the other may be null.
 */
package com.galvenex.fangjilu.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type 1 is a post row and 2 a film row; it is also the adapter's item type.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * A primitive that reads 0 when unset. getItemType returns that 0 unchanged, with no
         * mapping or default here.
         */
        private int type;
        private PostBean post;
        private MovieBean movie;

        public int getType() {
            return type;
        }

        public PostBean getPost() {
            return post;
        }

        public MovieBean getMovie() {
            return movie;
        }

        /**
         * Returns the type unchanged, so the field and the adapter item type can never differ.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * Post fields match an attention list entry except that there is no reportNum. The
         * counters are primitives that read 0 when unset, and the image list stays null unless
         * filled.
         */
        public static class PostBean {
            private String id;
            private String userId;
            /**
             * postType is an int code returned as is. videoUrl, cover and videoCover sit side by
             * side, and nothing here ties which of them are filled to that code.
             */
            private int postType;
            private String title;
            private String summary;
            private String avatarUrl;
            private String nickName;
            private String time;
            private String videoUrl;
            private String cover;
            private String videoCover;
            private int likeNum;
            private int commentNum;
            private int readNum;
            private List<PostImgListBean> postImgList;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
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

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTime() {
                return time;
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

            public int getLikeNum() {
                return likeNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getReadNum() {
                return readNum;
            }

            public List<PostImgListBean> getPostImgList() {
                return postImgList;
            }

            /**
             * Each image entry wraps a single img string.
             */
            public static class PostImgListBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * Film rows carry the same fields as a favourite film entry, plus score, wantNum and
         * watchedNum.
         */
        public static class MovieBean {
            private String id;
            private String name;
            private String cover;
            private String countryName;
            private int seriesNum;
            private int runtime;
            /**
             * score is a double and the counters are ints, all reading 0 when unset, so a missing
             * score cannot be told apart from a real zero here.
             */
            private double score;
            private int wantNum;
            private int watchedNum;
            private String summary;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCountryName() {
                return countryName;
            }

            public int getSeriesNum() {
                return seriesNum;
            }

            public int getRuntime() {
                return runtime;
            }

            public double getScore() {
                return score;
            }

            public int getWantNum() {
                return wantNum;
            }

            public int getWatchedNum() {
                return watchedNum;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
