/*
 * Checks another user's profile screen. It covers the header counts, works list and follow toggle,
 * plus the fans, following, review and moment screens its tiles open. A block is made through the
 * more menu, with the block list checked in the backend. Each started intent is fed into
 * Robolectric.buildActivity, so every sub-screen gets exactly the extras the profile passed.
 * Further tests cover following without a login and taps on a profile that cannot load. They also
 * cover the user's own moments and reviews before and after logging out, and the works tab
 * reloading after recreation.
 */
package com.galvenex.fangjilu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.UserProductionFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.FilmScoreActivity;
import com.galvenex.fangjilu.ui.HisFansActivity;
import com.galvenex.fangjilu.ui.TwitteActivity;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class UserInfoTest extends AppTestBase {

    @Test
    public void profileFollowListsAndBlock() {
        logIn("13800000001");
        UserInfoActivity activity = open("2");
        waitFor(() -> "取消关注".equals(text(activity, R.id.tv_follow)));
        // The nickname is shown with a trailing space, so the expected text keeps it.
        assertEquals("苏晚晴 ", text(activity, R.id.tv_nickname));
        assertEquals("胶片味的生活", text(activity, R.id.tv_sign));
        assertEquals("1", text(activity, R.id.tv_sample_num));
        assertEquals("2", text(activity, R.id.tv_fans_num));
        assertEquals("2", text(activity, R.id.tv_follow_num));
        RecyclerView works = fragment(activity, UserProductionFragment.class).binding.recyclerView;
        waitFor(() -> count(works) == 1);
        assertEquals("渡口的风", rowText(works, 0, R.id.tv_title).trim());

        activity.findViewById(R.id.tv_follow).performClick();
        // Unfollowing drops the fan count from 2 to 1; the next check expects FansTest.follows to
        // report 0 for users 1 and 2.
        waitFor(() -> "+关注".equals(text(activity, R.id.tv_follow)) && "1".equals(text(activity, R.id.tv_fans_num)));
        assertEquals(0, FansTest.follows("1", "2"));
        activity.findViewById(R.id.tv_follow).performClick();
        // Following again restores the count to 2, and the relation check expects 1.
        waitFor(() -> "取消关注".equals(text(activity, R.id.tv_follow)) && "2".equals(text(activity, R.id.tv_fans_num)));
        assertEquals(1, FansTest.follows("1", "2"));

        activity.findViewById(R.id.ll_fans).performClick();
        Intent fansIntent = nextStarted(activity);
        assertEquals(HisFansActivity.class.getName(), fansIntent.getComponent().getClassName());
        HisFansActivity fans = Robolectric.buildActivity(HisFansActivity.class, fansIntent).setup().get();
        RecyclerView fanList = fans.findViewById(R.id.recycler_view);
        waitFor(() -> count(fanList) == 2);
        // Following again made user 1 the newest fan.
        assertEquals("林远舟", rowText(fanList, 0, R.id.tv_name));
        assertEquals("周小满", rowText(fanList, 1, R.id.tv_name));
        row(fanList, 1).performClick();
        // The second fan row opens the profile with userId 4.
        assertEquals("4", nextStarted(fans).getStringExtra("userId"));

        activity.findViewById(R.id.ll_follow).performClick();
        HisFansActivity following = Robolectric.buildActivity(HisFansActivity.class, nextStarted(activity)).setup().get();
        RecyclerView followList = following.findViewById(R.id.recycler_view);
        waitFor(() -> count(followList) == 2);
        assertEquals("陈默", rowText(followList, 0, R.id.tv_name));
        assertEquals("林远舟", rowText(followList, 1, R.id.tv_name));

        activity.findViewById(R.id.ll_judge).performClick();
        FilmScoreActivity reviews = Robolectric.buildActivity(FilmScoreActivity.class, nextStarted(activity)).setup().get();
        RecyclerView reviewList = reviews.findViewById(R.id.recycler_view);
        waitFor(() -> count(reviewList) == 1);
        assertEquals("渡口的风", rowText(reviewList, 0, R.id.tv_title).trim());

        activity.findViewById(R.id.ll_twitte).performClick();
        TwitteActivity moments = Robolectric.buildActivity(TwitteActivity.class, nextStarted(activity)).setup().get();
        RecyclerView momentList = moments.findViewById(R.id.recycler_view);
        waitFor(() -> count(momentList) == 1);
        // The moment row must show post 201's content exactly as the backend stores it.
        assertEquals(backend.find("posts", "201").get("content").getAsString(), rowText(momentList, 0, R.id.tv_content));

        activity.findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The report entry is hidden on this popup; the block-list entry is used instead.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.ll_report).getVisibility());
        popup.getContentView().findViewById(R.id.ll_black_list).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The block goes ahead on the dialog's negative button.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> backend.table("blacks").size() == 2);
        // The blacks table grows from one row to two, and the new second row names user 2.
        assertEquals("2", backend.table("blacks").get(1).get("blackUserId").getAsString());
    }

    @Test
    public void followNeedsALogin() {
        UserInfoActivity activity = open("2");
        // Without a login the button shows the follow label, and tapping it opens the login
        // screen.
        waitFor(() -> "+关注".equals(text(activity, R.id.tv_follow)));
        activity.findViewById(R.id.tv_follow).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    private static UserInfoActivity open(String userId) {
        return Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", userId)).setup().get();
    }

    @Test
    public void tapsBeforeTheProfileLoadsOrWhenItFailsDoNothing() {
        logIn("13800000001");
        // User 999 has no profile, so every tap, before the load and after it fails, must start
        // nothing.
        UserInfoActivity activity = open("999");
        int[] taps = {R.id.tv_follow, R.id.ll_fans, R.id.ll_follow, R.id.ll_judge, R.id.ll_twitte, R.id.iv_more};
        for (int id : taps) activity.findViewById(id).performClick();
        settle(1000);
        for (int id : taps) activity.findViewById(id).performClick();
        // A null intent shows that none of the twelve taps started a screen.
        assertNull(nextStarted(activity));
    }

    @Test
    public void myMomentsAndReviewsFollowARefresh() throws Exception {
        // This user starts with no moments or reviews, so both screens show their no-data
        // container.
        logIn("13800000099");
        TwitteActivity moments = Robolectric.buildActivity(TwitteActivity.class).setup().get();
        FilmScoreActivity reviews = Robolectric.buildActivity(FilmScoreActivity.class).setup().get();
        waitFor(() -> moments.findViewById(R.id.no_data_container).getVisibility() == View.VISIBLE
                && reviews.findViewById(R.id.no_data_container).getVisibility() == View.VISIBLE);
        // type takes 1 then 3, publishing two posts for film 101; the expected counts put one in
        // moments and one in reviews.
        for (int type = 1; type <= 3; type += 2) {
            Map<String, Object> post = new HashMap<>();
            post.put("postType", type);
            post.put("movieId", "101");
            post.put("content", "<p>第一条</p>");
            HttpManager.getInstance().SERVICE.publish(post).execute();
        }
        RecyclerView momentList = moments.findViewById(R.id.recycler_view);
        RecyclerView reviewList = reviews.findViewById(R.id.recycler_view);
        ((SmartRefreshLayout) moments.findViewById(R.id.refresh_layout)).autoRefresh();
        ((SmartRefreshLayout) reviews.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> count(momentList) == 1 && count(reviewList) == 1);
        assertEquals(View.INVISIBLE, moments.findViewById(R.id.no_data_container).getVisibility());
        assertEquals(View.INVISIBLE, reviews.findViewById(R.id.no_data_container).getVisibility());
        // Logged out, a refresh gets no data: the rows shown match the lists behind them.
        View review = row(reviewList, 0);
        // Clearing loginInfo logs the user out for the following refreshes.
        SPFUtil.saveStringValue("loginInfo", "");
        ((SmartRefreshLayout) moments.findViewById(R.id.refresh_layout)).autoRefresh();
        ((SmartRefreshLayout) reviews.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> count(reviewList) == 0);
        settle(300);
        // The row view kept from before the refresh belongs to a list that is now empty, so
        // clicking it must start nothing.
        review.performClick();
        assertNull(nextStarted(reviews));
        // Moments still hold their one row after the logged-out refresh.
        assertEquals(1, count(momentList));
    }

    @Test
    public void worksLoadAgainWhenRecreated() {
        logIn("13800000001");
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userId", "2")).setup();
        // Turned once the profile has shown.
        waitFor(() -> !text(controller.get(), R.id.tv_nickname).isEmpty());
        controller.recreate();
        // The tag follows the pager-adapter pattern "android:switcher:<pager id>:<position>", here
        // page 0 of viewPager in the recreated instance.
        UserProductionFragment works = (UserProductionFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        waitFor(() -> count(works.binding.recyclerView) == 1);
        assertEquals("渡口的风", rowText(works.binding.recyclerView, 0, R.id.tv_title).trim());
    }
}
