/*
 * Small platform helpers: a sortable timestamp formatter, a foreground check based on
 * running-process importance, and a keyguard lock check.
 */
package com.galvenex.fangjilu.utils;

import android.app.KeyguardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtil {

    /**
     * 日期转字符串，格式 yyyy-MM-dd HH:mm:ss（可按文本排序）
     */
    public static String date2string(Date date) {
        // A fresh formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * 应用是否已退到后台
     */
    public static boolean isAppOnBackground(Context context) {
        android.app.ActivityManager activityManager =
                (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // Without a process list, the app is treated as being in the background.
        if (processes == null) return true;
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package is checked. Its importance must be exactly
            // IMPORTANCE_FOREGROUND, so a merely visible state also counts as background.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * 是否处于锁屏状态
     */
    public static boolean isLockScreeen(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardLocked();
    }
}
