/*
 * Account settings screen. Its rows open the about page, the two agreement pages in
 * MyWebViewActivity, and account deletion. The logout entry asks for confirmation in a dialog,
 * then clears the saved login values and returns to MainActivity. The activity is its own click
 * listener and routes every tap by view id.
 */
package com.galvenex.fangjilu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivitySettingBinding;
import com.galvenex.fangjilu.utils.SPFUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    private ActivitySettingBinding binding;
    /**
     * Read from the launching intent in init and null when no such extra was sent; nothing else in
     * this class reads it.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        init();
    }

    private void init() {
        binding.topBar.setTitle("关于账户");

        binding.rlAboutUs.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
        binding.rlUserAgreement.setOnClickListener(this);
        binding.rlUnregister.setOnClickListener(this);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_about_us:

                // This local intent is reused by the later cases, because all cases of the switch
                // share one scope.
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_privacy:

                intent = new Intent();
                intent.setClass(this, MyWebViewActivity.class);
                // MyWebViewActivity receives the page title and address under the "title" and
                // "url" keys.
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://app.vendor.example/protocol/#/pages/privacy/privacy");
                startActivity(intent);
                break;
            case R.id.rl_unregister:
                // Opens the deletion screen without passing any extras, not even phone.
                intent = new Intent(this, DeleteAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_user_agreement:

                intent = new Intent();
                intent.setClass(this, MyWebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", "https://app.vendor.example/protocol/#/pages/service/service");
                startActivity(intent);
                break;
            case R.id.tv_logout:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定退出吗？");
                //点击取消退出
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                //点击确定退出
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    // Only this button logs out; the other button's listener is empty, so that
                    // button just closes the dialog. This one overwrites userId, loginInfo and
                    // phone with empty strings through SPFUtil. It then opens MainActivity and
                    // finishes so this screen is not left behind it.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        //退出登录
                        SPFUtil.saveStringValue("userId", "");
                        SPFUtil.saveStringValue("loginInfo", "");
                        SPFUtil.saveStringValue("phone", "");

                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

                // show() returns at once and the dialog's buttons run later, so the switch exits
                // before any choice is made.
                builder.create().show();

                break;
            default:
                break;
        }
    }


}
