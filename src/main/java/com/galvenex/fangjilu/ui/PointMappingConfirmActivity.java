/*
 * A single confirm button posts a ZanEvent on the default EventBus, so any currently registered
 * subscriber can react, and then starts MainActivity.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityPointMappingConfirmBinding;
import com.galvenex.fangjilu.event.ZanEvent;

import org.greenrobot.eventbus.EventBus;

public class PointMappingConfirmActivity extends BaseActivity {

    ActivityPointMappingConfirmBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_point_mapping_confirm);
        binding.pointMappingConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before the new activity starts, and this activity is not
                // finished here.
                EventBus.getDefault().post(new ZanEvent());
                Intent intent = new Intent(PointMappingConfirmActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
