/*
 * Two-step payment password setup that reuses this activity for both steps. The first instance,
 * opened with menu "下一步", collects six digits and starts a second instance with menu "保存" and the
 * first entry as "pwd". The second instance checks that the entries match, sends the password
 * Base64-encoded and finishes with result 1000. The first instance then sees 1000 in
 * onActivityResult and finishes too.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityPayPwdBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PayPwdActivity extends BaseActivity {
    private ActivityPayPwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_pwd);
        init();
    }

    private void init() {
        // menu selects the step, and pwd is the first entry, which is only present in the second
        // step.
        String menu = getIntent().getStringExtra("menu");
        String pwd = getIntent().getStringExtra("pwd");
        binding.topBar.setTitle("设置支付密码");
        binding.topBar.setMenu(menu);
        binding.topBar.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.codeEdittext.getText().toString())) {
                    ToastUtil.showMsg("密码不能为空");
                    return;
                }
                // Entries shorter than 6 characters are rejected; longer ones pass this check.
                if (binding.codeEdittext.getText().toString().length() < 6) {
                    ToastUtil.showMsg("密码应为6位数字");
                    return;
                }
                // Goes to the confirm step without finishing, so a back press returns here to type
                // again.
                if ("下一步".equals(menu)) {
                    Intent intent = new Intent(PayPwdActivity.this, PayPwdActivity.class);
                    intent.putExtra("menu", "保存");
                    intent.putExtra("pwd", binding.codeEdittext.getText().toString());
                    startActivityForResult(intent, 100);
                }
                if ("保存".equals(menu)) {
                    // Compared with the first step's entry; a mismatch stays on this screen with a
                    // message.
                    if (!binding.codeEdittext.getText().toString().equals(pwd)) {
                        ToastUtil.showMsg("两次输入密码不一致");
                        return;
                    }
                    setCardPwd();
                }
            }
        });
    }

    private void setCardPwd() {
        NetworkUtils.showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // NO_WRAP keeps a line break out of the encoded value; for example "123456" is sent as
        // "MTIzNDU2".
        map.put("pwd", new String(Base64.encode(binding.codeEdittext.getText().toString().getBytes(), Base64.NO_WRAP)));
        HttpManager.getInstance().SERVICE
                .setCardPwd(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // 1000 is the code the first step's onActivityResult waits for.
                        setResult(1000);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code 1000 closes the first step, so backing out of the confirm step leaves it
        // open.
        if (resultCode == 1000) {
            finish();
        }
    }
}
