/*
 * Holds only the nested banner item type, which exposes one banner image URL.
 */
package com.galvenex.fangjilu.models;

public class HomeBannersResponse {

    public static class HeadBannerListBean {
        private String bannerUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }
    }
}
