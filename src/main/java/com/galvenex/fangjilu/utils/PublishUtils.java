/*
 * Manages one static progress dialog, shown on the top live activity while publishing. Each show
 * first dismisses any previous dialog, and dismissCutscenes clears the reference even when the
 * owner is already destroyed.
 */
package com.galvenex.fangjilu.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 发布过程中的加载框
 */
public class PublishUtils {
    private static ProgressDialog cutscenesDialog;

    public static void showLoadingDialog() {
        Activity activity = ActivityManager.peek();
        if (activity == null) return;
        dismissCutscenes();
        cutscenesDialog = new ProgressDialog(activity);
        cutscenesDialog.setMessage("正在处理，请稍候...");
        cutscenesDialog.setCanceledOnTouchOutside(false);
        cutscenesDialog.setOwnerActivity(activity);
        cutscenesDialog.show();
    }

    public static void dismissCutscenes() {
        if (cutscenesDialog == null) return;
        Activity owner = cutscenesDialog.getOwnerActivity();
        // dismiss is skipped when the owning activity is gone.
        if (cutscenesDialog.isShowing() && owner != null && !owner.isDestroyed()) {
            cutscenesDialog.dismiss();
        }
        cutscenesDialog = null;
    }
}
