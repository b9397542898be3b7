/*
 * Tests the main screen's first-run agreement dialog and its four-tab bar. Until the agreement is
 * accepted, no service starts, XRichText has no image loader and no location permission is
 * requested. Accepting stores "1" under "agreement" and brings all three about; cancelling
 * finishes the activity and leaves the value empty. The second test shows the mine tab and the
 * publish button sending a logged-out user to login, both working after login, and back needing
 * two presses to exit.
 */
package com.galvenex.fangjilu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.richtext.XRichText;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    /**
     * Searches every shown dialog for a showing one containing tv_agree, so other dialogs do not
     * hide it; returns null when none is found.
     */
    private static Dialog agreementDialog() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_agree) != null) return shown;
        }
        return null;
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started.
     */
    private static String started(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunAgreementGatesPushImageLoaderAndLocation() {
        Application app = RuntimeEnvironment.getApplication();
        SPFUtil.saveStringValue("agreement", "");
        XRichText.getInstance().setImageLoader(null);
        // The empty agreement, null image loader and cleared services set the first-run state, so
        // the later null checks cannot pass on leftovers.
        shadowOf(app).clearStartedServices();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabButtonGroup tabs = activity.findViewById(R.id.tab_group);
        assertEquals(4, tabs.getChildCount());
        String[] labels = {"首页", "影视", "精选", "我的"};
        for (int i = 0; i < 4; i++) assertEquals(labels[i], ((TextView) tabs.getChildAt(i)).getText().toString());

        // The 1.5-second settle lets any delayed start happen before the test asserts that nothing
        // started.
        settle(1500);
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(XRichText.getInstance().getImageLoader());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        agreementDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals("1", SPFUtil.getStringValue("agreement"));
        // Accepting also closes the dialog, so no showing agreement dialog remains.
        assertNull(agreementDialog());
        settle(1500);
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(XRichText.getInstance().getImageLoader());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        SPFUtil.saveStringValue("agreement", "");
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        agreementDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.isFinishing());
        assertEquals("", SPFUtil.getStringValue("agreement"));
    }

    @Test
    public void mineTabAndPublishNeedLoginAndBackTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabButtonGroup tabs = activity.findViewById(R.id.tab_group);
        tabs.getChildAt(3).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(activity));
        // The refused tap leaves the selection on tab 0.
        assertEquals(0, tabs.getCurPosition());
        activity.findViewById(R.id.iv_publish).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(activity));
        // When logged out, publish opens login and never shows the popup.
        assertFalse(activity.pop.isShowing());

        logIn("13800000001");
        tabs.getChildAt(3).performClick();
        assertEquals(3, tabs.getCurPosition());
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.findViewById(R.id.iv_publish).performClick();
        assertTrue(activity.pop.isShowing());
        activity.pop.getContentView().findViewById(R.id.ll_video).performClick();
        assertEquals(PublishActivity.class.getName(), started(activity));
        // Choosing the video option starts PublishActivity and closes the popup.
        assertFalse(activity.pop.isShowing());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast; the second one finishes the activity.
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
