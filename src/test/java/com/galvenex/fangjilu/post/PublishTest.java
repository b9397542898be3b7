/*
 * Exercises the publish screen end to end: articles with images, topics and goods, film reviews,
 * video uploads and drafts kept in the draft box. Helpers drive the screen as a user would: write
 * fills the title and the first text block, pick and answerPicker play the screens it starts for a
 * result and hand the answers back, and publish taps and returns the newest stored post. Pickers
 * must be answered in the order the screen started them, since each helper takes the next started
 * activity. Most steps wait on the screen or the backend tables because images, uploads and drafts
 * load or save after the tap.
 */
package com.galvenex.fangjilu.post;

import static com.galvenex.fangjilu.post.Ui.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.richtext.RichTextEditor;
import com.galvenex.fangjilu.ui.DraftBoxActivity;
import com.galvenex.fangjilu.ui.HotTopicActivity;
import com.galvenex.fangjilu.ui.PublishActivity;
import com.galvenex.fangjilu.ui.SearchGoodsActivity;
import com.galvenex.fangjilu.ui.SearchMediaActivity;
import com.galvenex.fangjilu.ui.SearchTopicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class PublishTest extends AppTestBase {

    private static PublishActivity open(Intent start) {
        // Builds the screen through its full start-up, so the returned activity is resumed and
        // visible.
        return Robolectric.buildActivity(PublishActivity.class, start).setup().get();
    }

    /** Writes into the editor's text block, the cursor left at its end as after typing. */
    private static void write(PublishActivity a, String title, String text) {
        ((EditText) a.findViewById(R.id.et_new_title)).setText(title);
        RichTextEditor editor = a.findViewById(R.id.et_new_content);
        // The editor's first child holds the first text block as its own first child; the casts
        // fail if that layout changes.
        EditText block = (EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0);
        block.setText(text);
        // With the cursor at the end, a later image goes in after the text, so the article content
        // starts with the text and then the first img tag.
        block.setSelection(text.length());
    }

    /** Runs the picker the caller started for a result: searches, waits for the results, taps one, hands the answer back. */
    private static <T extends Activity> void pick(Activity caller, Class<T> picker, String search, int results, int row) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The caller must have started exactly this picker next; an earlier unanswered request
        // would fail here.
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // The picker is built from the intent the caller sent, so it sees the same extras.
        T screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_search_results);
        // The list the topic picker opens with (hot topics) comes first.
        if (picker == SearchTopicActivity.class) waitFor(() -> count(list) > 0);
        ((EditText) screen.findViewById(R.id.et_search)).setText(search);
        // Results load after the text changes; waiting for the exact count keeps the tap off a
        // list still filling.
        waitFor(() -> count(list) == results);
        row(list, row).performClick();
        // The tap alone must finish the picker; its result code and intent are read from it below.
        assertTrue(screen.isFinishing());
        // Delivers the picker's answer to the caller as the system would, which runs the caller's
        // result handling.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Answers the system picker the editor opened with this file. */
    private static void answerPicker(PublishActivity a, int requestCode, File file) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // Images are asked for with request code 23 and videos with 200, as the callers below pass
        // them.
        assertEquals(requestCode, started.requestCode);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void insertImage(PublishActivity a, String name) throws Exception {
        RichTextEditor editor = a.findViewById(R.id.et_new_content);
        // Counted before the tap, since the image reaches the editor only after the picked file is
        // handled.
        int images = images(editor);
        a.findViewById(R.id.iv_image_action).performClick();
        // The picked file is first fetched from the backend into the external cache, then handed
        // over as a file URI.
        answerPicker(a, 23, Ui.file(backend.url("/files/" + name), name));
        waitFor(() -> images(editor) == images + 1);
    }

    private static int images(RichTextEditor editor) {
        int n = 0;
        // Only image entries carry an imagePath; text blocks leave it null.
        for (RichTextEditor.EditData d : editor.buildEditData()) if (d.imagePath != null) n++;
        return n;
    }

    /** Picks a video (the host can't decode one: its first frame is given to the retriever) and waits for the upload. */
    private static JsonObject pickVideo(PublishActivity a, String name) throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 64 * 1024 zero bytes make a file of 65536 bytes, the size the upload row must
            // record.
            out.write(new byte[64 * 1024]);
        }
        // The frame is keyed by the file's absolute path, the same path the picked URI names, so
        // the screen can take a cover from it.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getAbsolutePath()), 0, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        a.findViewById(R.id.iv_video_action).performClick();
        answerPicker(a, 200, video);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_video_area).getVisibility());
        // Publishing is off while the upload runs and comes back on when it ends, which the wait
        // below relies on.
        assertTrue(!a.findViewById(R.id.tv_publish).isEnabled());
        waitFor(() -> a.findViewById(R.id.tv_publish).isEnabled());
        List<JsonObject> videos = backend.table("videos");
        // The newest row of the videos table is the one this pick uploaded.
        JsonObject uploaded = videos.get(videos.size() - 1);
        assertEquals(name, s(uploaded, "fileName"));
        assertEquals("65536", s(uploaded, "size"));
        return uploaded;
    }

    /** Publish takes a tap only a second (wall clock) after the last one it took. */
    private static JsonObject publish(PublishActivity a) throws InterruptedException {
        // Sleeping first means the tap never falls within a second of an earlier accepted one;
        // tests that tap publish themselves sleep too.
        Thread.sleep(1000);
        a.findViewById(R.id.tv_publish).performClick();
        // The screen finishes once the post is stored, so the newest row of posts is the one just
        // sent.
        waitFor(a::isFinishing);
        List<JsonObject> posts = backend.table("posts");
        return posts.get(posts.size() - 1);
    }

    @Test
    public void publishesAnArticleWithImagesATopicAndGoods() throws Exception {
        logIn("13800000001");
        PublishActivity a = open(new Intent());
        assertEquals("撰写文章", text(a.getWindow().getDecorView(), R.id.top_bar_titile));
        // An empty editor is refused before anything is sent.
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请编写一些内容吧", ShadowToast.getTextOfLatestToast());

        write(a, "老影院巡礼", "第一站：城南。");
        insertImage(a, "pick1.png");
        insertImage(a, "pick2.png");
        // The topic search returns one topic and row 0 is taken.
        a.findViewById(R.id.iv_sharp).performClick();
        pick(a, SearchTopicActivity.class, "影院", 1, 0);
        assertEquals(1, count(a.findViewById(R.id.rv_topic)));
        a.findViewById(R.id.iv_goods).performClick();
        // The goods search returns two items and the second is picked; its title then shows on the
        // publish screen.
        pick(a, SearchGoodsActivity.class, "海报", 2, 1);
        assertEquals("无声证人 艺术海报", text(a.getWindow().getDecorView(), R.id.tv_title));

        JsonObject post = publish(a);
        assertEquals("2", s(post, "postType"));
        assertEquals("老影院巡礼", s(post, "title"));
        // The text comes first and the first image follows it in the same paragraph, because write
        // left the cursor at the text's end.
        assertTrue(s(post, "content").startsWith("<p>第一站：城南。<img src=\""));
        assertEquals(2, post.getAsJsonArray("postImgList").size());
        assertEquals("[\"影院日记\"]", post.getAsJsonArray("topicList").toString());
        // The second goods result is item 416.
        assertEquals("416", s(post.getAsJsonArray("items").get(0).getAsJsonObject(), "id"));
        // Both images went up compressed (the Luban stand-in writes JPEGs) in the editor's dict.
        assertEquals(2, backend.table("uploads").stream().filter(u -> "POST".equals(s(u, "dict")) && s(u, "fileName").endsWith(".jpg")).count());
    }

    @Test
    public void publishesAReviewOfAPickedFilmOnlyWithAScore() throws Exception {
        logIn("13800000001");
        PublishActivity a = open(new Intent());
        a.findViewById(R.id.iv_film_action).performClick();
        pick(a, SearchMediaActivity.class, "星际", 1, 0);
        assertEquals("星际信使", text(a.getWindow().getDecorView(), R.id.tv_movie_name));
        write(a, "", "父女隔着时空的对话。");
        // Counted so the refused tap below can be shown to store nothing.
        int before = backend.table("posts").size();
        Thread.sleep(1000);
        a.findViewById(R.id.tv_publish).performClick();
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        // Gives any request time to land before checking that no post was added.
        settle(500);
        assertEquals(before, backend.table("posts").size());

        ((RatingBar) a.findViewById(R.id.rb_score)).setRating(4.5f);
        JsonObject post = publish(a);
        assertEquals("3", s(post, "postType"));
        assertEquals("104", s(post, "movieId"));
        // A rating of 4.5 stars is stored as 9.0, twice the stars.
        assertEquals("9.0", s(post, "movieScore"));
    }

    @Test
    public void uploadsAPickedVideoAndPublishesItUnlessRemoved() throws Exception {
        logIn("13800000001");
        PublishActivity a = open(new Intent());
        write(a, "山里的一天", "一路向西。");
        // Written before the pick, because the upload row takes its title from the title field as
        // it stands then.
        JsonObject video = pickVideo(a, "trip.mp4");
        assertEquals("山里的一天", s(video, "title"));
        JsonObject post = publish(a);
        // The post takes the video's id, address and cover from the upload row.
        assertEquals(s(video, "id"), s(post, "videoId"));
        assertEquals(s(video, "uploadAddress"), s(post, "videoUrl"));
        assertEquals(s(video, "coverUrl"), s(post, "videoCover"));

        PublishActivity b = open(new Intent());
        write(b, "", "还是不放视频了。");
        pickVideo(b, "trip2.mp4");
        // Removing the video after its upload leaves the post without a videoId.
        b.findViewById(R.id.iv_remove_video).performClick();
        assertEquals(View.GONE, b.findViewById(R.id.rl_video_area).getVisibility());
        assertNull(s(publish(b), "videoId"));
    }

    @Test
    public void hotTopicPickerReturnsTheTappedTopic() {
        HotTopicActivity hot = Robolectric.buildActivity(HotTopicActivity.class).setup().get();
        RecyclerView rows = hot.findViewById(R.id.rv_tops);
        // Eight hot topics load; the third, row 2, is the one tapped.
        waitFor(() -> count(rows) == 8);
        row(rows, 2).performClick();
        assertEquals(HotTopicActivity.RESULT_TOPIC, shadowOf(hot).getResultCode());
        assertEquals("影院日记", shadowOf(hot).getResultIntent().getStringExtra("topicTitle"));
        assertEquals("803", shadowOf(hot).getResultIntent().getStringExtra("topicId"));
    }

    /** Writes a draft, leaves by back and keeps it in the draft box. */
    private static void saveDraft(Intent start, String title, String text, String image) throws Exception {
        PublishActivity a = open(start);
        write(a, title, text);
        if (image != null) insertImage(a, image);
        backAndSave(a);
    }

    private static View draftRow(DraftBoxActivity box, String title) {
        RecyclerView rows = box.findViewById(R.id.recycler_view);
        // Rows are found through their view holders, which exist only once laid out, hence the
        // short settle.
        settle(100);
        for (int i = 0; i < count(rows); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The row's content view is the part that takes taps and long presses; null comes back
            // when no row has the title.
            if (title.equals(text(row, R.id.tv_title))) return row.findViewById(R.id.content);
        }
        return null;
    }

    @Test
    public void keepsDraftsDeletesOneByLongPressAndPublishesTheOtherFromTheDraftBox() throws Exception {
        logIn("13800000001");
        // The film extras make the draft a review of film 101; the later publish checks the film
        // survives saving and reopening.
        Intent fromFilm = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("movieCover", backend.url("/files/film101.png")).putExtra("movieId", "101").putExtra("movieName", "长河落日");
        saveDraft(fromFilm, "渡口", "第二次看。", "pick3.png");
        saveDraft(new Intent(), "随笔", "无题。", null);

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        assertEquals(2, count(box.findViewById(R.id.recycler_view)));
        // A long press by touch asks before deleting and opens nothing.
        View plain = draftRow(box, "随笔");
        // Cleared so the null check below sees only what the long press started.
        shadowOf(box).clearNextStartedActivities();
        long down = SystemClock.uptimeMillis();
        // A down held past the long-press timeout and then an up at the same point acts as a long
        // press by touch.
        plain.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(ViewConfiguration.getLongPressTimeout() + 200);
        plain.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        settle(200);
        // The long press opens no draft; it only shows the confirmation dialog whose positive
        // button deletes.
        assertNull(shadowOf(box).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(box.findViewById(R.id.recycler_view)) == 1);

        draftRow(box, "渡口").performClick();
        Intent reopen = shadowOf(box).getNextStartedActivity();
        // Opening a draft finishes the draft box, and the started intent reopens the publish
        // screen on that draft.
        assertTrue(box.isFinishing());
        PublishActivity a = open(reopen);
        assertEquals("渡口", text(a.getWindow().getDecorView(), R.id.et_new_title));
        assertEquals("长河落日", text(a.getWindow().getDecorView(), R.id.tv_movie_name));
        RichTextEditor editor = a.findViewById(R.id.et_new_content);
        // The draft's image loads back after the screen opens, so it is waited for.
        waitFor(() -> images(editor) == 1);
        assertEquals("第二次看。", editor.buildEditData().get(0).inputStr);

        ((RatingBar) a.findViewById(R.id.rb_score)).setRating(4f);
        // A review needs a score to publish, hence the rating set first.
        JsonObject post = publish(a);
        assertEquals("渡口", s(post, "title"));
        assertEquals("101", s(post, "movieId"));
        assertEquals(1, post.getAsJsonArray("postImgList").size());
        // A published draft leaves the draft box.
        DraftBoxActivity after = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        // Both drafts are gone, one deleted and one published, so the empty view shows.
        assertEquals(0, count(after.findViewById(R.id.recycler_view)));
        assertEquals(View.VISIBLE, after.findViewById(R.id.no_data_container).getVisibility());
    }

    /** Opens the draft with this title from the draft box, its content loaded. */
    private static PublishActivity reopen(String title, String text) {
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        draftRow(box, title).performClick();
        PublishActivity a = open(shadowOf(box).getNextStartedActivity());
        RichTextEditor editor = a.findViewById(R.id.et_new_content);
        // The draft's content loads after start-up; the first block's text matching marks it
        // loaded.
        waitFor(() -> !editor.buildEditData().isEmpty() && text.equals(editor.buildEditData().get(0).inputStr));
        return a;
    }

    private static void backAndSave(PublishActivity a) {
        // Back with content shows a dialog whose positive button saves the draft and closes the
        // screen.
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
    }

    @Test
    public void aDraftLeftUnchangedClosesAndARemovedFilmStaysRemoved() throws Exception {
        logIn("13800000001");
        Intent fromFilm = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("movieCover", backend.url("/files/film101.png")).putExtra("movieId", "101").putExtra("movieName", "长河落日");
        saveDraft(fromFilm, "渡口", "第二次看。", null);
        // The reopened draft goes back through the save dialog unchanged, and the screen must
        // still finish.
        backAndSave(reopen("渡口", "第二次看。"));

        PublishActivity b = reopen("渡口", "第二次看。");
        // The film is removed before saving; reopening must not bring it back from the draft.
        b.findViewById(R.id.iv_remove_movie).performClick();
        write(b, "渡口", "第三次看。");
        backAndSave(b);
        assertEquals(View.GONE, reopen("渡口", "第三次看。").findViewById(R.id.rl_movie_area).getVisibility());
    }

    @Test
    public void aVideoOfAnyExtensionIsKeptAndAFailedUploadAfterARemovedOneReleasesTheScreen() throws Exception {
        logIn("13800000001");
        PublishActivity a = open(new Intent());
        write(a, "", "一路向西。");
        // An upper-case, non-mp4 extension is still taken as a video and uploaded.
        pickVideo(a, "TRIP.3GP");
        a.findViewById(R.id.iv_remove_video).performClick();
        // The next video's upload fails: the file is gone when it is sent.
        File gone = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gone.mp4");
        try (FileOutputStream out = new FileOutputStream(gone)) {
            out.write(new byte[1024]);
        }
        // The frame is registered so the pick itself succeeds; only the upload meets the missing
        // file.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(gone.getAbsolutePath()), 0, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        a.findViewById(R.id.iv_video_action).performClick();
        answerPicker(a, 200, gone);
        // Taken right after the pick, while the upload's loading dialog is the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Deleting the file before the upload reads it makes the upload fail.
        assertTrue(gone.delete());
        waitFor(() -> a.findViewById(R.id.tv_publish).isEnabled());
        // After the failure the dialog is gone and publishing is back on, so the screen is not
        // left blocked.
        assertTrue(!loading.isShowing());
        // Neither the failed upload nor the removed one before it leaves a videoId on the post.
        assertNull(s(publish(a), "videoId"));
    }

    @Test
    public void keepsTheDraftOfAReviewOfAFilmWithNoCover() throws Exception {
        logIn("13800000001");
        // No movieCover extra is given; the draft must still be saved and listed.
        saveDraft(new Intent().putExtra("movieId", "101").putExtra("movieName", "长河落日"), "渡口", "第二次看。", null);
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        assertEquals(1, count(box.findViewById(R.id.recycler_view)));
    }
}
