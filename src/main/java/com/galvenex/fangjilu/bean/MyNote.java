/*
 * Mutable, Serializable record of one note: its title and content, the group it belongs to,
 * optional video, movie and goods details, and display and encryption flags. Every field is a
 * String, int or Double, so a whole note can go through Java serialization when it is passed
 * between components. Setters only store the value given; nothing here validates, parses or keeps
 * related fields in step.
 */
package com.galvenex.fangjilu.bean;

import java.io.Serializable;

public class MyNote implements Serializable {
    private int id;
    private String title;
    private String content;
    /**
     * groupId and groupName are set independently, and changing one never updates the other, so
     * moving a note to another group needs both setters.
     */
    private int groupId;
    private String groupName;
    /**
     * type and isEncrypt are plain ints with no constants defined here, so their meaning lives
     * with the code that writes them; both default to 0.
     */
    private int type;
    private String cover;
    /**
     * The video fields hold a name, a URL and a path exactly as given; none of them is checked
     * against or derived from another.
     */
    private String videoName;
    private String videoUrl;
    private String videoPath;
    private String movieCover;
    private String movieId;
    private String movieName;
    private String bgColor;
    private int isEncrypt;
    /**
     * Timestamps stay strings with no format enforced, so any ordering or comparison depends on
     * what the writer stored.
     */
    private String createTime;
    private String updateTime;
    private String goodId;
    private String goodName;
    private String goodItemPic;
    /**
     * This is a boxed Double rather than a double, so an absent price stays null instead of
     * reading as 0.0. Unboxing it into a double while it is null throws NullPointerException.
     */
    private Double goodSalePrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getMovieCover() {
        return movieCover;
    }

    public void setMovieCover(String movieCover) {
        this.movieCover = movieCover;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodItemPic() {
        return goodItemPic;
    }

    public void setGoodItemPic(String goodItemPic) {
        this.goodItemPic = goodItemPic;
    }

    public Double getGoodSalePrice() {
        return goodSalePrice;
    }

    public void setGoodSalePrice(Double goodSalePrice) {
        this.goodSalePrice = goodSalePrice;
    }
}
