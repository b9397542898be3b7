/*
 * Account flows driven through the real screens against the seeded backend: logging out from the
 * Mine panel and from settings, deleting an account with an SMS code, and setting a pay password
 * entered twice. Seed user "1" has phone 13800000001 and user "2" has 13800000002. Each test taps
 * views, answers dialogs, and checks the stored login keys, the started screens, the toasts and
 * the backend rows.
 */
package com.galvenex.fangjilu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.fragment.MineFragment;
import com.galvenex.fangjilu.ui.DeleteAccountActivity;
import com.galvenex.fangjilu.ui.DeleteAccountConfirmActivity;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.PayPwdActivity;
import com.galvenex.fangjilu.ui.SettingActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.TabButtonGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    private static Intent next(Activity activity, Class<?> expected) {
        // Fails with a NullPointerException when the activity started no screen, and with an
        // assertion error when it started a different one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in and lets MainActivity cache the user's info, as the app does on its return. */
    private static void logInFromMain(String phone) {
        logIn(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the cached user info to contain the phone, so the following steps see the new
        // login rather than an earlier one.
        waitFor(() -> SPFUtil.getStringValue("userInfo").contains(phone));
    }

    /** Waits until the request's answer has reached the screen (its loading dialog closes). */
    private static void waitForAnswer() {
        // Takes the dialog that is latest when this is called, so it must come after the request's
        // loading dialog has been shown. If that dialog has already closed, it returns at once.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** The logout dialog: its positive button is labelled 取消, its negative one 确定. */
    private static void answerLogout(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the button click posted, such as clearing the login and switching tabs,
        // before the caller checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutFromTheMinePanelReturnsToTheHomeTab() {
        // Logs in as seed user "1", which the userId check inside the loop expects.
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabButtonGroup tabs = main.findViewById(R.id.tab_group);
        tabs.getChildAt(3).performClick();
        assertEquals(3, tabs.getCurPosition());
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        // The positive button, labelled 取消, runs first. The userId check at the start of the
        // second pass proves it kept the login, and then the negative button, labelled 确定, logs
        // out.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            assertEquals("1", SPFUtil.getStringValue("userId"));
            mine.getView().findViewById(R.id.iv_more).performClick();
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            panel.getContentView().findViewById(R.id.tv_logout).performClick();
            // Tapping logout closes the panel before the confirmation dialog is answered.
            assertFalse(panel.isShowing());
            answerLogout(button);
        }
        // Logging out empties both stored keys and returns the tab group to the first tab.
        assertEquals("", SPFUtil.getStringValue("userId"));
        assertEquals("", SPFUtil.getStringValue("loginInfo"));
        assertEquals(0, tabs.getCurPosition());
    }

    @Test
    public void logOutInSettingsThenDeleteTheNextAccountWithItsSmsCode() {
        logInFromMain("13800000002");
        DeleteAccountConfirmActivity first = Robolectric.buildActivity(DeleteAccountConfirmActivity.class).setup().get();
        // Opening the confirm screen directly sends a code for the logged-in phone 13800000002.
        // The test waits for that code and then leaves through the back arrow without confirming.
        waitFor(() -> backend.smsCode("13800000002") != null);
        first.findViewById(R.id.iv_arrow).performClick();
        assertTrue(first.isFinishing());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        // The negative button confirms the logout here as well.
        answerLogout(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", SPFUtil.getStringValue("userId"));
        assertEquals("", SPFUtil.getStringValue("loginInfo"));
        // Settings logout starts MainActivity and then closes itself.
        next(setting, MainActivity.class);
        assertTrue(setting.isFinishing());

        logInFromMain("13800000001");
        // The code count before the delete flow, so the wait below can only be met by a code sent
        // during this flow.
        int sent = backend.table("smsCodes").size();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_unregister).performClick();
        DeleteAccountActivity notice = Robolectric.buildActivity(DeleteAccountActivity.class, next(setting, DeleteAccountActivity.class)).setup().get();
        notice.findViewById(R.id.btn_rest).performClick();
        DeleteAccountConfirmActivity confirm = Robolectric.buildActivity(DeleteAccountConfirmActivity.class,
                next(notice, DeleteAccountConfirmActivity.class)).setup().get();
        // The notice shows the phone of the current login, user "1", not the phone used earlier in
        // the test.
        assertEquals("验证码已发送到13800000001", ((TextView) confirm.findViewById(R.id.tv_notice)).getText().toString());
        // Waits for the new code on the backend and for its loading dialog to close, so no request
        // is still running when the button is tapped.
        waitFor(() -> backend.table("smsCodes").size() > sent);
        waitForAnswer();
        // With the field empty the screen only shows a toast and makes no request.
        confirm.findViewById(R.id.tv_btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        EditText code = confirm.findViewById(R.id.et_code);
        // The value from LoginTest.wrong is rejected: after the answer arrives, user "1" still
        // exists.
        code.setText(LoginTest.wrong(backend.smsCode("13800000001")));
        confirm.findViewById(R.id.tv_btn_login).performClick();
        waitForAnswer();
        assertNotNull(backend.find("users", "1"));

        // With the code the backend actually sent, the account is deleted, the login is cleared
        // and MainActivity is started.
        code.setText(backend.smsCode("13800000001"));
        confirm.findViewById(R.id.tv_btn_login).performClick();
        waitFor(() -> backend.find("users", "1") == null);
        waitFor(confirm::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPFUtil.getStringValue("userId"));
        next(confirm, MainActivity.class);
        // Only the account that asked to be deleted is removed; seed user "2" is kept.
        assertNotNull(backend.find("users", "2"));
    }

    @Test
    public void payPasswordIsEnteredTwiceAndSaved() {
        logIn("13800000001");
        // The "menu" extra sets the label of the menu button, which marks this as the first entry
        // step.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayPwdActivity.class).putExtra("menu", "下一步");
        PayPwdActivity first = Robolectric.buildActivity(PayPwdActivity.class, start).setup().get();
        assertEquals("下一步", ((TextView) first.findViewById(R.id.menu)).getText().toString());
        first.findViewById(R.id.menu).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        EditText pwd = first.findViewById(R.id.code_edittext);
        // Five digits are refused; the password must be exactly six digits.
        pwd.setText("13579");
        first.findViewById(R.id.menu).performClick();
        assertEquals("密码应为6位数字", ShadowToast.getTextOfLatestToast());
        // A valid first entry opens a second PayPwdActivity for a result, with "保存" as its menu
        // label.
        pwd.setText("135790");
        first.findViewById(R.id.menu).performClick();
        // The second screen is built from the intent the first one started, so it receives
        // whatever extras the first one passed on.
        ShadowActivity.IntentForResult second = shadowOf(first).getNextStartedActivityForResult();
        assertEquals("保存", second.intent.getStringExtra("menu"));

        PayPwdActivity confirm = Robolectric.buildActivity(PayPwdActivity.class, second.intent).setup().get();
        EditText again = confirm.findViewById(R.id.code_edittext);
        again.setText("135791");
        confirm.findViewById(R.id.menu).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A mismatched second entry shows a toast and stores nothing on the backend.
        assertNull(backend.find("users", "1").get("payPwd"));
        again.setText("135790");
        confirm.findViewById(R.id.menu).performClick();
        waitFor(confirm::isFinishing);
        // A successful save closes the confirm screen with result code 1000.
        assertEquals(1000, shadowOf(confirm).getResultCode());
        // The backend stores the password as Base64 without line breaks, and the test builds the
        // expected value the same way.
        assertEquals(Base64.encodeToString("135790".getBytes(), Base64.NO_WRAP), backend.find("users", "1").get("payPwd").getAsString());
        // Delivering result 1000 to the first screen makes it close as well, which ends the flow.
        shadowOf(first).receiveResult(second.intent, 1000, null);
        assertTrue(first.isFinishing());
    }
}
