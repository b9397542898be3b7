/*
 * Confirms account deletion with an SMS code sent to the stored phone number. onCreate reads the
 * phone from SPFUtil and requests a code at once. A successful request starts a 60-second
 * countdown that disables the resend button. Submitting sends the typed code and the phone to
 * userLogOut. When the response carries data, the stored login values are blanked, a ZanEvent is
 * posted, and MainActivity opens before this screen finishes.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityDeleteAccountConfirmBinding;
import com.galvenex.fangjilu.event.ZanEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.ActivityManager;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeleteAccountConfirmActivity extends BaseActivity implements View.OnClickListener {
    ActivityDeleteAccountConfirmBinding binding;
    private String phone;
    /**
     * Holds the latest countdown so onDestroy can cancel it. A cancelled CountDownTimer does not
     * call onFinish.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account_confirm);
        ImmersionBar.with(this).init();
        ActivityManager.push(this);
        // Read once here and reused by both the code request and the deletion request; getUserBean
        // must return a user at this point.
        phone = SPFUtil.getInstance().getUserBean().getPhoneNumber();
        binding.tvNotice.setText("验证码已发送到" + phone);
        initView();
        getSmsCode();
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
        Map<String, String> map = new HashMap<>();
        map.put("code", "USER_LOG_OUT");
        map.put("phone", phone);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getCode(map).enqueue(new RequestCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult result) {
                // A 60 000 ms countdown that ticks every 1000 ms. l / 1000 shows the whole seconds
                // left, e.g. 42 500 ms left displays "42 s".
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    //计时过程
                    @Override
                    public void onTick(long l) {
                        // Disabled on each tick and re-enabled only in onFinish, so while the
                        // timer runs this button cannot start a new code request.
                        binding.tvGetCode.setEnabled(false); //防止重复点击
                        binding.tvGetCode.setText(l / 1000 + " s");
                    }

                    //计时完毕的方法
                    @Override
                    public void onFinish() {
                        binding.tvGetCode.setEnabled(true);
                        binding.tvGetCode.setText("获取验证码");

                    }
                };
                countDownTimer.start();//开始计时
            }
        });

    }

    public void toLogin() {
        // Only an empty field is rejected. The value sent is trimmed, so whitespace-only input
        // passes this check and goes out as an empty code.
        if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
            ToastUtil.showMsg("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", binding.etCode.getText().toString().trim());
        map.put("phone", phone);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.userLogOut(map).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Success is judged only by a non-null data field; any other response does nothing
                // here.
                if (result.data != null) {
                    ToastUtil.showMsg(result.message);
                    // Blanks the stored userId, login info and phone by writing empty strings; any
                    // other stored values are left as they are.
                    SPFUtil.saveStringValue("userId", "");
                    SPFUtil.saveStringValue("loginInfo", "");
                    SPFUtil.saveStringValue("phone", "");
                    EventBus.getDefault().post(new ZanEvent());
                    Intent intent = new Intent(DeleteAccountConfirmActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn_login) {
            toLogin();
        } else if (view.getId() == R.id.tv_get_code) {
            getSmsCode();
        } else {
            finish();
        }
    }
}
