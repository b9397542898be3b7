// Stand-in for XBanner (com.stx.xhb.androidx), not served: the model interface every banner item implements.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
