/*
 * Shows a short toast through the application context, so callers need no Context.
 */
package com.galvenex.fangjilu.utils;

import android.widget.Toast;

import com.galvenex.fangjilu.base.MyApplication;

public class ToastUtil {
    public static  void showMsg(String msg){
        Toast.makeText(MyApplication.instance,msg,Toast.LENGTH_SHORT).show();
    }
}
