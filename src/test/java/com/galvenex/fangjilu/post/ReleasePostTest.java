/*
 * Walks the community post screen as user 1: the profile and community header, hot topic tags, a
 * topic created in the search picker, two picked images with preview, and publishing. Tag taps,
 * the topic picker's result and the image picker's listener all add to the chosen topics and
 * picture lists that the stored post is checked against. The image picker is answered by calling
 * its static result listener directly, since no picker screen runs.
 */
package com.galvenex.fangjilu.post;

import static com.galvenex.fangjilu.post.Ui.s;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.PhotoViewActivity;
import com.galvenex.fangjilu.ui.ReleasePostActivity;
import com.galvenex.fangjilu.ui.SearchTopicActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class ReleasePostTest extends AppTestBase {

    /** A picked image as the picker hands it back (small images stay uncompressed). */
    private static LocalMedia picked(String name) throws Exception {
        LocalMedia media = new LocalMedia();
        // Only the path is set; the screen reads the image from it.
        media.setPath(Ui.file(backend.url("/files/" + name), name).getAbsolutePath());
        return media;
    }

    @Test
    public void postsTextWithHotAndNewTopicsAndImages() throws Exception {
        logIn("13800000001");
        ReleasePostActivity a = Robolectric.buildActivity(ReleasePostActivity.class).setup().get();
        View screen = a.getWindow().getDecorView();
        // The user's name showing marks the header as loaded.
        waitFor(() -> "林远舟".equals(text(screen, R.id.tv_name)));
        assertEquals("光华里3号楼", text(screen, R.id.tv_community_name));
        TagFlowLayout hot = a.findViewById(R.id.id_flow_layout);
        waitFor(() -> hot.getChildCount() == 5);
        assertEquals("#重温经典", ((TextView) hot.getChildAt(0)).getText().toString());

        RecyclerView chosen = a.findViewById(R.id.rv_topic);
        hot.getChildAt(0).performClick();
        // A second tap on the same tag adds no duplicate: two taps on tag 0 and one on tag 2 leave
        // two chosen.
        hot.getChildAt(0).performClick();
        hot.getChildAt(2).performClick();
        assertEquals(2, count(chosen));
        a.findViewById(R.id.release_post_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchTopicActivity.class.getName(), search.intent.getComponent().getClassName());
        SearchTopicActivity topic = Robolectric.buildActivity(SearchTopicActivity.class, search.intent).setup().get();
        waitFor(() -> count(topic.findViewById(R.id.rv_search_results)) > 0); // the hot topics the picker opens with come first
        ((EditText) topic.findViewById(R.id.et_search)).setText("城市漫步");
        // A search with no match shows the empty view, which offers to create the searched text as
        // a topic.
        waitFor(() -> topic.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("创建话题“城市漫步”", text(topic.getWindow().getDecorView(), R.id.tv_create));
        topic.findViewById(R.id.tv_create).performClick();
        // The created topic comes back as the picker's result and joins the two tags already
        // chosen.
        shadowOf(a).receiveResult(search.intent, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        assertEquals(3, count(chosen));
        hot.getChildAt(4).performClick();
        // A fourth topic is refused with a toast once three are chosen.
        assertEquals("您最多只可选3个话题", ShadowToast.getTextOfLatestToast());

        RecyclerView pics = a.findViewById(R.id.rv_pics);
        // With no images yet, the only row starts the image picker.
        row(pics, 0).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The picker's part: the user ticks two images and confirms.
        PictureSelectionConfig.listener.onResult(Arrays.asList(picked("moment1.png"), picked("moment2.png")));
        // Two images plus the add cell make three rows.
        waitFor(() -> count(pics) == 3);
        row(pics, 1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getStringArrayListExtra("urls").size());
        // The preview lists only the two images and opens at the tapped one, position 1.
        assertEquals(1, preview.getIntExtra("currentPosition", -1));

        a.findViewById(R.id.menu).performClick();
        // The menu button publishes; empty text is refused with a toast.
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("傍晚沿着护城河走了一圈。");
        a.findViewById(R.id.menu).performClick();
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> posts = backend.table("posts");
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("1", s(post, "postType"));
        assertEquals("1", s(post, "userId"));
        assertEquals("傍晚沿着护城河走了一圈。", s(post, "content"));
        assertEquals(2, post.getAsJsonArray("postImgList").size());
        // Topics keep the order they were chosen in, without the leading #.
        assertEquals("[\"重温经典\",\"影院日记\",\"城市漫步\"]", post.getAsJsonArray("topicList").toString());
        // Both images were uploaded under the community dict.
        assertEquals(2, backend.table("uploads").stream().filter(u -> "COMMUNITY".equals(s(u, "dict"))).count());
    }
}
