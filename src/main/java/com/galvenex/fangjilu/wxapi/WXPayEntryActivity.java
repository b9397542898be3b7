/*
 * Payment callback activity that reuses every step of WXEntryActivity and changes only the app id
 * it registers with.
 */
package com.galvenex.fangjilu.wxapi;

/**
 * 微信支付的回调页：与 WXEntryActivity 相同的处理，用网页容器支付所用的 AppID
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * onCreate in WXEntryActivity calls this, so every intent here is handled by an API created
     * with this id.
     */
    @Override
    protected String appId() {
        return "YOUR_WX_APP_ID";
    }
}
