/*
 * Test that runs the app as a user would see it and prints the screen instead of asserting. It
 * starts a BackendServer, launches MainActivity, advances the looper, accepts any shown dialog
 * that has an agree button while printing its text, then prints the text of the main window.
 * Unlike AppTestBase it stores no agreement flag, so the app can show its first-run dialog.
 */
package com.galvenex.fangjilu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvenex.fangjilu.backend.BackendServer;
import com.galvenex.fangjilu.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: runs the app as its host would, MainActivity (with MyApplication) under Robolectric against the
 * backend stand-in, accepts the first-run agreement as a user would, and prints what the screen shows.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        // Prints the backend address used for record requests, so the run's output shows which
        // server the app talked to.
        BackendServer backend = BackendServer.start();
        System.out.println("Backend stand-in at " + backend.url("/record/"));
        // setup takes the activity through create, start and resume, as when the app is opened.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time lets the startup requests answer and any dialog appear
        // before the dialogs are scanned.
        run(3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog with an agree button counts as the first-run dialog; other
            // dialogs are left alone.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_agree) != null) {
                System.out.println("== First-run dialog");
                print(dialog.getWindow().getDecorView());
                dialog.findViewById(R.id.tv_agree).performClick();
            }
        }
        // A second run gives the app time to act on the acceptance before the main screen is
        // printed.
        run(3000);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // As in AppTestBase.settle: each 100 ms looper step gets 20 ms of real time for
            // answers from the backend threads.
            Thread.sleep(20);
        }
    }

    /** Prints the text of every shown view, in layout order. */
    private static void print(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Visits children depth-first in child order, so a parent's text prints before the text
        // inside it.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
