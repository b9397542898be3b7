/*
 * Binds four clickable views and sends every tap through one onClick that switches on the view id,
 * with each case starting a different Activity.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityDeleteAccountBinding;
import com.galvenex.fangjilu.http.Constants;

/**
 * First step of account deletion: the notice with the agreement links, a call to customer
 * service, and the button on to DeleteAccountConfirmActivity.
 */
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    ActivityDeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as the content and gives typed access to
        // its views by id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account);
        binding.topBar.setTitle("注销账号");
        binding.activityDeleteAccountTvagree.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.callService.setOnClickListener(this);
        binding.btnRest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both agreement cases pass the page title and address as the "title" and "url" extras
            // that MyWebViewActivity receives.
            case R.id.activity_delete_account_tvagree:
                intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("title", "注销协议");
                intent.putExtra("url", Constants.UNREGISTER_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", Constants.PRIVACY_AGREEMENT);
                startActivity(intent);
                break;
            case R.id.call_service:
                // ACTION_DIAL only fills in the dialer, so the user still places the call and no
                // call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                startActivity(intent);
                break;
            case R.id.btn_rest:
                // Only opens the confirmation screen; this screen stays on the back stack beneath
                // it.
                startActivity(new Intent(this, DeleteAccountConfirmActivity.class));
                break;
        }
    }
}
