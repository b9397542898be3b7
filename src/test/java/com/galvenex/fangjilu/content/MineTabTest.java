/*
 * Drives the Mine tab of MainActivity against the test backend using ContentTest's helpers. Each
 * test logs in as a user, by phone number, before the activity is built, so the profile requests
 * go out as that user. openMine switches to the tab and returns the MineFragment view,
 * settingsPanel opens the more popup from it, and ticketCode makes a scannable barcode by calling
 * the HTTP service directly. The tests cover the profile figures and where each entry leads, the
 * merchant-only ticket check with a scan fed back as an activity result, a recreated activity, and
 * screens closed while answers are still pending.
 */
package com.galvenex.fangjilu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.MineFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.AboutUsActivity;
import com.galvenex.fangjilu.ui.BlackListActivity;
import com.galvenex.fangjilu.ui.DraftBoxActivity;
import com.galvenex.fangjilu.ui.FavouriteActivity;
import com.galvenex.fangjilu.ui.FilmScoreActivity;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.MyCouponActivity;
import com.galvenex.fangjilu.ui.MyDataActivity;
import com.galvenex.fangjilu.ui.MyFansActivity;
import com.galvenex.fangjilu.ui.NewsCenterActivity;
import com.galvenex.fangjilu.ui.NumberTicketsActivity;
import com.galvenex.fangjilu.ui.PointMappingListActivity;
import com.galvenex.fangjilu.ui.SettingActivity;
import com.galvenex.fangjilu.ui.TwitteActivity;
import com.galvenex.fangjilu.ui.UnVipActivity;
import com.galvenex.fangjilu.ui.VipActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.google.android.material.tabs.TabLayout;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.android.controller.ActivityController;

public class MineTabTest extends ContentTest {

    private static View openMine(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.tab_group)).getChildAt(3).performClick();
        return fragment(activity, MineFragment.class).requireView();
    }

    /** The scanner's permissions granted, user 1 has the code of ticket 1002 made: the code to scan. */
    private static String ticketCode() throws Exception {
        // Camera, storage and location are granted up front for the scanner. The code is made
        // while logged in as 13800000001, so callers log in again afterwards as whoever should
        // scan it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        logIn("13800000001");
        Map<String, Object> params = new HashMap<>();
        params.put("ticketId", "1002");
        // execute() runs the request synchronously, so the barcode row exists before it is read
        // back. Row 0 is taken, so this relies on the barcodes table holding no earlier code.
        HttpManager.getInstance().SERVICE.getBarCode(params).execute();
        return backend.table("barcodes").get(0).get("code").getAsString();
    }

    private static View settingsPanel(View mine) {
        mine.findViewById(R.id.iv_more).performClick();
        // Returns the content of the newest popup, so callers call this again for every tap rather
        // than reuse a view from an earlier popup.
        return latestPopup().getContentView();
    }

    @Test
    public void profileCountsWorksAndEveryEntry() {
        logIn("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMine(activity);
        waitFor(() -> text(mine, R.id.tv_nickname).startsWith("林远舟"));
        assertEquals("2", text(mine, R.id.tv_sample_num));
        assertEquals("11", text(mine, R.id.tv_fans_num));
        assertEquals("4", text(mine, R.id.tv_follow_num));
        assertEquals("会员中心", text(mine, R.id.mine_vip_tv));
        waitFor(() -> ((ViewFlipper) mine.findViewById(R.id.marquee_view)).getChildCount() == 4);
        waitFor(() -> "1".equals(text(mine, R.id.tv_orders_num)));
        waitFor(() -> mine.findViewById(R.id.news_center_point).getVisibility() == View.VISIBLE);

        // My works (211, 214) and liked works (207, 204).
        List<Fragment> tabs = fragment(activity, MineFragment.class).getChildFragmentManager().getFragments();
        // The child fragments are read by index: 0 is the works page and 1 is the liked page. Row
        // 1 is the second row of each list.
        RecyclerView works = tabs.get(0).requireView().findViewById(R.id.recycler_view);
        RecyclerView liked = tabs.get(1).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> count(works) == 2);
        assertEquals("仰望星空的理由", rowText(works, 1, R.id.tv_title));
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The liked list is counted only after its tab has been selected.
        waitFor(() -> count(liked) == 2);
        assertEquals("一条河流，一个时代", rowText(liked, 1, R.id.tv_title));

        // entries and screens are paired by index and must stay the same length. Follow and fans
        // both lead to MyFansActivity, so only the loop order tells those two taps apart.
        int[] entries = {R.id.tv_nickname, R.id.news_center, R.id.ll_follow, R.id.ll_fans, R.id.ll_judge, R.id.ll_twitte,
                R.id.vip, R.id.ll_my_digit};
        Class<?>[] screens = {MyDataActivity.class, NewsCenterActivity.class, MyFansActivity.class, MyFansActivity.class,
                FilmScoreActivity.class, TwitteActivity.class, VipActivity.class, NumberTicketsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(activity));
        }
        // The order entry is checked only through the "url" extra of the intent it starts, not by
        // a screen class.
        mine.findViewById(R.id.ll_my_order).performClick();
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("orderlist/orderlist"));

        // Each panel row is paired by index with panelScreens; rl_unregister is expected to open
        // SettingActivity.
        int[] panel = {R.id.rl_coupon, R.id.rl_favourite, R.id.rl_drafts, R.id.rl_icon_pointmapping, R.id.rl_black_list,
                R.id.rl_about_us, R.id.rl_unregister};
        Class<?>[] panelScreens = {MyCouponActivity.class, FavouriteActivity.class, DraftBoxActivity.class,
                PointMappingListActivity.class, BlackListActivity.class, AboutUsActivity.class, SettingActivity.class};
        for (int i = 0; i < panel.length; i++) {
            // A fresh popup is opened for every row, because settingsPanel returns the newest one.
            settingsPanel(mine).findViewById(panel[i]).performClick();
            assertEquals(panelScreens[i].getName(), startedScreen(activity));
        }
        // Only merchants verify tickets.
        waitFor(() -> !SPFUtil.getStringValue("userInfo").isEmpty());
        settingsPanel(mine).findViewById(R.id.rl_check).performClick();
        assertEquals("当前账户没有核销权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantWithoutMembershipVerifiesATicket() throws Exception {
        // The code is made as user 1 before switching to user 3, who then scans it.
        String code = ticketCode();

        logIn("13800000003");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = openMine(activity);
        // Waits for both the nickname and the stored userInfo, because the ticket check below is
        // tapped right after.
        waitFor(() -> text(mine, R.id.tv_nickname).startsWith("陈默") && !SPFUtil.getStringValue("userInfo").isEmpty());
        // "加入会员" marks user 3 as having no membership, which sends the vip entry to UnVipActivity
        // instead of VipActivity.
        assertEquals("加入会员", text(mine, R.id.mine_vip_tv));
        mine.findViewById(R.id.vip).performClick();
        assertEquals(UnVipActivity.class.getName(), startedScreen(activity));

        settingsPanel(mine).findViewById(R.id.rl_check).performClick();
        // For a merchant the check starts CaptureActivity. Its intent is answered with RESULT_OK
        // and the code under "SCAN_RESULT", as a finished scan would return it.
        Intent scanner = nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // The write-off page opens only after the ticket lookup answers, hence the wait for a
        // started activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String url = nextStarted(activity).getStringExtra("url");
        // The url must carry the scanned code together with the ticket's shop id, ticket name and
        // shop name. The url is passed as the assertion message, so a mismatch shows it.
        assertTrue(url, url.contains("write-off?barCode=" + code + "&shopId=S02&ticketName=IMAX观影兑换券&shopName=星河影城"));
    }

    @Test
    public void vipEntryBeforeTheProfileLoadsAndWorksTabsWhenRecreated() {
        logIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = openMine(controller.get());
        // This first tap comes before the profile has loaded, and nothing is asserted for it; only
        // the later tap, made once the nickname shows, must open VipActivity.
        mine.findViewById(R.id.vip).performClick();
        waitFor(() -> text(mine, R.id.tv_nickname).startsWith("林远舟"));
        mine.findViewById(R.id.vip).performClick();
        assertEquals(VipActivity.class.getName(), startedScreen(controller.get()));

        // recreate() rebuilds the activity and its fragments. The works page is then found by the
        // "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives its pages,
        // so this checks that the restored page still loads its list.
        controller.recreate();
        Fragment works = fragment(controller.get(), MineFragment.class).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        RecyclerView list = works.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 2);
        assertEquals("仰望星空的理由", rowText(list, 1, R.id.tv_title));
    }

    @Test
    public void closingBeforeTheProfileOrTicketAnswerArrivesIsSafe() throws Exception {
        // This test has no assertions: it passes as long as nothing throws.
        String code = ticketCode();

        logIn("13800000003");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        openMine(first.get());
        // The first activity is torn down right after the tab opens, and settle(500) gives the
        // profile request time to answer into a destroyed screen.
        first.pause().stop().destroy();
        settle(500);

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = openMine(second.get());
        waitFor(() -> text(mine, R.id.tv_nickname).startsWith("陈默") && !SPFUtil.getStringValue("userInfo").isEmpty());
        settingsPanel(mine).findViewById(R.id.rl_check).performClick();
        // The scan result goes in and the activity is destroyed at once, before the ticket lookup
        // answers. The final settle lets that late answer arrive.
        shadowOf(second.get()).receiveResult(nextStarted(second.get()), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        second.pause().stop().destroy();
        settle(500);
    }
}
