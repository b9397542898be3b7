/*
 * Activity that receives WeChat SDK callbacks and closes itself once each one is handled. onCreate
 * and onNewIntent pass the intent to the API created with appId(). onResp turns a successful login
 * into a "wxcode" event carrying the auth code, shows a toast for a cancelled or failed login, and
 * forwards a payment errCode as a "wxpay_result" event. Both events go through the default
 * EventBus, and every path ends in finish.
 */
package com.galvenex.fangjilu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvenex.fangjilu.models.MessageEvent;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享、支付的回调页：登录成功时把 code 以 "wxcode" 事件发给登录页；支付结果 errCode
 * （0 成功，-1 失败，-2 取消）以 "wxpay_result" 事件发给网页容器
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * 发起请求的页面所用的 AppID
     */
    protected String appId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override appId to get an API registered under another app id, while the
        // handling code stays the same.
        api = WXAPIFactory.createWXAPI(this, appId(), true);
        // When the SDK does not handle the intent, no callback will come, so the activity closes
        // right away instead of staying open and blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest callback rather than the one
        // that first started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type, such as sharing, send no event and reach finish directly.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MessageEvent event = new MessageEvent("wxcode");
                event.setContent(((SendAuth.Resp) resp).code);
                EventBus.getDefault().post(event);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showMsg("已取消微信登录");
            } else {
                ToastUtil.showMsg("微信授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MessageEvent event = new MessageEvent("wxpay_result");
            // The raw errCode is forwarded without any mapping, so listeners read 0, -1 or -2
            // themselves.
            event.setWxPayResultType(resp.errCode);
            EventBus.getDefault().post(event);
        }
        // Runs after every response type, so the activity never stays on screen once a result
        // arrives.
        finish();
    }
}
