/*
 * Base class for Robolectric tests that drive the real app against the in-process BackendServer.
 * Before each test it resets the backend and the app's static state, and marks the agreement as
 * accepted. After each test it removes the windows left open. The helpers advance the main looper
 * while network answers come in on other threads, log in over the app's own HTTP service, and
 * reach into fragments, list rows and the views inside them.
 */
package com.galvenex.fangjilu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.backend.BackendServer;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.utils.ActivityManager;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.PublishUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in. Each test starts from the seed data, as a
 * returning user who has accepted the service agreement, with push started as MainActivity starts it then.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Started before any app class reads Constants.BASE_URL. */
    protected static final BackendServer backend = BackendServer.start();

    @Before
    public void startFromSeed() {
        // The backend object lives for the whole run, so each test restores its seed data instead
        // of starting a new server.
        backend.reset();
        // As in a new process: the screens of earlier tests (never destroyed) leave the event bus, the activity
        // stack and the loading dialogs.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The stack object itself is kept and emptied in place, so code holding a reference to it
        // sees the cleared stack.
        ReflectionHelpers.<Stack<?>>getStaticField(ActivityManager.class, "activityStack").clear();
        ReflectionHelpers.setStaticField(NetworkUtils.class, "loadingDialog", null);
        ReflectionHelpers.setStaticField(PublishUtils.class, "cutscenesDialog", null);
        SPFUtil.saveStringValue("agreement", "1");
        // Started after the agreement flag is stored, in the same order as at app start.
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    /** Closes the windows the test left open: they must not lay out again while the next test is set up. */
    @After
    public void closeWindows() {
        // Removing the views immediately stops the windows of this test from taking part in the
        // next test's layout passes.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Runs the main looper, with its delayed tasks, until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each step, so one that already holds returns without
        // running the looper. Each of up to 500 steps advances looper time by 100 ms and sleeps 20
        // ms of real time, which adds up to the 10 s limit.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives HTTP threads time to finish, so their answers are queued on
                // the main looper by the next step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Fails the test when all 500 steps pass without the condition holding.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs the main looper for the given time (delayed tasks included), letting answers arrive. */
    protected static void settle(long millis) {
        // Rounds up to whole 100 ms steps: settle(250) runs steps at 0, 100 and 200, which is 300
        // ms of looper time and 60 ms of real sleep.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in by SMS code through the app's ApiService and stores the login as VerifyCodeActivity does. */
    protected static LoginResponse logIn(String phone) {
        try {
            Map<String, String> codeParams = new HashMap<>();
            // Both calls use execute, so they run synchronously on the test thread rather than
            // through the main looper.
            codeParams.put("code", "APP_LOGIN");
            codeParams.put("phone", phone);
            HttpManager.getInstance().SERVICE.getCode(codeParams).execute();
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("phone", phone);
            // The login code is whatever the backend recorded for this phone after the getCode
            // request above.
            loginParams.put("code", backend.smsCode(phone));
            HttpResult<LoginResponse> result = HttpManager.getInstance().SERVICE.userLogin(loginParams).execute().body();
            // Stores userId and the full login as JSON, the two keys the logout assertions in the
            // tests check later.
            SPFUtil.saveStringValue("userId", result.data.getUserId());
            SPFUtil.saveStringValue("loginInfo", new Gson().toJson(result.data));
            return result.data;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment of the given type that the activity hosts. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first matching fragment in the manager's order, and fails with an
            // AssertionError when none is hosted.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not hosted");
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of a list row, the list laid out tall enough to show it if it hasn't been yet. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Measures at 1080 px wide and up to 20000 px tall, so an unlaid list gets enough rows
            // bound before any scrolling.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            // scrollToPosition only records the target; the second layout pass applies it and
            // binds the row.
            list.scrollToPosition(position);
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen the activity started last (each call takes one off the list). */
    protected static Intent nextStarted(Activity activity) {
        // Robolectric keeps started intents in a queue, so successive calls return successive
        // screens and null once the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }
}
