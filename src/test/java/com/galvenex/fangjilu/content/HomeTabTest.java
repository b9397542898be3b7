/*
 * Tests the home tab of the main screen: its recommended feed, paged and refreshed, its banners
 * and top row, and the follow feed that needs a login. It also tests the scan button, whose result
 * decides between a post, a web page and a ticket write-off. Each tap is checked by the intent it
 * starts.
 */
package com.galvenex.fangjilu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.HomeFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.PostDetailActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.king.zxing.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class HomeTabTest extends ContentTest {

    @Test
    public void feedBannersAndTopRowLoadPageAndOpenWhatIsTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(activity, HomeFragment.class).requireView();
        RecyclerView feed = home.findViewById(R.id.rv_recommend);
        RecyclerView top = home.findViewById(R.id.rv_navigation);
        // The feed's first page is 10 items and the top row has 4.
        waitFor(() -> count(feed) == 10 && count(top) == 4);
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        // The banner count is read from the pager's adapter, since a pager need not hold every
        // page as a child view.
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);

        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Pages hold 10 items: load-more gives 20, then 25 when the next page has only 5, which
        // also means the feed has ended.
        waitFor(() -> count(feed) == 20);
        refresh.autoLoadMore();
        waitFor(() -> count(feed) == 25);
        refresh.autoLoadMore();
        settle(1500);
        // A third load-more finds no more data, shows the end toast and adds no rows.
        assertEquals("暂无更多的数据啦", ShadowToast.getTextOfLatestToast());
        assertEquals(25, count(feed));
        refresh.autoRefresh();
        // Refreshing starts over from page one, with 10 rows.
        waitFor(() -> count(feed) == 10);
        assertEquals("独立影院生存手记", rowText(feed, 2, R.id.tv_title).trim());

        // Feed rows: post 201 (a moment), post 203 (an article), then film 101.
        tapRow(feed, 0);
        Intent post = nextStarted(activity);
        assertEquals(DynamicInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("201", post.getStringExtra("id"));
        tapRow(feed, 2);
        // An article post opens a web page by url, not the moment screen.
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("reviews/detail?id=203"));
        tapRow(feed, 3);
        Intent film = nextStarted(activity);
        assertEquals(FilmInfoActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("101", film.getStringExtra("id"));

        // Top row: film 101, then activity 401.
        tapRow(top, 1);
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("activityDetail?itemId=401"));
        // The VIP banner needs a login.
        banners.getChildAt(0).performClick();
        // Without a login the tap opens the login screen instead.
        assertEquals(UserLoginActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void followFeedNeedsLoginThenShowsPostsOfFollowedUsers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(activity, HomeFragment.class).requireView();
        home.findViewById(R.id.tv_focus).performClick();
        // Before login the follow tab only opens the login screen.
        assertEquals(UserLoginActivity.class.getName(), startedScreen(activity));

        logIn("13800000001");
        home.findViewById(R.id.tv_focus).performClick();
        RecyclerView follows = home.findViewById(R.id.rv_attention);
        waitFor(() -> count(follows) == 6);
        // The follow list replaces the recommended feed, which is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rv_recommend).getVisibility());
        tapRow(follows, 0);
        Intent post = nextStarted(activity);
        assertEquals(DynamicInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("201", post.getStringExtra("id"));

        // User 2, followed, posts; a pull shows it first.
        logIn("13800000002");
        Map<String, Object> moment = new HashMap<>();
        moment.put("postType", 1);
        moment.put("content", "新的一天去看电影");
        // The post goes out under user 2's login as a moment (postType 1), before the test
        // switches back to user 1.
        HttpManager.getInstance().SERVICE.publish(moment).execute();
        logIn("13800000001");
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> count(follows) == 7);
        // The newest post leads the refreshed list.
        assertEquals("新的一天去看电影", rowText(follows, 0, R.id.tv_content));
    }

    @Test
    public void scanningFollowsTheCode() throws Exception {
        // Location too: a location request still unanswered would take the scanner's result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(activity, HomeFragment.class).requireView();

        // A postDetail link opens the post screen with the id taken from its query.
        Intent post = scan(activity, home, "https://h5.example/#/pages/postDetail?id=205");
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("205", post.getStringExtra("id"));
        Intent page = scan(activity, home, "https://h5.example/#/pages/other");
        // Any other link opens a web page with the scanned text as url.
        assertEquals("https://h5.example/#/pages/other", page.getStringExtra("url"));
        // A plain code is a ticket write-off code: it needs a login first.
        Intent login = scan(activity, home, "0000");
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn("13800000001");
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", "1001");
        params.put("type", "1");
        // As user 1, the test asks the backend for a bar code for ticket 1001; the first barcodes
        // row holds the code to scan.
        HttpManager.getInstance().SERVICE.getBarCode(params).execute();
        String code = backend.table("barcodes").get(0).get("code").getAsString();
        scan(activity, home, code);
        // The write-off page opens only after a backend answer, so the test waits for a started
        // intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String url = nextStarted(activity).getStringExtra("url");
        // The url carries the code together with the ticket's shop and names from the backend.
        assertTrue(url, url.contains("write-off?barCode=" + code + "&shopId=S01&ticketName=2D观影兑换券&shopName=光影艺术中心"));
    }

    private Intent scan(MainActivity activity, View home, String code) throws InterruptedException {
        // ClickUtil lets one tap a second through, by the wall clock.
        Thread.sleep(1000);
        home.findViewById(R.id.iv_scan).performClick();
        Intent scanner = nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's result is fed back as an activity result carrying the SCAN_RESULT extra
        // the screen reads.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // Returns what the screen started in answer to the code.
        return nextStarted(activity);
    }

    @Test
    public void bannerWithoutLinkDoesNothing() {
        // Banner b1 loses its link before the screen loads.
        backend.find("banners", "b1").remove("jumpUrl");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(activity, HomeFragment.class).requireView();
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        while (nextStarted(activity) != null) ;
        banners.getChildAt(0).performClick();
        assertNull(nextStarted(activity));
    }
}
