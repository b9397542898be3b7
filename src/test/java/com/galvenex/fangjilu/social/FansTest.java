/*
 * Covers the fans, following and block lists against the backend's follows and blacks tables.
 * Tests change relations either through the screens' buttons or directly through HttpManager's
 * service. They then check both the rows shown and the stored rows, using follows to count
 * matching follows rows. open builds MyFansActivity with a type extra, where 0 shows the fans list
 * and 1 shows the following list.
 */
package com.galvenex.fangjilu.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.BlackListActivity;
import com.galvenex.fangjilu.ui.MyFansActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

// Tall enough that the whole fans page is on screen: a row keeps the button state the adapter set on it.
@Config(qualifiers = "h2400dp")
public class FansTest extends AppTestBase {

    @Test
    public void fansPageFollowBackAndUnfollow() {
        logIn("13800000001");
        MyFansActivity fans = open(0);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        // Ten fans make the first page, and the load-more further down brings 11.
        waitFor(() -> count(list) == 10);
        // Newest fan first: 江枫 (12) is not followed back, 许知行 (5) is.
        assertEquals("江枫", rowText(list, 0, R.id.tv_name));
        assertEquals("关注", rowText(list, 0, R.id.tv_remove_follow));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_follow_state).getVisibility());
        assertEquals("许知行", rowText(list, 7, R.id.tv_name));
        assertEquals("移除关注", rowText(list, 7, R.id.tv_remove_follow));

        // Following back fan 12 writes exactly one follows row from user 1 to 12 and shows the
        // follow-state badge on that row.
        row(list, 0).findViewById(R.id.tv_remove_follow).performClick();
        waitFor(() -> "移除关注".equals(rowText(list, 0, R.id.tv_remove_follow)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_follow_state).getVisibility());
        assertEquals(1, follows("1", "12"));
        // Bound again (scrolled away and back), the row still shows the follow and unfollows on the next tap.
        list.getAdapter().notifyItemChanged(0);
        settle(300);
        assertEquals("移除关注", rowText(list, 0, R.id.tv_remove_follow));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_follow_state).getVisibility());
        // Row 7 was already followed back. Tapping it unfollows, the label returns to follow, and
        // no follows row from 1 to 5 remains.
        row(list, 7).findViewById(R.id.tv_remove_follow).performClick();
        waitFor(() -> "关注".equals(rowText(list, 7, R.id.tv_remove_follow)));
        assertEquals(0, follows("1", "5"));

        ((SmartRefreshLayout) fans.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(list) == 11);
        assertEquals("苏晚晴", rowText(list, 10, R.id.tv_name));
        // Tapping a row starts a screen whose userId extra is that fan's id, here "2".
        row(list, 10).performClick();
        assertEquals("2", nextStarted(fans).getStringExtra("userId"));

        // Following: 12 now first, 5 gone; no follow buttons in this list.
        MyFansActivity following = open(1);
        RecyclerView followList = following.findViewById(R.id.recycler_view);
        waitFor(() -> count(followList) == 4);
        assertEquals("江枫", rowText(followList, 0, R.id.tv_name));
        assertEquals(View.GONE, row(followList, 0).findViewById(R.id.tv_remove_follow).getVisibility());
    }

    @Test
    public void blackListShowsAndUnblocks() throws Exception {
        logIn("13800000001");
        // Blocking user 12 through the service before the screen opens leaves two blocked rows,
        // with 12 first.
        HttpManager.getInstance().SERVICE.blackList(Collections.singletonMap("userId", "12")).execute();
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 2);
        assertEquals("江枫", rowText(list, 0, R.id.tv_name));
        assertEquals("白露", rowText(list, 1, R.id.tv_name));
        row(list, 0).performClick();
        assertEquals("12", nextStarted(activity).getStringExtra("userId"));

        // Removing row 1 unblocks that user. The list reloads to one row, the blacks table drops
        // to one, and a toast confirms the removal.
        row(list, 1).findViewById(R.id.tv_remove).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertEquals("江枫", rowText(list, 0, R.id.tv_name));
        assertEquals(1, backend.table("blacks").size());
    }

    /**
     * The type extra picks which list the page shows.
     */
    private static MyFansActivity open(int type) {
        return Robolectric.buildActivity(MyFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("type", type)).setup().get();
    }

    /** How many times the store holds "fan follows following". */
    static long follows(String fan, String following) {
        // It counts matches rather than testing for one, so a duplicate follows row would count as
        // 2.
        return backend.table("follows").stream().filter(f -> f.get("fanUserId").getAsString().equals(fan)
                && f.get("followingUserId").getAsString().equals(following)).count();
    }

    @Test
    public void unblockingAfterLoadMoreListsFromTheFirstPageAgain() throws Exception {
        logIn("13800000001");
        // Ten blocks fill a first page of 10, so load-more finds exactly one more row.
        for (String id : new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10", "12"}) {
            HttpManager.getInstance().SERVICE.blackList(Collections.singletonMap("userId", id)).execute();
        }
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(list) == 11);
        // Removing one of 11 rows leaves 10 here, matching a first page of 10 after the list is
        // loaded again.
        row(list, 0).findViewById(R.id.tv_remove).performClick();
        waitFor(() -> count(list) == 10);
    }
}
