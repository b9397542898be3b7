/*
 * Read-only banner entry: a title, an image URL, a jump URL and an int bannerStatus, which
 * defaults to 0 when absent.
 */
package com.galvenex.fangjilu.bean;

public class ShopRecommendBean {
    private String title;
    private String bannerUrl;
    private String jumpUrl;
    private int bannerStatus;

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getBannerStatus() {
        return bannerStatus;
    }
}
