/*
 * Routes a fragment's camera-permission request through the PermissionsDispatcher helpers. If the
 * permission is already held it runs needPermissions; otherwise it shows a rationale with a
 * PermissionRequest handle or asks the system directly. The fragment forwards the system result to
 * onRequestPermissionsResult, which calls needPermissions, onNeverAskAgain or onPermissionDenied.
 */
package com.galvenex.fangjilu.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  /**
   * Lets onRequestPermissionsResult recognise results of this request.
   */
  private static final int REQUEST_NEEDPERMISSIONS = 0;

  private static final String[] PERMISSION_NEEDPERMISSIONS = new String[] {"android.permission.CAMERA"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void needPermissionsWithPermissionCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPERMISSIONS)) {
      target.needPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
        target.onShowRationale(new HomeFragmentNeedPermissionsPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermissions();
      } else {
        // A denial with no rationale to show is treated as the user refusing further prompts.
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

  private static final class HomeFragmentNeedPermissionsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; once it is gone,
     * proceed and cancel do nothing.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private HomeFragmentNeedPermissionsPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<HomeFragment>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
