/*
 * Collects a phone number and the agreement consent, then hands the number to VerifyCodeActivity,
 * or starts a WeChat authorization whose code comes back as a "wxcode" MessageEvent for wxlogin to
 * exchange with the server. Consent is kept as a Boolean in the tag of ivAgreement. clickAgreement
 * flips it, and the phone button and goWXLogin both refuse to continue while it is false. EventBus
 * registration in onCreate and unregistration in onDestroy limit when the WeChat code can arrive.
 * A successful WeChat login stores userId and a serialized LoginResponse in preferences, opens
 * MainActivity, posts "change_community" and finishes the top tracked activity with
 * RESULT_LOGIN_CODE.
 */
package com.galvenex.fangjilu.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityUserLoginBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.MessageEvent;
import com.galvenex.fangjilu.models.WXLoginResponse;
import com.galvenex.fangjilu.utils.ActivityManager;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLoginActivity extends Activity implements View.OnClickListener {
    /**
     * Value 33, set with setResult on the activity returned by ActivityManager.peek() after a
     * login succeeds. VerifyCodeActivity reuses this constant, so callers only need to check this
     * one value.
     */
    public static final int RESULT_LOGIN_CODE = 33;
    ActivityUserLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        // Puts this screen on ActivityManager's stack, which wxlogin reads through peek() to set
        // the result and finish.
        ActivityManager.push(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_login);
        initViews();

        // Must be registered before the WeChat app returns, or onMessageEvent never receives the
        // "wxcode" event.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // Starts consent as Boolean false. The (boolean) casts in onClick, goWXLogin and
        // clickAgreement need this tag to be set before any click arrives.
        binding.ivAgreement.setTag(false);
        binding.tvBtnLogin.setOnClickListener(this);
        binding.ivQq.setOnClickListener(this);
        binding.ivSina.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        binding.rlAgreement.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilderrigSp = new SpannableStringBuilder();
        spannableStringBuilderrigSp.append("已阅读并同意《用户注册服务协议》与《隐私协议隐私条款》");
        // Example: in the 27-character text, index 6 is the first 《 and index 15 is its closing 》,
        // so the range 7 to 15 covers exactly the four-word service agreement title without the
        // brackets.
        spannableStringBuilderrigSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Clearing the highlight colour stops a coloured background from staying behind
                // the tapped link.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
                Intent intent = new Intent(UserLoginActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "https://app.example/protocol/#/pages/service/service");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the paint's link colour without an underline, so only the
                // colour marks the link text.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: the second 《 is at index 17 and its 》 at index 26, so 18 to 26 covers the eight
        // characters of the privacy title.
        spannableStringBuilderrigSp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                }
                Intent intent = new Intent(UserLoginActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://app.example/protocol/#/pages/privacy/privacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannableStringBuilderrigSp);
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableStringBuilderrigSp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收微信登陆code
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Ignores every other event type, such as "change_community". The event content is passed
        // on unchanged as the WeChat code.
        if (TextUtils.equals(event.getType(), "wxcode")) {
            wxlogin(event.getContent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_login: {
                // Checks only that the number is non-empty. Its format is left for the server to
                // judge.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                    ToastUtil.showMsg("请输入手机号码");
                    return;
                }
                // Consent comes first; without it nothing is started.
                if (!(boolean) binding.ivAgreement.getTag()) {
                    ToastUtil.showMsg("请阅读并同意协议内容");
                    return;
                }
                Intent loginIntent = new Intent(this, VerifyCodeActivity.class);
                loginIntent.putExtra("phone", binding.etPhone.getText().toString());
                // The code screen's RESULT_LOGIN_CODE goes to whoever started this screen for a result.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(loginIntent);
                // Finishing removes this screen, so back from the code screen does not return
                // here.
                finish();
                break;
            }
            case R.id.iv_sina: {
                wxlogin("");
                break;
            }

            case R.id.iv_qq: {
                wxlogin("");
                break;
            }

            case R.id.iv_wechat: {
                goWXLogin();
                break;
            }
            case R.id.rl_agreement: {
                clickAgreement();
                break;
            }
        }
    }

    public void goWXLogin() {
        // Applies the same consent rule as the phone button before WeChat is contacted.
        if (!(boolean) binding.ivAgreement.getTag()) {
            ToastUtil.showMsg("请阅读并同意协议内容");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        //自动跳转到微信授权页面
        IWXAPI wxapi = WXAPIFactory.createWXAPI(binding.getRoot().getContext(), "YOUR_WECHAT_APP_ID", true);
        wxapi.sendReq(req);
    }

    /**
     * Sends the code asynchronously and acts only in onSuccess, and only when the response carries
     * data with a non-empty id. In every other case the screen stays as it is.
     */
    public void wxlogin(String code) {
        HttpManager.getInstance().SERVICE.wxuserLogin(code).enqueue(new RequestCallback<HttpResult<WXLoginResponse>>() {
            @Override
            public void onSuccess(HttpResult<WXLoginResponse> response) {
                WXLoginResponse responseInfo = response.data;
                if (responseInfo != null && !TextUtils.isEmpty(responseInfo.getId())) {
                    SPFUtil.saveStringValue("userId", responseInfo.getId());
                    // Builds the same LoginResponse type that VerifyCodeActivity stores, so
                    // "loginInfo" holds one JSON shape for both login paths.
                    LoginResponse loginResponse=new LoginResponse();
                    loginResponse.setSessionId(responseInfo.getSessionId());
                    loginResponse.setNickName(responseInfo.getNickname());
                    loginResponse.setUserId(responseInfo.getId());
                    loginResponse.setAvatarUrl(responseInfo.getHeadimgurl());
                    // Takes the phone from the input field, which can be empty on this path
                    // because the empty check runs only for the phone button.
                    loginResponse.setPhone(binding.etPhone.getText().toString());
                    SPFUtil.saveStringValue("loginInfo", new Gson().toJson(loginResponse));
                    binding.getRoot().getContext().startActivity(new Intent(binding.getRoot().getContext(), MainActivity.class));
                    EventBus.getDefault().post(new MessageEvent("change_community"));
                    // Sets the result on the top of ActivityManager's stack, which need not be
                    // this activity.
                    ActivityManager.peek().setResult(RESULT_LOGIN_CODE);
                    ActivityManager.peek().finish();
                }

            }
        });
    }


    /**
     * Keeps the check mark's visibility and the tag in step, so visible always means the tag is
     * true.
     */
    public void clickAgreement() {
        if ((boolean) binding.ivAgreement.getTag()) {//取消选中状态
            binding.ivAgreement.setVisibility(View.GONE);
            binding.ivAgreement.setTag(false);
        } else {//选中状态
            binding.ivAgreement.setVisibility(View.VISIBLE);
            binding.ivAgreement.setTag(true);
        }
    }

}
