/*
 * Receives the push SDK's callbacks through an intent service and works only from each call's
 * arguments, with no shared state. A pass-through message is acknowledged back to the SDK, and its
 * ids and payload are logged. The client id, online state and command results are only logged.
 * Tapping a notification opens the news center screen.
 */
package com.galvenex.fangjilu.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.galvenex.fangjilu.ui.NewsCenterActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收cid <br>
 * onReceiveOnlineState cid离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执
 *
 */
public class MyPushService extends GTIntentService {
	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		Log.i("GTIntentService", "处理透传消息" + msg.toString());
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
		// The feedback result is only logged, and the payload is handled the same way whether
		// sendFeedbackMessage succeeded or failed.
		Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
		Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId());
		if (payload == null) {
			Log.e("GTIntentService", "receiver payload = null");
		} else {
			// The bytes are decoded with the platform default charset. A null payload is logged as
			// an error instead.
			String data = new String(payload);
			Log.d("GTIntentService", "receiver payload = " + data);
		}
	}

	// 接收cid
	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.i("GTIntentService", "离线上线通知");
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		Log.i("GTIntentService", "各种事件处理回执" + cmdMessage.toString());
	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
		Log.i("GTIntentService", "通知到达，只有个推通道下发的通知会回调此方法" + msg.getContent() + msg.getTitle());
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
		Log.i("GTIntentService", "通知点击，只有个推通道下发的通知会回调此方法" + msg.toString());
		// The activity is started from a service context rather than an activity, so
		// FLAG_ACTIVITY_NEW_TASK is required, or startActivity throws.
		Intent intent = new Intent(getBaseContext(), NewsCenterActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplication().startActivity(intent);
	}

	/**
	 * Empty override: the reported service process id is ignored.
	 */
	@Override
	public void onReceiveServicePid(Context context, int pid) {

	}
}
