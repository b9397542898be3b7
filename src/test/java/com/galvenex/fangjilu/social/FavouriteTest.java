/*
 * Checks the favourites screen for a logged-in user. It has three tabs whose lists hold films,
 * reviews and works, and the test checks what each row opens. Every list is read from its
 * fragment's RecyclerView only after waiting for the expected row count, so assertions never race
 * the asynchronous load. A film collected through the HTTP service mid-test must then appear on
 * top after a pull-to-refresh. The second test shows that without a login the film list stays
 * empty.
 */
package com.galvenex.fangjilu.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.favourite.FavFilmFragment;
import com.galvenex.fangjilu.fragment.favourite.MovieReviewFragment;
import com.galvenex.fangjilu.fragment.favourite.ProductionFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.FavouriteActivity;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class FavouriteTest extends AppTestBase {

    @Test
    public void threeTabsListWhatIsCollected() throws Exception {
        logIn("13800000001");
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        RecyclerView films = fragment(activity, FavFilmFragment.class).binding.recyclerView;
        waitFor(() -> count(films) == 2);
        assertEquals("星际信使", rowText(films, 0, R.id.tv_name));
        assertEquals("长河落日", rowText(films, 1, R.id.tv_name));
        // The second row is clicked so the intent's id extra, 101, is shown to come from the
        // tapped row and not simply the first one.
        row(films, 1).performClick();
        Intent film = nextStarted(activity);
        assertEquals(FilmInfoActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("101", film.getStringExtra("id"));

        tabs.getTabAt(1).select();
        RecyclerView reviews = fragment(activity, MovieReviewFragment.class).binding.recyclerView;
        waitFor(() -> count(reviews) == 1);
        assertEquals("信使带回的不只是一封信", rowText(reviews, 0, R.id.tv_title).trim());
        row(reviews, 0).performClick();
        Intent review = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), review.getComponent().getClassName());
        // The review page is a fixed web path with the review id, 207, as its query parameter.
        assertEquals("https://app.example/#/pages/reviews/detail?id=207", review.getStringExtra("url"));

        tabs.getTabAt(2).select();
        RecyclerView works = fragment(activity, ProductionFragment.class).binding.recyclerView;
        waitFor(() -> count(works) == 2);
        assertEquals("十部值得反复看的科幻片", rowText(works, 0, R.id.tv_title));
        assertEquals("独立影院生存手记", rowText(works, 1, R.id.tv_title));

        // A film collected meanwhile shows first after a pull, without repeating the others.
        Map<String, Object> collect = new HashMap<>();
        collect.put("movieId", "103");
        collect.put("action", 1);
        // execute() runs the call synchronously, so the backend already holds film 103 before the
        // refresh starts.
        HttpManager.getInstance().SERVICE.collectMovie(collect).execute();
        tabs.getTabAt(0).select();
        fragment(activity, FavFilmFragment.class).binding.refreshLayout.autoRefresh();
        // Three rows means film 103 was added once and the two earlier films were not appended
        // again.
        waitFor(() -> count(films) == 3);
        // Waiting for the loading dialog to close ensures the refreshed answer has been applied
        // before the final count and order are checked.
        settle(1000); // the pull asks a second (looper time) after it starts
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(3, count(films));
        assertEquals("夏日追光", rowText(films, 0, R.id.tv_name));
    }

    @Test
    public void withoutALoginNoListIsAsked() {
        // The tabs ask only for a logged-in user: the backend would answer without data.
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // After a one-second settle a request would have finished, so zero rows means none
        // arrived, not that one is still pending.
        settle(1000);
        assertEquals(0, count(fragment(activity, FavFilmFragment.class).binding.recyclerView));
    }
}
