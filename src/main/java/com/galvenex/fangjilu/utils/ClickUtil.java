/*
 * Global throttle shared by every caller: canClick returns true and records the time only when at
 * least MIN_INTERVAL ms have passed since the last accepted click.
 */
package com.galvenex.fangjilu.utils;

/**
 * 防止重复点击：两次点击间隔不足 MIN_INTERVAL 毫秒时不响应
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
