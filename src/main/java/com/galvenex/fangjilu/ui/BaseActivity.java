/*
 * Base activity for the app's screens. onCreate makes the status bar transparent with dark icons
 * through ImmersionBar and passes the activity to ActivityManager.push. From Lollipop on, it also
 * paints the navigation bar white. toBack finishes the activity and takes a View, so it fits a
 * click handler.
 */
package com.galvenex.fangjilu.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.galvenex.fangjilu.utils.ActivityManager;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置黑色字体
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
        ActivityManager.push(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        }
    }

    public void toBack(View view){
        finish();
    }
}
