/*
 * Exercises the film detail screen with films from the backend: its header, favourite toggle and
 * play-source popup, and its two tabs, reviews and activities, each held by its own fragment.
 * open() waits until both tabs exist and the title is filled, so tests start from a loaded screen.
 * Tests then read rows through the fragments' views and confirm favourites and reviews in the
 * backend's tables. Later tests cover a film without activities, an unknown id and recreation of
 * the screen.
 */
package com.galvenex.fangjilu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.FilmActivityInfoFragment;
import com.galvenex.fangjilu.fragment.FilmCommentFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.PointMappingFirstActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class FilmInfoTest extends ContentTest {

    private static FilmInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmInfoActivity.class).putExtra("id", id);
        FilmInfoActivity activity = Robolectric.buildActivity(FilmInfoActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Both conditions are needed, because the tabs are built apart from the detail answer that
        // fills the title.
        waitFor(() -> tabs.getTabCount() == 2 && text(activity, R.id.topbar_title).length() > 0);
        return activity;
    }

    private static JsonObject collected(String me, String film) {
        for (JsonObject c : backend.table("collects")) {
            // Matches owner, type movie and film id, and returns null when the film is not
            // favourited.
            if (c.get("userId").getAsString().equals(me) && c.get("type").getAsString().equals("movie") && c.get("targetId").getAsString().equals(film)) return c;
        }
        return null;
    }

    @Test
    public void detailFavouritePlaySourcesAndActivities() {
        FilmInfoActivity activity = open("101");
        View root = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("长河落日", text(root, R.id.topbar_title));
        assertEquals("中国大陆/剧情/历史/2021-09-30/142", text(root, R.id.film_brief));
        // Tab labels carry counts: two reviews and one activity for this film.
        assertEquals("影评 2", tabs.getTabAt(0).getText().toString());
        assertEquals("活动 1", tabs.getTabAt(1).getText().toString());
        assertEquals("收藏", text(root, R.id.tv_collect));

        root.findViewById(R.id.sourceplay).performClick();
        RecyclerView sources = latestPopup().getContentView().findViewById(R.id.rv_sourceplay_popwindow);
        assertEquals(2, count(sources));
        // Row 1 is the second source, and its url extra must be the watch page the backend serves.
        tapRow(sources, 1);
        assertEquals(backend.url("/files/page/watch-101.html"), nextStarted(activity).getStringExtra("url"));

        tabs.getTabAt(1).select();
        View acts = fragment(activity, FilmActivityInfoFragment.class).requireView();
        RecyclerView list = acts.findViewById(R.id.list_RecyclerView);
        // The list fills only after its request answers, so the test waits for the one row.
        waitFor(() -> count(list) == 1);
        tapRow(list, 0);
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("activityDetail?itemId=401"));
        // A group screening needs a login; back from logging in, the user applies and favourites the film.
        acts.findViewById(R.id.film_activity_pointmapping_btn).performClick();
        assertEquals(UserLoginActivity.class.getName(), startedScreen(activity));
        // Logging in while the screen stays open is enough, and the same button then goes through.
        logIn("13800000004");
        acts.findViewById(R.id.film_activity_pointmapping_btn).performClick();
        Intent apply = nextStarted(activity);
        assertEquals(PointMappingFirstActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("101", apply.getStringExtra("movieId"));
        assertEquals("长河落日", apply.getStringExtra("movieName"));
        assertEquals("2027-12-31 22:00", apply.getStringExtra("end"));

        root.findViewById(R.id.collect).performClick();
        waitFor(() -> "已收藏".equals(text(root, R.id.tv_collect)));
        // The backend gains a collect row for user 4 and film 101, and the next tap deletes it.
        assertNotNull(collected("4", "101"));
        root.findViewById(R.id.collect).performClick();
        waitFor(() -> "收藏".equals(text(root, R.id.tv_collect)));
        assertNull(collected("4", "101"));
    }

    @Test
    public void reviewsHotAndNewArePaged() throws Exception {
        logIn("13800000001");
        // Ten new reviews for film 104 join its two existing ones, which gives the 12 in the tab
        // label and more than one page.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> review = new HashMap<>();
            review.put("postType", 3);
            review.put("movieId", "104");
            review.put("title", "第" + i + "篇");
            review.put("content", "<p>星际信使 观后感 " + i + "</p>");
            review.put("movieScore", 8);
            HttpManager.getInstance().SERVICE.publish(review).execute();
        }
        FilmInfoActivity activity = open("104");
        assertEquals("影评 12", ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        View reviews = fragment(activity, FilmCommentFragment.class).requireView();
        RecyclerView list = reviews.findViewById(R.id.film_comment_RecyclerView);
        // The first page holds 10 rows, and loading more adds the remaining 2 to reach 12.
        waitFor(() -> count(list) == 10);
        // The hot order puts an existing review first, ahead of all ten new ones.
        assertEquals("信使带回的不只是一封信", rowText(list, 0, R.id.film_comment_item_commenttitle));
        ((SmartRefreshLayout) reviews.findViewById(R.id.film_comment_refresh_layout)).autoLoadMore();
        waitFor(() -> count(list) == 12);

        reviews.findViewById(R.id.film_comment_new).performClick();
        // Switching to the new order reloads from page one: 10 rows, newest first, so the tenth
        // published review leads.
        waitFor(() -> count(list) == 10 && rowText(list, 0, R.id.film_comment_item_commenttitle).equals("第10篇"));
        tapRow(list, 0);
        String url = nextStarted(activity).getStringExtra("url");
        // The failure message carries the url.
        assertTrue(url, url.contains("reviews/detail?id="));
    }

    @Test
    public void filmWithoutActivitiesOrGroupScreening() {
        FilmInfoActivity activity = open("103");
        View acts = fragment(activity, FilmActivityInfoFragment.class).requireView();
        // Film 103 has no activities, so the empty view shows and the group screening button is
        // hidden.
        waitFor(() -> acts.findViewById(R.id.film_activity_no_data_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, acts.findViewById(R.id.film_activity_pointmapping_btn).getVisibility());
    }

    @Test
    public void filmThatIsNotThereLeavesAnEmptyScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmInfoActivity.class).putExtra("id", "999");
        FilmInfoActivity activity = Robolectric.buildActivity(FilmInfoActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Id 999 is absent from the backend, yet the tabs are still built; settle lets any late
        // answer land before the empty title is checked.
        waitFor(() -> tabs.getTabCount() == 2);
        settle(300);
        assertEquals("", text(activity, R.id.topbar_title));
    }

    @Test
    public void recreatedScreenShowsReviewsAndActivitiesAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmInfoActivity.class).putExtra("id", "101");
        ActivityController<FilmInfoActivity> screen = Robolectric.buildActivity(FilmInfoActivity.class, intent).setup();
        // Turned once the screen has shown its answers, the film's own included.
        waitFor(() -> ((TabLayout) screen.get().findViewById(R.id.tabLayout)).getTabCount() == 2
                && text(screen.get(), R.id.topbar_title).equals("长河落日"));
        // After recreate, screen.get() returns the new activity, whose new fragments must load
        // both lists again.
        screen.recreate();
        View reviews = fragment(screen.get(), FilmCommentFragment.class).requireView();
        View acts = fragment(screen.get(), FilmActivityInfoFragment.class).requireView();
        RecyclerView reviewList = reviews.findViewById(R.id.film_comment_RecyclerView);
        RecyclerView actList = acts.findViewById(R.id.list_RecyclerView);
        waitFor(() -> count(reviewList) == 2 && count(actList) == 1);
        // The group screening button comes back too, since film 101 has an activity.
        assertEquals(View.VISIBLE, acts.findViewById(R.id.film_activity_pointmapping_btn).getVisibility());
    }
}
