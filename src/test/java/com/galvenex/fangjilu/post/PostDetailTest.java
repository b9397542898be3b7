/*
 * Drives the post detail screen for post 201 as user 1 through loading, the read record, a like, a
 * rejected blank comment, a comment and a reply. Each action is followed by a wait on what the
 * screen shows or on the backend tables, since loading and sending finish after the tap. The reply
 * steps rely on the comment row's dialog having set the input's hint, which sending then resets.
 */
package com.galvenex.fangjilu.post;

import static com.galvenex.fangjilu.post.Ui.last;
import static com.galvenex.fangjilu.post.Ui.s;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.PostDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PostDetailTest extends AppTestBase {

    @Test
    public void loadsMarksReadLikesCommentsAndReplies() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("id", "201");
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        View screen = a.getWindow().getDecorView();
        // The author's name appearing marks the post as loaded; the image visibility checks after
        // it rely on that.
        waitFor(() -> "苏晚晴".equals(text(screen, R.id.tv_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_two).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_three).getVisibility());
        // Opening the post must store a read row that pairs user 1 with post 201.
        waitFor(() -> last(backend.table("reads"), r -> "1".equals(s(r, "userId")) && "201".equals(s(r, "postId"))) != null);
        RecyclerView comments = a.findViewById(R.id.rv_comments);
        waitFor(() -> count(comments) == 11);

        a.findViewById(R.id.zan).performClick();
        // One tap must bring both the shown count and the stored likeNum to 133.
        waitFor(() -> "133".equals(text(screen, R.id.tv_like_num)));
        assertEquals("133", s(backend.find("posts", "201"), "likeNum"));

        EditText input = a.findViewById(R.id.et_comment);
        // Whitespace-only text counts as empty: the toast appears and nothing is sent.
        input.setText("   ");
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("放映厅的灯光也很美");
        a.findViewById(R.id.tv_send).performClick();
        waitFor(() -> count(comments) == 12);
        // A plain comment is stored with type 1; the reply below gets type 2.
        assertEquals("1", s(last(backend.table("comments"), c -> "放映厅的灯光也很美".equals(s(c, "content"))), "type"));

        View second = row(comments, 1);
        // The name is read before the tap so the hint and the reply text can be checked against
        // it.
        String repliedTo = text(second, R.id.tv_comment_name);
        second.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply).performClick();
        assertEquals("回复@" + repliedTo, input.getHint().toString());
        input.setText("同感");
        a.findViewById(R.id.tv_send).performClick();
        waitFor(() -> count(comments) == 13);
        JsonObject reply = last(backend.table("comments"), c -> "同感".equals(s(c, "content")));
        assertEquals("2", s(reply, "type"));
        // replyUserId resolves, through the users table, to the commenter whose row was tapped.
        assertEquals(repliedTo, s(backend.find("users", s(reply, "replyUserId")), "nickName"));
        // The new reply shows at row 0, prefixed with the replied-to name.
        assertEquals("回复 @" + repliedTo + "：同感", text(row(comments, 0), R.id.tv_comment_content));
        assertEquals("说点什么吧…", input.getHint().toString());
    }
}
