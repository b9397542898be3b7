// Stand-in for the Getui push SDK (com.igexin.sdk), not served: the app's receiver of push events. An Intent started
// on it carries one event (EXTRA_TYPE plus the extras below); onStartCommand turns it into the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_APPID = "appid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    public static final int TYPE_SERVICE_PID = 1;
    public static final int TYPE_CLIENT_ID = 2;
    public static final int TYPE_MESSAGE_DATA = 3;
    public static final int TYPE_ONLINE_STATE = 4;
    public static final int TYPE_COMMAND_RESULT = 5;
    public static final int TYPE_NOTIFICATION_ARRIVED = 6;
    public static final int TYPE_NOTIFICATION_CLICKED = 7;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dispatch(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        String cid = PushManager.getInstance().getClientid(this);
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_SERVICE_PID:
                onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
                break;
            case TYPE_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                break;
            case TYPE_MESSAGE_DATA:
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_APPID),
                        intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID),
                        intent.getByteArrayExtra(EXTRA_PAYLOAD), getPackageName(), cid));
                break;
            case TYPE_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case TYPE_COMMAND_RESULT:
                onReceiveCommandResult(this, new GTCmdMessage(intent.getIntExtra(EXTRA_ACTION, 0), cid));
                break;
            case TYPE_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(this, notification(intent));
                break;
            case TYPE_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(this, notification(intent));
                break;
            default:
                break;
        }
    }

    private static GTNotificationMessage notification(Intent intent) {
        return new GTNotificationMessage(intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
