/*
 * Covers the message centre's two tabs, interactions and notices. Each tab has an unread badge, a
 * list, paging and a target screen for each row. Opening an unread interaction must hide its dot
 * at once and set readFlag on backend message 710. Reopening the screen then shows the lowered
 * counts, and a tab with nothing unread has no badge at all. The second test recreates the
 * activity, checks both lists load again, and destroys it while mark-read requests are still
 * outstanding.
 */
package com.galvenex.fangjilu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.InteractFragment;
import com.galvenex.fangjilu.fragment.NoticeFragment;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.NewsCenterActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.galvenex.fangjilu.widgets.BadgeView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewsCenterTest extends AppTestBase {

    @Test
    public void unreadCountsListsAndOpeningMarksRead() {
        logIn("13800000001");
        NewsCenterActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.news_tabLayout);
        // Badges come from each tab's custom view: three unread interactions and two unread
        // notices at open.
        assertEquals("3", badge(tabs, 0));
        assertEquals("2", badge(tabs, 1));
        View interactPage = fragment(activity, InteractFragment.class).requireView();
        RecyclerView interactions = interactPage.findViewById(R.id.interact_recyclerView);
        // The first load gives ten interactions, and load-more then adds the eleventh.
        waitFor(() -> count(interactions) == 10);
        assertEquals("江枫", rowText(interactions, 0, R.id.news_center_interact_item_username));
        assertEquals("关注了你", rowText(interactions, 0, R.id.news_center_interact_item_content));
        ((SmartRefreshLayout) interactPage.findViewById(R.id.interact_refresh_layout)).autoLoadMore();
        waitFor(() -> count(interactions) == 11);

        // A like on post 214, unread: opening it marks it read and opens the post.
        View liked = row(interactions, 1);
        assertEquals(View.VISIBLE, liked.findViewById(R.id.news_center_interact_item_point).getVisibility());
        liked.performClick();
        Intent post = started(activity);
        assertEquals(DynamicInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("214", post.getStringExtra("id"));
        // The dot switches to INVISIBLE as part of the click, while the readFlag assertion shows
        // the mark-read request reached the backend.
        assertEquals(View.INVISIBLE, liked.findViewById(R.id.news_center_interact_item_point).getVisibility());
        assertEquals(1, backend.find("messages", "710").get("readFlag").getAsInt());

        tabs.getTabAt(1).select();
        RecyclerView notices = fragment(activity, NoticeFragment.class).requireView().findViewById(R.id.interact_recyclerView);
        waitFor(() -> count(notices) == 3);
        row(notices, 1).performClick();
        Intent page = started(activity);
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url("/files/page/activity401.html"), page.getStringExtra("url"));
        row(notices, 0).performClick();
        // Notice row 0 opens the VIP payment screen, while row 1 opened a backend-hosted page.
        assertEquals(VipPayActivity.class.getName(), started(activity).getComponent().getClassName());

        NewsCenterActivity again = open();
        TabLayout tabsAgain = again.findViewById(R.id.news_tabLayout);
        // Only message 710 was read among interactions, so 3 drops to 2; both notices were opened,
        // so the notice tab's badge is gone and badge returns null.
        assertEquals("2", badge(tabsAgain, 0));
        assertNull(badge(tabsAgain, 1));
    }

    /**
     * Returns only once both tabs exist, so callers can read badges straight away.
     */
    private static NewsCenterActivity open() {
        NewsCenterActivity activity = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.news_tabLayout);
        waitFor(() -> tabs.getTabCount() == 2);
        return activity;
    }

    /**
     * Waits for a start request, then consumes it, so successive calls return successive intents
     * in order.
     */
    private static Intent started(NewsCenterActivity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The count on a tab's badge, or null when the tab has none. */
    private static String badge(TabLayout tabs, int position) {
        return badge((ViewGroup) tabs.getTabAt(position).getCustomView());
    }

    /**
     * Searches depth-first for the first BadgeView and returns its text. A nested group is
     * searched recursively, and any other view yields null, so the loop goes on to the next child.
     * For example, a tab view holding a layout that holds a badge showing 3 returns "3".
     */
    private static String badge(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            String found = v instanceof BadgeView ? ((BadgeView) v).getText().toString()
                    : v instanceof ViewGroup ? badge((ViewGroup) v) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listsLoadAgainWhenRecreatedAndLeavingBeforeAReadAnswerIsSafe() {
        logIn("13800000001");
        ActivityController<NewsCenterActivity> controller = Robolectric.buildActivity(NewsCenterActivity.class).setup();
        controller.recreate();
        RecyclerView interactions = fragment(controller.get(), InteractFragment.class).requireView().findViewById(R.id.interact_recyclerView);
        RecyclerView notices = fragment(controller.get(), NoticeFragment.class).requireView().findViewById(R.id.interact_recyclerView);
        // The fragments come from the recreated instance, and both must reach their first-load
        // counts of 10 and 3.
        waitFor(() -> count(interactions) == 10 && count(notices) == 3);

        // The screen closes before the mark-read answers arrive.
        row(interactions, 1).performClick();
        row(notices, 0).performClick();
        // Destroying right after the clicks makes the mark-read answers arrive after the screen is
        // gone.
        controller.pause().stop().destroy();
        waitFor(() -> backend.find("messages", "710").get("readFlag").getAsInt() == 1);
        // The settle lets the remaining answers be delivered to the destroyed screen; reaching the
        // end without an exception is the check.
        settle(500);
    }
}
