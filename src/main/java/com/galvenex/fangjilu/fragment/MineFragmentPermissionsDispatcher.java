/*
 * Checks and requests camera and storage access for MineFragment's scan entry, then calls back
 * into the fragment's annotated methods. With access already held it opens the scanner directly;
 * otherwise it either hands a rationale request to the fragment or asks the system. The system
 * answer returns under request code 1, where a grant opens the scanner and a refusal goes to the
 * never-ask or denied handler.
 */
package com.galvenex.fangjilu.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_NEEDPERMISSIONS = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_NEEDPERMISSIONS = 1;

    private MineFragmentPermissionsDispatcher() {
    }

    static void needPermissionsWithPermissionCheck(MineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPERMISSIONS)) {
            target.needPermissions();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
                target.onShowRationale(new MineFragmentNeedPermissionsPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
            }
        }
    }

    /**
     * Only request code 1 is handled; a refusal with no rationale left to show is read as
     * never-ask-again.
     */
    static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDPERMISSIONS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermissions();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so a pending rationale request does not keep it alive; proceed and
     * cancel do nothing once it is gone.
     */
    private static final class MineFragmentNeedPermissionsPermissionRequest implements PermissionRequest {
        private final WeakReference<MineFragment> weakTarget;

        private MineFragmentNeedPermissionsPermissionRequest(MineFragment target) {
            this.weakTarget = new WeakReference<MineFragment>(target);
        }

        @Override
        public void proceed() {
            MineFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
        }

        @Override
        public void cancel() {
            MineFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
