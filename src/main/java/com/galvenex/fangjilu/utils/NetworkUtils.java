/*
 * Keeps one static loading dialog attached to the top live activity from ActivityManager. Show
 * reuses the dialog if it is already showing there; hide dismisses it and drops the reference.
 */
package com.galvenex.fangjilu.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 网络请求加载框，显示在当前页面上，由 RequestCallback 在请求结束时关闭
 */
public class NetworkUtils {
    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog() {
        Activity activity = ActivityManager.peek();
        if (activity == null) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // A dialog already showing on another activity is closed first and then recreated on
            // the current one.
            if (loadingDialog.getOwnerActivity() == activity) return;
            hideLoadingDialog();
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOwnerActivity(activity);
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (loadingDialog == null) return;
        Activity owner = loadingDialog.getOwnerActivity();
        // The dialog is dismissed only while its owner is alive, but the reference is cleared in
        // every case.
        if (loadingDialog.isShowing() && owner != null && !owner.isDestroyed()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
