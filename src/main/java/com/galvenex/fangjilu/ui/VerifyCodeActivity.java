/*
 * Receives the phone number from the "phone" extra, asks the server to send an SMS code, and logs
 * in with that code. Each successful send starts a 60-second countdown that keeps the resend
 * button disabled. onDestroy cancels the countdown. A successful login stores userId and the
 * LoginResponse JSON in preferences. It then posts "change_community" and a PublishEvent and
 * finishes the top tracked activity with RESULT_LOGIN_CODE.
 */
package com.galvenex.fangjilu.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityUserRegisteredBinding;
import com.galvenex.fangjilu.event.PublishEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.MessageEvent;
import com.galvenex.fangjilu.utils.ActivityManager;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeActivity extends Activity implements View.OnClickListener {
    /**
     * Same value as UserLoginActivity.RESULT_LOGIN_CODE (33), so either login path reports one
     * result code.
     */
    public static final int RESULT_LOGIN_CODE = UserLoginActivity.RESULT_LOGIN_CODE;
    ActivityUserRegisteredBinding binding;
    private String phone;
    /**
     * Replaced on every successful send, and cancelled in onDestroy if one was created.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        ActivityManager.push(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_registered);
        // The extra must be present: the startsWith call on the next lines throws if phone is
        // null.
        phone = getIntent().getStringExtra("phone");
        initView();
        // Numbers starting with "600" get no automatic send, but tapping tv_get_code still calls
        // getSmsCode.
        if (!phone.startsWith("600")) {
            getSmsCode();
        }
    }

    private void initView() {
        binding.tvGetCode.setOnClickListener(this);
        binding.tvBtnLogin.setOnClickListener(this);
        binding.ivArrow.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void getSmsCode() {
        Map<String, String> map = new HashMap();
        // Sends the fixed purpose code "APP_LOGIN" together with the phone number.
        map.put("code", "APP_LOGIN");
        map.put("phone", phone);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getCode(map).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                ToastUtil.showMsg("验证码已发送");
                binding.tvNotice.setText("已向" + phone + "发送验证码");
                // Runs 60,000 ms with a tick every 1,000 ms. Integer division shows whole seconds
                // left, so 42,700 ms remaining displays "42 s".
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The button stays disabled on every tick, so a second send cannot be
                        // started until onFinish enables it again.
                        binding.tvGetCode.setEnabled(false);
                        binding.tvGetCode.setText((millisUntilFinished / 1000) + " s");
                    }

                    @Override
                    public void onFinish() {
                        binding.tvGetCode.setEnabled(true);
                        binding.tvGetCode.setText("获取验证码");
                    }
                };
                countDownTimer.start();
            }
        });
    }


    /**
     * 手机号登陆
     */
    public void toLogin() {
        // The empty check uses the untrimmed text, while the value sent is trimmed, so an input of
        // only spaces passes the check and sends an empty code.
        if(TextUtils.isEmpty(binding.etCode.getText().toString())){
            ToastUtil.showMsg("请输入验证码");
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("code", binding.etCode.getText().toString().trim());
        map.put("phone", phone);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.userLogin(map).enqueue(new RequestCallback<HttpResult<LoginResponse>>() {
            @Override
            public void onSuccess(HttpResult<LoginResponse> response) {
                // Treats the login as successful only when the response carries data. Otherwise
                // nothing is stored and the screen stays.
                if (response.data != null) {
                    SPFUtil.saveStringValue("userId", response.data.getUserId());
                    SPFUtil.saveStringValue("loginInfo", new Gson().toJson(response.data));
                    ToastUtil.showMsg("登录成功");
                    EventBus.getDefault().post(new MessageEvent("change_community"));
                    // The result goes to the top of ActivityManager's stack, which need not be
                    // this screen.
                    ActivityManager.peek().setResult(RESULT_LOGIN_CODE);
                    ActivityManager.peek().finish();
                    EventBus.getDefault().post(new PublishEvent());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_login) {
            toLogin();
        } else if (v.getId() == R.id.tv_get_code) {
            getSmsCode();
        } else {
            // Any other registered view, which here is only ivArrow, closes the screen.
            finish();
        }
    }
}
