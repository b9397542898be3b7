/*
 * Keeps the running Application in a static field and starts the XUI library once at launch.
 */
package com.galvenex.fangjilu.base;

import android.app.Application;

import com.xuexiang.xui.XUI;

public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field stays null until onCreate runs.
        instance = this;
        XUI.init(this);
    }
}
