/*
 * Exercises the quality tab of MainActivity, child index 2 of the tab group, against the test
 * backend. The tests read the activity list with its category tabs, banners, paging and city
 * popup, and then the shop panel. They also check that a distance shows only once a last known
 * location is set, and they cover a city pick or pull made while a list is still loading,
 * including on a QualityFragment hosted alone and held at STARTED. Several tests change backend
 * rows before the activity is built, so that the first requests already see the change.
 */
package com.galvenex.fangjilu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.event.SelEvent2;
import com.galvenex.fangjilu.fragment.QualityFragment;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.ShopCategoryQueryActivity;
import com.galvenex.fangjilu.ui.ShopGoodsListActivity;
import com.galvenex.fangjilu.ui.ShopSearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class QualityTabTest extends ContentTest {

    private static View openQuality(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.tab_group)).getChildAt(2).performClick();
        return fragment(activity, QualityFragment.class).requireView();
    }

    @Test
    public void activitiesByCategoryAndCityThenShop() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View quality = openQuality(activity);
        RecyclerView list = quality.findViewById(R.id.recycler_view);
        TabLayout tabs = quality.findViewById(R.id.tabLayout);
        // With no login, the tab row holds 全部 plus four categories, and the first page holds 10 of
        // the 12 activities.
        waitFor(() -> tabs.getTabCount() == 5 && count(list) == 10);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("观影团", tabs.getTabAt(2).getText().toString());
        // The banner's first child is taken as its ViewPager, and its adapter counts the two
        // banners.
        ViewPager banners = (ViewPager) ((ViewGroup) quality.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        ((SmartRefreshLayout) quality.findViewById(R.id.refresh_layout)).autoLoadMore();
        // One load-more brings in the last two rows, taking the list from 10 to 12.
        waitFor(() -> count(list) == 12);

        // City 上海 (activities 403 and 407), then the tab 观影团 (407).
        quality.findViewById(R.id.tv_city).performClick();
        // The city list sits in the newest popup. Row 2 is the city that tv_city then shows as 上海,
        // after trimming.
        RecyclerView cities = latestPopup().getContentView().findViewById(R.id.rv_list);
        waitFor(() -> count(cities) == 5);
        tapRow(cities, 2);
        waitFor(() -> count(list) == 2);
        assertEquals("上海", text(quality, R.id.tv_city).trim());
        tabs.getTabAt(2).select();
        // The category tab narrows the city's list from 2 rows to 1, so city and category filter
        // together.
        waitFor(() -> count(list) == 1);
        assertEquals("动画电影亲子观影", rowText(list, 0, R.id.tv_name));
        tapRow(list, 0);
        // An activity row opens a web page whose url ends with that activity's id.
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("activityDetail?itemId=407"));
        // No 影人讲座 in 上海.
        tabs.getTabAt(4).select();
        // An empty result, here a category with no entries in the chosen city, shows
        // no_data_container.
        waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, quality.findViewById(R.id.no_data_container).getVisibility());

        // The mall is on (config mallShow 1): the shop opens.
        waitFor(() -> quality.findViewById(R.id.tv_shop).getVisibility() == View.VISIBLE);
        quality.findViewById(R.id.tv_shop).performClick();
        RecyclerView entries = quality.findViewById(R.id.recycler_view_shop_recommend);
        RecyclerView goods = quality.findViewById(R.id.recycler_view_shop);
        // The shop panel fills two lists, four category entries and five goods, and both are
        // waited for before any tap.
        waitFor(() -> count(entries) == 4 && count(goods) == 5);
        tapRow(entries, 0);
        Intent category = nextStarted(activity);
        assertEquals(ShopGoodsListActivity.class.getName(), category.getComponent().getClassName());
        // A category entry passes its name and front category id as string extras to
        // ShopGoodsListActivity.
        assertEquals("影视周边", category.getStringExtra("itemName"));
        assertEquals("910", category.getStringExtra("frontCategoryId"));
        tapRow(goods, 1);
        // A goods row opens a web page whose url carries the goods id and source=2.
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("goodsdetail?id=414&source=2"));
        quality.findViewById(R.id.shop_more_rl).performClick();
        assertEquals(ShopCategoryQueryActivity.class.getName(), startedScreen(activity));
        quality.findViewById(R.id.shopping_cart).performClick();
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("pages/cart/cart"));
        quality.findViewById(R.id.iv_search).performClick();
        assertEquals(ShopSearchActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void activityDistanceShowsOnlyWithAFix() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openQuality(activity).findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 10);
        // Without location permission or a fix, the first row's distance is GONE.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_distance).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is set as the last known GPS location after the permissions are granted. A new
        // MainActivity is then built, so the list is requested again with the fix available.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.46);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list2 = openQuality(again).findViewById(R.id.recycler_view);
        waitFor(() -> count(list2) == 10);
        assertEquals(View.VISIBLE, row(list2, 0).findViewById(R.id.tv_distance).getVisibility());
    }

    @Test
    public void pullOrCityPickWhileAListIsOnItsWay() {
        // b7 loses its jumpUrl before the activity starts, so the banner built from it has no
        // link.
        backend.find("banners", "b7").remove("jumpUrl");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View quality = openQuality(activity);
        RecyclerView list = quality.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 10);
        ViewPager banners = (ViewPager) ((ViewGroup) quality.findViewById(R.id.xbanner)).getChildAt(0);
        // Waits for both banner pages to exist as pager children, because the click goes to child
        // 0.
        waitFor(() -> banners.getChildCount() == 2);
        // A banner without a link does nothing.
        while (nextStarted(activity) != null) ;
        banners.getChildAt(0).performClick();
        assertNull(nextStarted(activity));
        // A row tapped after the city is picked, before its list comes, is gone: nothing opens.
        View first = row(list, 0);
        quality.findViewById(R.id.tv_city).performClick();
        RecyclerView cities = latestPopup().getContentView().findViewById(R.id.rv_list);
        waitFor(() -> count(cities) == 5);
        tapRow(cities, 2);
        first.performClick();
        assertNull(nextStarted(activity));
        // The 上海 list of two rows arrives afterwards, showing the pick itself went through.
        waitFor(() -> count(list) == 2);

        // A pull and a city picked before the tabs have come: the tabs, once they come, list that city.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // QualityFragment is hosted on a plain FragmentActivity and capped at STARTED, so it is
        // not resumed while the pull and the city event happen.
        QualityFragment early = new QualityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early)
                .setMaxLifecycle(early, Lifecycle.State.STARTED).commitNow();
        ((SmartRefreshLayout) early.requireView().findViewById(R.id.refresh_layout)).autoRefresh();
        // settle(2500) lets the refresh answer arrive while the fragment is only started.
        settle(2500);
        // The city is picked by posting SelEvent2 on the default EventBus.
        EventBus.getDefault().post(new SelEvent2("上海"));
        // The fragment is then raised to RESUMED, and its list must hold the two 上海 activities,
        // the same count seen in the first test.
        host.getSupportFragmentManager().beginTransaction().setMaxLifecycle(early, Lifecycle.State.RESUMED).commitNow();
        RecyclerView earlyList = early.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> count(earlyList) == 2);
    }

    @Test
    public void noActivityCategoryLeavesTheAllTab() {
        // Category 900's showStatus is set to "0" before the activity loads. The tab row then
        // keeps only 全部, while the list still shows 10 rows.
        backend.find("categories", "900").addProperty("showStatus", "0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View quality = openQuality(activity);
        TabLayout tabs = quality.findViewById(R.id.tabLayout);
        RecyclerView list = quality.findViewById(R.id.recycler_view);
        waitFor(() -> tabs.getTabCount() == 1 && count(list) == 10);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
    }
}
