/*
 * Screen metric helpers built on DisplayMetrics: dp/px conversion, usable versus real screen
 * height, and status and navigation bar heights, some converted back to dp for H5 pages. It also
 * reads the app version name.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕可用宽度（px）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕可用高度（px），不含虚拟导航栏
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕实际高度（px），含虚拟导航栏
     */
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics includes system decoration such as the navigation bar, unlike the
        // resource metrics used in getHeight.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeightpixel(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, which is why 0 is the
        // fallback.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 状态栏高度（dp，供 H5 使用），取不到时为 -1
     */
    public static int getStatusBarHeight(Context context) {
        int height = getStatusBarHeightpixel(context);
        if (height <= 0) return -1;
        // Converts back to dp with rounding. For example, 63 px at density 2.625 gives 24 + 0.5,
        // which truncates to 24 dp.
        return (int) (height / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 虚拟导航栏高度（dp，供 H5 使用），没有时为 0
     */
    public static int getVirtulBarHeight(Context context) {
        // The gap between real and usable height is taken as the navigation bar and converted to
        // dp. It is 0 when the two heights match.
        int height = getRealHeight(context) - getHeight(context);
        return (int) (height / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean hasDeviceNavigationBar(Context context) {
        return getRealHeight(context) > getHeight(context);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string means the package info could not be read.
            return "";
        }
    }
}
