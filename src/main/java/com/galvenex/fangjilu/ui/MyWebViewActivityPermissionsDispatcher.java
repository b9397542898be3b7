/*
 * Routes MyWebViewActivity's request for four camera, storage and location permissions. If all are
 * already held, it calls needPermissions at once. Otherwise it passes a PermissionRequest to
 * OnShowRationale, or asks the system directly when no rationale is due.
 * onRequestPermissionsResult handles the system's answer: needPermissions when every grant
 * succeeded, otherwise onNeverAskAgain or onPermissionDenied, depending on whether a rationale
 * would still be shown.
 */
package com.galvenex.fangjilu.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyWebViewActivityPermissionsDispatcher {
    /**
     * Request code that links the system's result back to this permission group.
     */
    private static final int REQUEST_NEEDPERMISSIONS = 3;

    private static final String[] PERMISSION_NEEDPERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private MyWebViewActivityPermissionsDispatcher() {
    }

    static void needPermissionsWithPermissionCheck(MyWebViewActivity target) {
        // needPermissions runs only when all four permissions are held.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSIONS)) {
            target.needPermissions();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
                target.OnShowRationale(new MyWebViewActivityNeedPermissionsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
            }
        }
    }

    static void onRequestPermissionsResult(MyWebViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermissions();
                } else {
                    //用户拒绝后不再询问
                    if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)){
                        target.onNeverAskAgain();
                    }else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class MyWebViewActivityNeedPermissionsPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so the pending request does not keep the activity alive; once the
         * activity is gone, both proceed and cancel do nothing.
         */
        private final WeakReference<MyWebViewActivity> weakTarget;

        private MyWebViewActivityNeedPermissionsPermissionRequest(MyWebViewActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MyWebViewActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
        }

        @Override
        public void cancel() {
            MyWebViewActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
