/*
 * Tests the films tab of the main screen: its grid, paged by load-more and narrowed by the type,
 * area and sort popups, its banners and top row, and what each tap starts. Two more tests cover
 * the fragment's lifecycle: a view rebuilt and then destroyed, and a media fragment whose answers
 * arrive before it has a view.
 */
package com.galvenex.fangjilu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.FilmFragment;
import com.galvenex.fangjilu.fragment.MediaFragment;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FilmsTabTest extends ContentTest {

    @Test
    public void gridPagesByTheChosenFilters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_group)).getChildAt(1).performClick();
        View films = fragment(activity, FilmFragment.class).requireView();
        RecyclerView grid = films.findViewById(R.id.rv_notification);
        RecyclerView top = films.findViewById(R.id.rv_navigation_film);
        // Ten films make a first page, and load-more brings the other two.
        waitFor(() -> count(grid) == 10 && count(top) == 3);
        assertEquals("综合排序", text(films, R.id.cb_sort));
        assertEquals("长河落日", rowText(grid, 0, R.id.tv_name));
        ((SmartRefreshLayout) films.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(grid) == 12);

        // The banner widget's first child is its pager, and each page is a child view; tapping the
        // second opens its link in the web view.
        ViewPager banners = (ViewPager) ((ViewGroup) films.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> banners.getChildCount() == 2);
        banners.getChildAt(1).performClick();
        Intent page = nextStarted(activity);
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url("/files/page/scifi-week.html"), page.getStringExtra("url"));
        tapRow(top, 0);
        assertEquals("104", nextStarted(activity).getStringExtra("id"));

        // Type 剧情, then area 中国大陆: films 101, 110 and 112 are left.
        choose(films, R.id.cb_type, "类型", 1);
        // Type alone leaves six films, and adding the area leaves three.
        waitFor(() -> count(grid) == 6);
        assertEquals("剧情", text(films, R.id.cb_type));
        choose(films, R.id.cb_hood, "地区", 1);
        waitFor(() -> count(grid) == 3);
        // Option 3 of the sort popup puts the three films in the order checked below.
        choose(films, R.id.cb_sort, "排序", 3);
        waitFor(() -> "归途".equals(rowText(grid, 0, R.id.tv_name)));
        assertEquals("城南旧梦", rowText(grid, 1, R.id.tv_name));
        assertEquals("长河落日", rowText(grid, 2, R.id.tv_name));
        tapRow(grid, 1);
        Intent film = nextStarted(activity);
        assertEquals(FilmInfoActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("112", film.getStringExtra("id"));

        // No film matches 科幻 from 中国大陆.
        choose(films, R.id.cb_type, "类型", 7);
        // The area choice is kept when the type changes, so the pair matches nothing and the empty
        // view shows.
        waitFor(() -> count(grid) == 0);
        assertEquals(View.VISIBLE, films.findViewById(R.id.no_data_container).getVisibility());

        films.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), startedScreen(activity));
        // The playable filter needs a login.
        films.findViewById(R.id.cb_broad).performClick();
        assertEquals(UserLoginActivity.class.getName(), startedScreen(activity));
    }

    /**
     * Opens a filter popup by tapping its box, checks by title that the right popup opened, then
     * taps the option row by its index in the popup's list.
     */
    private static void choose(View films, int box, String title, int option) {
        films.findViewById(box).performClick();
        PopupWindow popup = latestPopup();
        assertEquals(title, text(popup.getContentView(), R.id.iv_title));
        tapRow(popup.getContentView().findViewById(R.id.rv_list), option);
    }

    @Test
    public void bannerWithoutLinkAndViewRebuiltOrGone() {
        // The banner loses its link in the backend before the screen loads, so the tab receives it
        // without one.
        backend.find("banners", "b5").remove("jumpUrl");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        ((ViewGroup) activity.findViewById(R.id.tab_group)).getChildAt(1).performClick();
        FilmFragment films = fragment(activity, FilmFragment.class);
        ViewPager banners = (ViewPager) ((ViewGroup) films.requireView().findViewById(R.id.xbanner)).getChildAt(0);
        waitFor(() -> banners.getChildCount() == 2);
        // A banner without a link does nothing.
        while (nextStarted(activity) != null) ;
        banners.getChildAt(0).performClick();
        assertNull(nextStarted(activity));

        // The view is let go and made again, as a pager does with a page out of reach; then the screen closes.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching destroys the fragment's view but keeps the fragment; attaching then builds a
        // fresh view from the same instance.
        fragments.beginTransaction().detach(films).commitNow();
        fragments.beginTransaction().attach(films).commitNow();
        screen.pause().stop().destroy();
        // Destroying the screen must leave the fragment unregistered from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(films));
    }

    @Test
    public void mediaAnswersBeforeItsViewThenShown() {
        // The fragment asks as it is made; the answers come before it has a view.
        MediaFragment media = new MediaFragment();
        // Settle lets the requests made in the constructor answer before the fragment is added.
        settle(1000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, media).commitNow();
        RecyclerView top = media.requireView().findViewById(R.id.rv_navigation);
        // The top row must show the three early answers once the view exists.
        waitFor(() -> count(top) == 3);
    }
}
