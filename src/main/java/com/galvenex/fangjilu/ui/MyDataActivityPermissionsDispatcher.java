/*
 * Runs the avatar permission check for MyDataActivity, deciding whether to open the picker now, go
 * through the rationale path, or ask the system, then turns the system's answer into the matching
 * activity callback. needPermissionsWithPermissionCheck is the entry point from the avatar click.
 * onRequestPermissionsResult must be called from the activity's own onRequestPermissionsResult,
 * and only request code 2 is acted on. Both the direct request and the rationale's proceed use the
 * same permission array and code, so either lands in the same result branch.
 */
package com.galvenex.fangjilu.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyDataActivityPermissionsDispatcher {
    //needPermissions()需要的权限
    private static final String[] PERMISSION_NEEDPERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    //权限请求的标识码
    private static final int REQUEST_NEEDPERMISSIONS = 2;

    /**
     * Private so the class is never instantiated; it is used only through its static methods.
     */
    private MyDataActivityPermissionsDispatcher() {
    }

    static void needPermissionsWithPermissionCheck(MyDataActivity target) {
        // Every listed permission must already be granted; if one is missing, control goes to the
        // else branch.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDPERMISSIONS)) {
            //判断是否已经有全部需要的权限，true则调用needPermissions()
            target.needPermissions();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) { //全部的权限中有任意一个拒绝过
                //可弹出对话框和用户进行说明，给出允许权限或者不授权的响应
                target.onShowRationale(new MyDataActivityNeedPermissionsPermissionRequest(target));
            } else {
                //请求权限，并带上标识码
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
            }
        }
    }

    //这个回调中，会根据授权的结果实现对应的回调
    static void onRequestPermissionsResult(MyDataActivity target, int requestCode, int[] grantResults) {
        //标识码与请求时的标识码一致时，才进行相应的回调
        switch (requestCode) {
            case REQUEST_NEEDPERMISSIONS:
                // Every entry must be granted; a single denial of either permission takes the else
                // branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needPermissions();        //用户授权了指定的相机和读写权限，正常调用相机功能
                } else {
                    //询问用户是否勾选了“不再提醒”
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDPERMISSIONS)) {
                        // No rationale after a denial is taken to mean the user chose not to be
                        // asked again, so the settings page opens; otherwise the denial is only
                        // reported.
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

    //持有MyDataActivity对象的弱引用，用于再次请求权限
    private static final class MyDataActivityNeedPermissionsPermissionRequest implements PermissionRequest {

        /**
         * Weak so that a pending request does not keep the activity alive; proceed and cancel do
         * nothing once it has been collected.
         */
        private final WeakReference<MyDataActivity> weakTarget;

        private MyDataActivityNeedPermissionsPermissionRequest(MyDataActivity target) {
            this.weakTarget = new WeakReference<MyDataActivity>(target);
        }

        @Override
        public void proceed() {
            MyDataActivity target = weakTarget.get();
            if (target == null) return;
            //调用ActivityCompat.requestPermissions() 来处理再次请求权限的逻辑
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDPERMISSIONS, REQUEST_NEEDPERMISSIONS);
        }

        @Override
        public void cancel() {
            MyDataActivity target = weakTarget.get();
            if (target == null) return;
            //如果用户不允许，进入onPermissionDenied()进处理
            target.onPermissionDenied();
        }
    }
}
