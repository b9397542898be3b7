/*
 * Asks for MainActivity's location, phone-state and storage permissions and calls its callbacks
 * with the outcome. needPermissionWithPermissionCheck calls needPermission at once if all are
 * held. Otherwise it either shows a rationale through a PermissionRequest or asks the system
 * directly. The system's answer comes back through onRequestPermissionsResult, which MainActivity
 * must forward with the same request code.
 */
package com.galvenex.fangjilu.ui;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests the five permissions for MainActivity (four from Android 11 on). needPermission runs
 * only when all of them are granted.
 */
final class MainActivityPermissionsDispatcher {
    /**
     * Request code that ties the system dialog's answer to this permission set in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_NEEDPERMISSION = 1;

    /**
     * From Android 11 on, background location asked for together with foreground location has the
     * whole request denied, so it is left out there.
     */
    private static final String[] PERMISSION_NEEDPERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
            : new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};

    private MainActivityPermissionsDispatcher() {
    }

    /**
     * Has three outcomes: granted now, a rationale shown with a request object for the user's
     * choice, or a plain system request.
     */
    static void needPermissionWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
            target.needPermission();
        } else {
            // True when the system says the user was refused before, so MainActivity can explain
            // before asking again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
                target.onShowRationale(new MainActivityNeedPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
            }
        }
    }

    /**
     * Other request codes are ignored, so MainActivity can forward every result here.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSION:
                // Succeeds only when every entry in grantResults is granted; one denial leads to
                // onPermissionDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermission();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to onShowRationale so the user's answer can either go on to the system request or
     * count as a denial.
     */
    private static final class MainActivityNeedPermissionPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale left pending does not keep a closed activity alive;
         * once it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityNeedPermissionPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
