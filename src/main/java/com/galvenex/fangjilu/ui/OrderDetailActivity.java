/*
 * Order detail screen whose QR button opens a popup built from the "codeData" extra, anchored to
 * the bottom of the container.
 */
package com.galvenex.fangjilu.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityOrderDetailBinding;
import com.galvenex.fangjilu.widgets.QRPupupWindow;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivityOrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        initViews();
    }

    private void initViews() {
        binding.topbar.setTitle("订单详情");
        binding.tvContact.setOnClickListener(this);
        binding.tvOpenQrcode.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the QR button has a case here; clicks from other registered views fall through the
        // switch.
        switch (v.getId()) {
            case R.id.tv_open_qrcode:
                // The code data is read from the launching Intent at tap time.
                QRPupupWindow qrPupupWindow = new QRPupupWindow(this, getIntent().getStringExtra("codeData"));
                // Set before showing, so the popup does not take focus from the activity.
                qrPupupWindow.setFocusable(false);
                qrPupupWindow.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
