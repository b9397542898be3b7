/*
 * Tests the post detail screen, DynamicInfoActivity, opened with the post id in the "id" extra,
 * against the test backend. The backend's tables are read directly to confirm each change. open
 * waits for the author's nickname before returning, follows looks up a fan-to-followed row, and
 * more opens the overflow popup and returns one of its rows. The tests cover comment paging and
 * likes, sending a comment, unfollowing and following again, deleting one's own post, reporting,
 * saving and blocking on another user's post, the login and empty-text checks on send, taps on a
 * post that never loads, and a destroyed detail screen during a later delete.
 */
package com.galvenex.fangjilu.post;

import static com.galvenex.fangjilu.post.Ui.last;
import static com.galvenex.fangjilu.post.Ui.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.ui.DynamicInfoActivity;
import com.galvenex.fangjilu.ui.FavouriteActivity;
import com.galvenex.fangjilu.ui.PostReportActivity;
import com.galvenex.fangjilu.ui.TwitteActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class DynamicInfoTest extends AppTestBase {

    private static DynamicInfoActivity open(String postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class).putExtra("id", postId);
        DynamicInfoActivity a = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        // The nickname is filled only from the loaded post, so callers can read post fields as
        // soon as this returns.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.dynamic_info_nickname).length() > 0);
        return a;
    }

    private static boolean follows(String fan, String following) {
        // Takes the last row matching both ids; a null result means no such follow exists.
        return last(backend.table("follows"), f -> fan.equals(s(f, "fanUserId")) && following.equals(s(f, "followingUserId"))) != null;
    }

    private static View more(DynamicInfoActivity a, int row) {
        // Each call opens a new popup, so callers use the returned row at once.
        a.findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(row);
    }

    @Test
    public void loadsPostPagesCommentsLikesOneAndSendsAComment() {
        logIn("13800000001");
        DynamicInfoActivity a = open("201");
        View screen = a.getWindow().getDecorView();
        assertEquals("苏晚晴", text(screen, R.id.dynamic_info_nickname));
        assertEquals("132", text(screen, R.id.dynamic_info_like_num));
        // The post's picture list holds two images.
        assertEquals(2, count(a.findViewById(R.id.dynamic_info_iv_list)));
        RecyclerView comments = a.findViewById(R.id.danamic_comment_recycler_view);
        waitFor(() -> count(comments) == 10);
        // 12 comments, one by a user that user 1 has blocked: the second page holds the last one.
        ((SmartRefreshLayout) a.findViewById(R.id.danamic_comment_refresh_layout)).autoLoadMore();
        waitFor(() -> count(comments) == 11);

        View row = row(comments, 0);
        // The like count is read before the tap. The wait compares against this text, and the
        // assertion then requires exactly one more.
        String likes = text(row, R.id.item_dynamic_comment_zan_num);
        row.findViewById(R.id.item_dynamic_comment_rl).performClick();
        waitFor(() -> !likes.equals(text(row, R.id.item_dynamic_comment_zan_num)));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(row, R.id.item_dynamic_comment_zan_num)));
        // After this tap, the backend holds exactly two type "4" likes from user 1.
        assertEquals(2, backend.table("likes").stream().filter(l -> "4".equals(s(l, "type")) && "1".equals(s(l, "userId"))).count());
        // Bound again (scrolled away and back), the row keeps the like.
        comments.getAdapter().notifyItemChanged(0);
        // settle(300) lets the rebind run before the row is read again.
        settle(300);
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(rowText(comments, 0, R.id.item_dynamic_comment_zan_num)));

        ((TextView) a.findViewById(R.id.danamic_comment_et)).setText("  同一家影院，我也去过  ");
        a.findViewById(R.id.danamic_comment_send).performClick();
        // Sending reloads the first page back to 10 rows, with the new comment first, and clears
        // the input field.
        waitFor(() -> count(comments) == 10 && text(screen, R.id.danamic_comment_et).isEmpty());
        assertEquals("201", s(last(backend.table("comments"), c -> "同一家影院，我也去过".equals(s(c, "content"))), "postId"));
        assertEquals("同一家影院，我也去过", text(row(comments, 0), R.id.item_dynamic_comment_content));
    }

    @Test
    public void unfollowsAMutualFollowAndFollowsAgain() {
        logIn("13800000001");
        TextView follow = open("201").findViewById(R.id.is_follow);
        // "互相关注" shows a mutual follow. Unfollowing changes the label to "关注" and removes the row
        // from user 1 to user 2; following again shows "已关注" rather than the mutual label.
        assertEquals("互相关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()) && !follows("1", "2"));
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()) && follows("1", "2"));
    }

    @Test
    public void morePopupDeletesOwnPostAndReportsBlocksOthers() {
        logIn("13800000001");
        DynamicInfoActivity own = open("202");
        more(own, R.id.ll_delete).performClick();
        // Deleting one's own post finishes the screen and removes post 202 from the backend.
        waitFor(own::isFinishing);
        assertNull(backend.find("posts", "202"));

        DynamicInfoActivity other = open("206");
        // On another user's post, the delete row is GONE.
        assertEquals(View.GONE, more(other, R.id.ll_delete).getVisibility());
        more(other, R.id.ll_report).performClick();
        Intent report = shadowOf(other).getNextStartedActivity();
        assertEquals(PostReportActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the post id, the author id 6 and type 0.
        assertEquals("206", report.getStringExtra("reportId"));
        assertEquals("6", report.getStringExtra("userId"));
        assertEquals(0, report.getIntExtra("type", -1));
        more(other, R.id.ll_stroage).performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // The block is confirmed with the dialog's negative button; a blacks row from user 1 to
        // user 6 is then waited for.
        more(other, R.id.ll_black_list).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> last(backend.table("blacks"), b -> "1".equals(s(b, "userId")) && "6".equals(s(b, "blackUserId"))) != null);
    }

    @Test
    public void sendNeedsLoginAndText() {
        DynamicInfoActivity a = open("206");
        // With no login, send opens UserLoginActivity.
        a.findViewById(R.id.danamic_comment_send).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000001");
        ((TextView) a.findViewById(R.id.danamic_comment_et)).setText("   ");
        a.findViewById(R.id.danamic_comment_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeThePostLoadsOrWhenItFailsDoNothing() {
        logIn("13800000001");
        // Post 999 is requested. The taps are made before any answer and again after settle(1000),
        // and none of them starts a screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class).putExtra("id", "999");
        DynamicInfoActivity a = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        int[] taps = {R.id.iv_more, R.id.dynamic_info_pic, R.id.is_follow};
        for (int id : taps) a.findViewById(id).performClick();
        settle(1000);
        for (int id : taps) a.findViewById(id).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aClosedPostScreenTakesNoPartInALaterDelete() throws Exception {
        logIn("13800000001");
        // Eleven moments are published synchronously as user 1, so the moments list needs a second
        // page.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> moment = new HashMap<>();
            moment.put("postType", 1);
            moment.put("content", "<p>动态 " + i + "</p>");
            HttpManager.getInstance().SERVICE.publish(moment).execute();
        }
        TwitteActivity moments = Robolectric.buildActivity(TwitteActivity.class).setup().get();
        RecyclerView list = moments.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class).putExtra("id", "202");
        // A detail screen for 202 is built and destroyed before the delete, so a closed screen
        // exists when the delete happens.
        Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().pause().stop().destroy();
        DynamicInfoActivity own = open("202");
        more(own, R.id.ll_delete).performClick();
        waitFor(own::isFinishing);
        // settle(500) lets the list's reload after the delete finish before paging.
        settle(500);
        // 11 moments are left: the list reloaded once, so the next page holds the 11th.
        ((SmartRefreshLayout) moments.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> count(list) == 11);
    }
}
