/*
 * Runs one Alipay payment for a given order string. pay() starts a new thread because
 * PayTask.payV2 blocks until the payment ends, and then posts the result to a Handler on the main
 * looper, which passes the Message to the listener.
 */
package com.galvenex.fangjilu.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：子线程调起支付，结果（Map&lt;String, String&gt;，含 resultStatus）放在 msg.obj 中回到主线程
 */
public class AliPayUtil {
    private static final int SDK_PAY_FLAG = 1;
    private final Activity activity;
    private final String orderInfo;
    private AliPayResultListener aliPayResultListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The listener is read when the message arrives, so it can be set after pay(); if it
            // is still null at that point, the result is dropped.
            if (msg.what == SDK_PAY_FLAG && aliPayResultListener != null) {
                aliPayResultListener.payFinishListener(msg);
            }
        }
    };

    public AliPayUtil(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public void setAliPayResultListener(AliPayResultListener aliPayResultListener) {
        this.aliPayResultListener = aliPayResultListener;
    }

    public void pay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Message msg = new Message();
                // Tagged with SDK_PAY_FLAG so that handleMessage ignores any other message on this
                // handler.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    public interface AliPayResultListener {
        void payFinishListener(Message msg);
    }
}
