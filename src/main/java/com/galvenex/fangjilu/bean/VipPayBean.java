/*
 * Carries two payment payloads: jhOrderPayZfbSO with a single rsaPay string, and jhOrderPayWxSO
 * with the WeChat pay parameters. Either can be null when the source omits it.
 */
package com.galvenex.fangjilu.bean;

import com.google.gson.annotations.SerializedName;

public class VipPayBean {
    private JhOrderPayZfbSOBean jhOrderPayZfbSO;
    private JhOrderPayWxSOBean jhOrderPayWxSO;

    public JhOrderPayZfbSOBean getJhOrderPayZfbSO() {
        return jhOrderPayZfbSO;
    }

    public JhOrderPayWxSOBean getJhOrderPayWxSO() {
        return jhOrderPayWxSO;
    }

    public static class JhOrderPayZfbSOBean {
        private String rsaPay;

        public String getRsaPay() {
            return rsaPay;
        }
    }

    /**
     * Handed to WXPayUtil as JSON, so the field names are the WeChat pay parameter keys.
     */
    public static class JhOrderPayWxSOBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot be used as a field name, so the JSON key "package"
         * is mapped onto packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
