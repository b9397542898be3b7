/*
 * Exercises the search screen. One query fills its films, active, review and article tabs
 * together, and the user tab is checked on a later query. Each accepted query is appended to the
 * history held by SPFUtil. Later visits list that history for deleting, reusing or clearing after
 * a confirmation. The search helper types the text, taps the search button and settles, so history
 * and lists can be read directly afterwards. Other tests cover refused blank or symbol queries,
 * paging with a smaller page size, and the comment count of a video article published through the
 * HTTP service.
 */
package com.galvenex.fangjilu.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.search.SearchActiveFragment;
import com.galvenex.fangjilu.fragment.search.SearchFilmFragment;
import com.galvenex.fangjilu.fragment.search.SearchProductionFragment;
import com.galvenex.fangjilu.fragment.search.SearchReviewFragment;
import com.galvenex.fangjilu.fragment.search.SearchUserFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTest extends AppTestBase {

    @Test
    public void fiveTabsShowWhatMatchesAndHistoryIsKept() {
        logIn("13800000001");
        ActivityController<SearchActivity> first = open();
        SearchActivity activity = first.get();
        search(activity, "星际信使");
        RecyclerView films = fragment(activity, SearchFilmFragment.class).binding.recyclerView;
        RecyclerView active = fragment(activity, SearchActiveFragment.class).binding.recyclerView;
        RecyclerView reviews = fragment(activity, SearchReviewFragment.class).binding.recyclerView;
        RecyclerView articles = fragment(activity, SearchProductionFragment.class).binding.recyclerView;
        // All four lists load from the one query; waiting on the combined condition keeps any
        // assertion from reading a tab still loading.
        waitFor(() -> count(films) == 1 && count(active) == 1 && count(reviews) == 2 && count(articles) == 1);
        assertEquals("星际信使", rowText(films, 0, R.id.tv_name));
        assertEquals("星际信使 IMAX 观影团", rowText(active, 0, R.id.tv_name));
        assertEquals("仰望星空的理由", rowText(reviews, 1, R.id.tv_title).trim());
        assertEquals("十部值得反复看的科幻片", rowText(articles, 0, R.id.tv_title).trim());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("影评", tabs.getTabAt(2).getText().toString());
        assertEquals("文章", tabs.getTabAt(3).getText().toString());

        search(activity, "沈星河");
        tabs.getTabAt(4).select();
        RecyclerView users = fragment(activity, SearchUserFragment.class).binding.recyclerView;
        waitFor(() -> count(users) == 1);
        assertEquals("沈星河", rowText(users, 0, R.id.tv_title));
        row(users, 0).performClick();
        Intent profile = nextStarted(activity);
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10", profile.getStringExtra("userId"));
        // A query that is the end of an earlier one is a record of its own.
        search(activity, "信使");
        // No user matches "信使", so the user list empties, while the review tab still finds two
        // matches.
        waitFor(() -> count(users) == 0 && count(reviews) == 2);
        // History keeps entry order, oldest first, so the suffix query is stored after the other
        // two rather than merged.
        assertEquals(Arrays.asList("星际信使", "沈星河", "信使"), SPFUtil.getInstance().getRecordValue());

        // The next visit lists the history: delete one, search again by tapping one.
        first.pause().stop().destroy();
        SearchActivity again = open().get();
        RecyclerView history = again.findViewById(R.id.rv_search_record);
        assertEquals(3, count(history));
        // Behind the history the film tab lists every film until a search.
        RecyclerView films2 = fragment(again, SearchFilmFragment.class).binding.recyclerView;
        waitFor(() -> count(films2) == 10);
        // Row 2 is the newest entry, "信使", because the view lists entries in stored order;
        // deleting it updates storage and the view together.
        row(history, 2).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("星际信使", "沈星河"), SPFUtil.getInstance().getRecordValue());
        assertEquals(2, count(history));
        // Tapping an entry hides the history panel, puts the text in the search box and runs the
        // search, narrowing films from ten to one.
        row(history, 0).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_record).getVisibility());
        waitFor(() -> count(films2) == 1);
        assertEquals("星际信使", ((EditText) again.findViewById(R.id.et_search)).getText().toString());

        SearchActivity third = open().get();
        third.findViewById(R.id.tv_clear_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals(0, count(third.findViewById(R.id.rv_search_record)));
        // Clearing all leaves the stored value null, not an empty list.
        assertNull(SPFUtil.getInstance().getRecordValue());
    }

    @Test
    public void emptyOrEmojiQueryIsRefused() {
        SearchActivity activity = open().get();
        // Two spaces count as an empty query.
        search(activity, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(activity, "星\u2605");
        assertEquals("非法输入内容", ShadowToast.getTextOfLatestToast());
        // Neither refused query is recorded, and the history panel stays visible.
        assertNull(SPFUtil.getInstance().getRecordValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_record).getVisibility());
    }

    /**
     * Returns the controller rather than the activity, so a caller can later pause, stop and
     * destroy that instance.
     */
    private static ActivityController<SearchActivity> open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("page", 0)).setup();
    }

    private static void search(SearchActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(query);
        activity.findViewById(R.id.tv_search).performClick();
        // The settle lets work posted by the click run before the caller reads lists or history.
        settle(200);
    }

    @Test
    public void activityResultsLoadTheNextPage() {
        logIn("13800000001");
        SearchActivity activity = open().get();
        SearchActiveFragment tab = fragment(activity, SearchActiveFragment.class);
        // Set before the search: with page size 5 the first load gives 5 of the 7 matches and
        // load-more adds the last 2.
        tab.pageSize = 5;
        search(activity, "影");
        RecyclerView active = tab.binding.recyclerView;
        waitFor(() -> count(active) == 5);
        tab.binding.refreshLayout.autoLoadMore();
        waitFor(() -> count(active) == 7);
    }

    @Test
    public void aVideoArticleShowsItsCommentCount() throws Exception {
        logIn("13800000001");
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", "trip.mp4");
        params.put("title", "山里的一天");
        params.put("coverUrl", backend.url("/files/post201a.png"));
        // The upload-address call runs first because its video id is needed by the publish request
        // for this postType 2 article.
        params.put("videoId", HttpManager.getInstance().SERVICE.getUploadAddress(params).execute().body().data.getVideoId());
        params.put("postType", 2);
        params.put("content", "<p>一路向西。</p>");
        HttpManager.getInstance().SERVICE.publish(params).execute();
        List<JsonObject> posts = backend.table("posts");
        // The new post's id is read from the last row of the posts table and reused in the same
        // params for the comment.
        params.put("postId", posts.get(posts.size() - 1).get("id").getAsString());
        params.put("content", "好看");
        HttpManager.getInstance().SERVICE.sendCommen(params).execute();

        SearchActivity activity = open().get();
        search(activity, "山里的一天");
        RecyclerView articles = fragment(activity, SearchProductionFragment.class).binding.recyclerView;
        waitFor(() -> count(articles) == 1);
        // One comment was sent, so the row shows "1".
        assertEquals("1", rowText(articles, 0, R.id.tv_comment_num).trim());
    }
}
