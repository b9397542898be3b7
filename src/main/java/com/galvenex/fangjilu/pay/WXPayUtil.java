/*
 * Turns a JSON string of prepay parameters into a PayReq and sends it through the WeChat SDK,
 * using the appid from the same JSON to create and register the API.
 */
package com.galvenex.fangjilu.pay;

import android.content.Context;

import com.galvenex.fangjilu.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：解析后台返回的预支付参数（appid, partnerid, prepayid, package, noncestr, timestamp, sign）并调起微信，
 * 支付结果由 wxapi.WXPayEntryActivity 接收
 */
public class WXPayUtil {
    private final Context context;
    private final String json;

    public WXPayUtil(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    public void pay() {
        PayReq req = new PayReq();
        // Every key is read with getString, which throws when a key is missing, so one absent
        // field ends the payment with a toast before WeChat is called.
        try {
            JSONObject object = new JSONObject(json);
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            req.packageValue = object.getString("package");
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.sign = object.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showMsg("支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, true);
        api.registerApp(req.appId);
        // A false return is reported at once; a true return only means the request was sent, not
        // that the payment succeeded.
        if (!api.sendReq(req)) {
            ToastUtil.showMsg("无法调起微信支付");
        }
    }
}
