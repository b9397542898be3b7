/*
 * Checks camera and storage permission for a ReleasePostActivity and routes the outcome to its
 * handlers. The check calls needPermissionsImage when both are already held. Otherwise it hands
 * onShowRationale a request object, or asks the system directly under request code 7. The activity
 * forwards its results to onRequestPermissionsResult here, which picks between granting,
 * onNeverAskAgain and onPermissionDenied.
 */
package com.galvenex.fangjilu.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ReleasePostActivityPermissionsDispatcher {

  private static final String[] PERMISSION_NEEDPERMISSIONSIMAGE = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Must match in the direct request, proceed() and the result switch; results carrying any other
   * request code fall to the default branch and are ignored.
   */
  private static final int REQUEST_NEEDPERMISSIONSIMAGE = 7;

  private ReleasePostActivityPermissionsDispatcher() {
  }

  static void needPermissionsImageWithPermissionCheck(ReleasePostActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSIONSIMAGE)) {
      target.needPermissionsImage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONSIMAGE)) {
        target.onShowRationale(new ReleasePostActivityNeedPermissionsImagePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONSIMAGE, REQUEST_NEEDPERMISSIONSIMAGE);
      }
    }
  }

  static void onRequestPermissionsResult(ReleasePostActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDPERMISSIONSIMAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needPermissionsImage();
      } else {
        // A denial with the rationale flag false means the user chose not to be asked again, so
        // the settings path runs instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONSIMAGE)) {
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

  private static final class ReleasePostActivityNeedPermissionsImagePermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding the activity; both proceed and
     * cancel return quietly once it has been collected.
     */
    private final WeakReference<ReleasePostActivity> weakTarget;

    private ReleasePostActivityNeedPermissionsImagePermissionRequest(ReleasePostActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ReleasePostActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONSIMAGE, REQUEST_NEEDPERMISSIONSIMAGE);
    }

    @Override
    public void cancel() {
      ReleasePostActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
