/*
 * Drives the app's push service the way the push SDK would: every event is an Intent handed to a
 * freshly built MyPushService, and the test then checks what the service logged or which activity
 * it started. Client-id and message events are checked only through log lines. A notification
 * click is followed through the started Intent into NewsCenterActivity. The first test reads the
 * client-id Intent already queued on the application, so it must take that Intent before anything
 * else starts a service.
 */
package com.galvenex.fangjilu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.service.MyPushService;
import com.galvenex.fangjilu.ui.NewsCenterActivity;
import com.google.android.material.tabs.TabLayout;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

public class PushTest extends AppTestBase {

    /**
     * Searches every message ShadowLog captured under the tag and accepts a substring match, so
     * the expected text can be part of a longer line. Lines from earlier in the same test also
     * count.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The push host delivers an event: the Intent is started on the app's push service. */
    private static void deliver(Intent event) {
        // create() runs onCreate, then startCommand(0, 1) hands the Intent to onStartCommand with
        // flags 0 and start id 1. Each call builds a new service instance, so no state carries
        // between deliveries.
        Robolectric.buildService(MyPushService.class, event).create().startCommand(0, 1);
    }

    @Test
    public void clientIdAndMessagesReachThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        // initialize (run before each test) handed this install's client id to the app's push service.
        Intent cid = shadowOf(app).getNextStartedService();
        // getNextStartedService removes the Intent from the queue, so it can be read only once.
        assertEquals(MyPushService.class.getName(), cid.getComponent().getClassName());
        String clientId = PushManager.getInstance().getClientid(app);
        assertNotNull(clientId);
        deliver(cid);
        // The service logs the id it was given, so matching it against PushManager's own id shows
        // that the two agree.
        assertTrue(logged("GTIntentService", "clientid = " + clientId));

        deliver(new Intent(app, MyPushService.class)
                .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task-7").putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-7")
                .putExtra(GTIntentService.EXTRA_PAYLOAD, "{\"title\":\"新的关注\"}".getBytes(StandardCharsets.UTF_8)));
        // The message is acknowledged through PushManager, which logs the task, message and action
        // ids. The payload bytes are then logged as text, so the UTF-8 title must come back
        // unchanged.
        assertTrue(logged("PushManager", "taskid=task-7 messageid=msg-7 actionid=90001"));
        assertTrue(logged("GTIntentService", "receiver payload = {\"title\":\"新的关注\"}"));
        // A message without payload is acknowledged and logged as such.
        deliver(new Intent(app, MyPushService.class)
                .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task-8").putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-8"));
        // Only the task and message ids are matched here; the action id is not checked for a
        // message without a payload.
        assertTrue(logged("PushManager", "taskid=task-8 messageid=msg-8"));
        assertTrue(logged("GTIntentService", "receiver payload = null"));
    }

    @Test
    public void notificationClickOpensTheNewsCentre() {
        logIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        deliver(new Intent(app, MyPushService.class)
                .putExtra(GTIntentService.EXTRA_TYPE, GTIntentService.TYPE_NOTIFICATION_CLICKED)
                .putExtra(GTIntentService.EXTRA_TITLE, "系统通知").putExtra(GTIntentService.EXTRA_CONTENT, "您有新的消息"));
        // The service has no activity of its own, so the start is recorded on the application's
        // shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsCenterActivity.class.getName(), open.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class, open).setup().get();
        TabLayout tabs = news.findViewById(R.id.news_tabLayout);
        // The tabs appear only after setup has finished, so the test waits for two of them instead
        // of asserting at once.
        waitFor(() -> tabs.getTabCount() == 2);
    }
}
