/*
 * Routes the location permission request for QualityFragment. The check method calls
 * needPermissions if both location permissions are already granted. Otherwise it shows a
 * rationale, through a request object, or asks the system directly. onRequestPermissionsResult
 * matches the shared request code and calls needPermissions, onNeverAskAgain or
 * onPermissionDenied. The fragment's own permission result has to be passed to it for these
 * callbacks to run.
 */
package com.galvenex.fangjilu.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QualityFragmentPermissionsDispatcher {
  /**
   * Request code used when asking for the permissions and again when matching the result; both
   * sides must use the same value.
   */
  private static final int REQUEST_NEEDPERMISSIONS = 6;

  private static final String[] PERMISSION_NEEDPERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private QualityFragmentPermissionsDispatcher() {
  }

  static void needPermissionsWithPermissionCheck(QualityFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDPERMISSIONS)) {
      target.needPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
        target.onShowRationale(new QualityFragmentNeedPermissionsPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(QualityFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSIONS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermissions();
      } else {
        // Once the system will no longer show a rationale after a denial, the refusal is treated
        // as permanent and onNeverAskAgain runs instead of onPermissionDenied.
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

  private static final class QualityFragmentNeedPermissionsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the fragment alive; if the fragment has
     * been collected, proceed and cancel do nothing.
     */
    private final WeakReference<QualityFragment> weakTarget;

    private QualityFragmentNeedPermissionsPermissionRequest(QualityFragment target) {
      this.weakTarget = new WeakReference<QualityFragment>(target);
    }

    @Override
    public void proceed() {
      QualityFragment target = weakTarget.get();
      if (target == null) return;
      // Proceeding after the rationale makes the same system request with the same code, so the
      // result flows through onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
    }

    @Override
    public void cancel() {
      QualityFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
