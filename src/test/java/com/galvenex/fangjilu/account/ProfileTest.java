/*
 * Checks the two profile editors and the single-field editor against the backend's users and
 * uploads tables after logging in as user 1. Each test waits for the profile to load into the
 * form, then edits it, picks an avatar and waits for its upload before saving. The saved row must
 * hold the edits, and its avatar URL must equal the fullUrl of the matching upload. The last test
 * checks the form across a pause and resume.
 */
package com.galvenex.fangjilu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.ui.EditInfoActivity;
import com.galvenex.fangjilu.ui.MyDataActivity;
import com.galvenex.fangjilu.ui.NickOrNameActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class ProfileTest extends AppTestBase {

    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 40 by 40 pixel JPEG at quality 90, so the upload gets a decodable
            // image; try-with-resources closes the file before it is handed on.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Waits until the upload's answer has reached the screen (its loading dialog closes). */
    private static void waitForUpload() {
        // Must be called right after the upload starts, because it takes whatever dialog is latest
        // at that moment, and an earlier dialog would already be closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** The user's last avatar upload with this file name. */
    private static JsonObject avatarUpload(String fileName) {
        JsonObject found = null;
        for (JsonObject u : backend.table("uploads")) {
            // There is no break, so a later match replaces an earlier one and the newest upload
            // with that name wins; the result is null if none matches.
            if ("AVATAR".equals(u.get("dict").getAsString()) && fileName.equals(u.get("fileName").getAsString())) found = u;
        }
        return found;
    }

    @Test
    public void myDataLoadsThenSavesChangedFieldsAndUploadedAvatar() throws IOException {
        logIn("13800000001");
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Edits are made only after the loaded nickname appears, or the loading answer could
        // overwrite them.
        waitFor(() -> text(activity, R.id.et_username).equals("林远舟"));
        assertEquals("1992-05-18", text(activity, R.id.tv_birth));
        assertEquals("看过的电影都是别人的一生", text(activity, R.id.et_sign));
        assertTrue(((RadioButton) activity.findViewById(R.id.male)).isChecked());

        ((EditText) activity.findViewById(R.id.et_username)).setText("远舟");
        activity.findViewById(R.id.female).performClick();
        ((EditText) activity.findViewById(R.id.et_sign)).setText("只看老电影");
        activity.findViewById(R.id.rl_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is the second month, and the label below
        // shows 02 for it.
        picker.updateDate(2001, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date callback run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001-02-03", text(activity, R.id.tv_birth));

        // Granting camera and storage first makes the avatar tap open the picker straight away
        // rather than ask for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_avatar).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picker's part: it hands the chosen image to the listener the screen gave it.
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo("me.jpg").getPath());
        // The listener field is static, so calling it delivers the picked image to this screen as
        // the picker would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        waitForUpload();

        activity.findViewById(R.id.tv_store).performClick();
        // Saving finishes the screen only after the backend answers, hence a wait rather than a
        // direct check.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject user = backend.find("users", "1");
        assertEquals("远舟", user.get("nickName").getAsString());
        // The female button was tapped above, and it is saved as sex 0.
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("2001-02-03", user.get("birthday").getAsString());
        assertEquals("只看老电影", user.get("userAutograph").getAsString());
        assertEquals(avatarUpload("me.jpg").get("fullUrl").getAsString(), user.get("avatarUrl").getAsString());
        // The upload must belong to user 1, so it was sent with the login.
        assertEquals("1", avatarUpload("me.jpg").get("userId").getAsString());
    }

    @Test
    public void editInfoUploadsThePickedAvatarAndNickOrNameSavesOneField() throws IOException {
        logIn("13800000001");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> text(edit, R.id.et_username).equals("林远舟"));
        assertEquals("看过的电影都是别人的一生", text(edit, R.id.et_sign));
        edit.findViewById(R.id.iv_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // This screen picks through an activity for result; answering with a file Uri hands over
        // the photo written here.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("edit.jpg"))));
        waitForUpload();
        ((EditText) edit.findViewById(R.id.et_username)).setText("远舟同学");
        edit.findViewById(R.id.tv_store).performClick();
        waitFor(edit::isFinishing);
        // This screen reports 200 as its result code, not RESULT_OK.
        assertEquals(200, shadowOf(edit).getResultCode());
        JsonObject user = backend.find("users", "1");
        assertEquals("远舟同学", user.get("nickName").getAsString());
        // The unedited signature is saved unchanged along with the new nickname.
        assertEquals("看过的电影都是别人的一生", user.get("userAutograph").getAsString());
        assertEquals(avatarUpload("edit.jpg").get("fullUrl").getAsString(), user.get("avatarUrl").getAsString());

        // The title extra selects the real-name field, and the empty content extra starts the
        // editor blank.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NickOrNameActivity.class)
                .putExtra("title", "真实姓名").putExtra("content", "");
        NickOrNameActivity field = Robolectric.buildActivity(NickOrNameActivity.class, start).setup().get();
        EditText value = field.findViewById(R.id.et_nickname);
        // Whitespace only counts as empty, so this tap is refused with a toast.
        value.setText("  ");
        field.findViewById(R.id.menu).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        value.setText("林远");
        field.findViewById(R.id.menu).performClick();
        waitFor(field::isFinishing);
        assertEquals(200, shadowOf(field).getResultCode());
        assertEquals("林远", backend.find("users", "1").get("realName").getAsString());
        // Only the one field changes; the nickname saved earlier stays.
        assertEquals("远舟同学", backend.find("users", "1").get("nickName").getAsString());
    }

    @Test
    public void editInfoShowsTheStoredSexAndKeepsEditsWhenTheScreenComesBack() {
        logIn("13800000001");
        ActivityController<EditInfoActivity> controller = Robolectric.buildActivity(EditInfoActivity.class).setup();
        EditInfoActivity edit = controller.get();
        waitFor(() -> text(edit, R.id.et_username).equals("林远舟"));
        assertTrue(((RadioButton) ((RadioGroup) edit.findViewById(R.id.rg_sex)).getChildAt(0)).isChecked());
        // Back from the gallery, the unsaved nickname stays.
        ((EditText) edit.findViewById(R.id.et_username)).setText("远舟");
        // Pausing and resuming runs the screen's onResume again; settle then gives any reload time
        // to land before the check.
        controller.pause().resume();
        settle(1000);
        assertEquals("远舟", text(edit, R.id.et_username));
    }
}
