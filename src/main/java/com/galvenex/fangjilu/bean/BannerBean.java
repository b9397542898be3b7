/*
 * Carries one banner's image link, title and jump link, and exposes the image and title through
 * the banner library's interface.
 */
package com.galvenex.fangjilu.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerBean implements BaseBannerInfo {
    private String title;
    private String bannerUrl;
    private String jumpUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public Object getXBannerUrl() {
        // Returns the same value as getBannerUrl; jumpUrl is never exposed through the interface.
        return bannerUrl;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
