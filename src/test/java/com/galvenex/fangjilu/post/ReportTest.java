/*
 * Checks the report screen for each kind of target it is opened for: a post, a film, a user and a
 * comment. The type, reportId, userId and commentId extras decide which stored field names the
 * target. open waits for the seven reasons, and submit ticks one, writes the description, submits
 * and returns the newest stored report.
 */
package com.galvenex.fangjilu.post;

import static com.galvenex.fangjilu.post.Ui.s;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.PostReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ReportTest extends AppTestBase {

    /** Opens the report screen with the extras its callers give and waits for the reasons. */
    private static PostReportActivity open(int type, String reportId, String userId, String commentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostReportActivity.class)
                .putExtra("type", type).putExtra("reportId", reportId).putExtra("userId", userId).putExtra("commentId", commentId);
        PostReportActivity a = Robolectric.buildActivity(PostReportActivity.class, intent).setup().get();
        // Seven reasons load before any row can be tapped.
        waitFor(() -> count(a.findViewById(R.id.recycler_view)) == 7);
        return a;
    }

    /** Ticks a reason, writes the description, submits; returns the report the stand-in stored. */
    private static JsonObject submit(PostReportActivity a, int reason, String content) {
        row(a.findViewById(R.id.recycler_view), reason).performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
        a.findViewById(R.id.submit).performClick();
        // A successful report finishes the screen, after which the newest row of reports is this
        // one.
        waitFor(a::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> reports = backend.table("reports");
        return reports.get(reports.size() - 1);
    }

    @Test
    public void reportsAPostWithReasonAndDescription() {
        logIn("13800000001");
        PostReportActivity a = open(0, "206", "6", null);
        RecyclerView reasons = a.findViewById(R.id.recycler_view);
        assertEquals("垃圾广告", text(row(reasons, 3), R.id.tv_content));
        // A reason ticked and tapped again is unticked: none is chosen.
        row(reasons, 3).performClick();
        row(reasons, 3).performClick();
        a.findViewById(R.id.submit).performClick();
        // With no reason ticked the submit is refused with a toast.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());

        JsonObject report = submit(a, 3, "反复发同一条广告");
        // The counter shows the description's 8 characters out of 200.
        assertEquals("8/200", text(a.getWindow().getDecorView(), R.id.tv_count));
        // The reporter is the logged-in user, not the userId extra of 6.
        assertEquals("1", s(report, "userId"));
        assertEquals("206", s(report, "postId"));
        // Reason row 3 is stored as reportId 4, its position plus one.
        assertEquals("4", s(report, "reportId"));
        assertEquals("反复发同一条广告", s(report, "content"));
        // The report raises post 206's reportNum to 1.
        assertEquals("1", s(backend.find("posts", "206"), "reportNum"));
    }

    @Test
    public void reportsAFilmAUserAndAComment() {
        logIn("13800000001");
        // The film page's popup: type 2, the film id, no user.
        assertEquals("104", s(submit(open(2, "104", "", null), 5, ""), "movieId"));
        // A user: type 1, no post, the user's id.
        assertEquals("12", s(submit(open(1, "", "12", null), 4, ""), "reportedUserId"));
        // A comment from the web page: its post, the comment, the page's type.
        JsonObject comment = submit(open(0, "201", null, "301"), 6, "");
        // A null userId extra still lets the comment report through with its comment and post ids.
        assertEquals("301", s(comment, "commentId"));
        assertEquals("201", s(comment, "postId"));
    }
}
