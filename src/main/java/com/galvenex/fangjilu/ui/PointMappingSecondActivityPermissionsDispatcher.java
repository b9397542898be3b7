/*
 * Routes the activity's location permission request through PermissionsDispatcher.
 * needPermissionWithPermissionCheck either calls the granted hook at once, runs the rationale
 * hook, or asks the system. onRequestPermissionsResult maps the system reply back to the granted
 * or denied hook. Both paths use request code 4 and the same two-permission array, so a reply is
 * matched only when the codes agree.
 */
package com.galvenex.fangjilu.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PointMappingSecondActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDPERMISSION = 4;

  private static final String[] PERMISSION_NEEDPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private PointMappingSecondActivityPermissionsDispatcher() {
  }

  /**
   * The granted hook runs directly if every listed permission is already held. Otherwise the
   * rationale hook runs when the system says one should be shown, and the system request is made
   * directly only when it does not.
   */
  static void needPermissionWithPermissionCheck(@NonNull PointMappingSecondActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSION)) {
      target.needPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSION)) {
        target.onShowRationale(new PointMappingSecondActivityNeedPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
      }
    }
  }

  /**
   * Only code 4 is handled; any other code falls through untouched, so the activity's own handling
   * must cover it.
   */
  static void onRequestPermissionsResult(@NonNull PointMappingSecondActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSION:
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

  private static final class PointMappingSecondActivityNeedPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
     * cancel do nothing once it has been collected.
     */
    private final WeakReference<PointMappingSecondActivity> weakTarget;

    private PointMappingSecondActivityNeedPermissionPermissionRequest(@NonNull PointMappingSecondActivity target) {
      this.weakTarget = new WeakReference<PointMappingSecondActivity>(target);
    }

    @Override
    public void proceed() {
      PointMappingSecondActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSION, REQUEST_NEEDPERMISSION);
    }

    @Override
    public void cancel() {
      PointMappingSecondActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
