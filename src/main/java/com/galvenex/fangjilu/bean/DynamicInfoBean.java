/*
 * Holds the details of one post: the author and follower count, title, summary, time, a follow
 * flag, counters, topic names and images. Only getters exist, so the data is read-only here.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class DynamicInfoBean {
    private String id;
    private String userId;
    private String title;
    private String summary;
    private String avatarUrl;
    private String nickName;
    private int fansNum;
    private String time;
    /**
     * isFollow is an int, not a boolean; its value is returned as is and reads 0 when unset.
     */
    private int isFollow;
    private int commentNum;
    private int likeNum;
    /**
     * topicList holds plain strings, while each postImgList entry wraps a single img string.
     * Either list stays null unless filled.
     */
    private List<String> topicList;
    private List<PostImgListDTO> postImgList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public int getFansNum() {
        return fansNum;
    }

    public String getTime() {
        return time;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<String> getTopicList() {
        return topicList;
    }

    public List<PostImgListDTO> getPostImgList() {
        return postImgList;
    }

    public static class PostImgListDTO {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
