/*
 * Drives the login screens under Robolectric against the base class's backend. It covers the phone
 * path through the code screen, the WeChat path through the SDK's callback screen, and a service
 * call made before push has a client id. Each test checks both the login saved in preferences
 * (userId and the loginInfo JSON) and the backend's users and sessions tables.
 */
package com.galvenex.fangjilu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.ui.MainActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.ui.VerifyCodeActivity;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginTest extends AppTestBase {

    /** Another six-digit code. */
    static String wrong(String code) {
        // For "000000" it returns "111111"; for any other code, such as "123456", it returns
        // "000000", so the result never matches the code it was given.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so views and click handlers exist before the test
        // taps anything.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static LoginResponse storedLogin() {
        // Parses the login the app saved under the loginInfo key, giving the stored session id and
        // nickname.
        return new Gson().fromJson(SPFUtil.getStringValue("loginInfo"), LoginResponse.class);
    }

    @Test
    public void phoneLoginNeedsPhoneAndAgreementThenLogsInWithTheSmsCode() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        login.findViewById(R.id.tv_btn_login).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        login.findViewById(R.id.tv_btn_login).performClick();
        assertEquals("请阅读并同意协议内容", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may start the code screen; an intent here would mean a check was
        // skipped.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.rl_agreement).performClick();
        login.findViewById(R.id.tv_btn_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        VerifyCodeActivity verify = open(VerifyCodeActivity.class, next);
        TextView notice = verify.findViewById(R.id.tv_notice);
        // The notice names the phone only once the send-code request is answered, so the backend
        // already holds the code read next.
        waitFor(() -> notice.getText().toString().equals("已向13800000001发送验证码"));
        String code = backend.smsCode("13800000001");
        EditText etCode = verify.findViewById(R.id.et_code);
        etCode.setText(wrong(code));
        verify.findViewById(R.id.tv_btn_login).performClick();
        // Taken right after the tap, the latest dialog is this request's loading dialog, and its
        // closing marks the answer's arrival.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("", SPFUtil.getStringValue("userId"));

        etCode.setText(code);
        verify.findViewById(R.id.tv_btn_login).performClick();
        waitFor(() -> "1".equals(SPFUtil.getStringValue("userId")));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        LoginResponse stored = storedLogin();
        // The stored session id must name a backend session of the same user, which shows the app
        // kept the session that was issued.
        assertEquals("1", backend.find("sessions", stored.getSessionId()).get("userId").getAsString());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void weChatLoginNeedsAgreementAndLogsInWithTheCallbackCode() {
        UserLoginActivity login = open(UserLoginActivity.class, null);
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("请阅读并同意协议内容", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.rl_agreement).performClick();
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("请阅读并同意协议内容", ShadowToast.getTextOfLatestToast());
        // There is still one toast in total: the second tap, made with the agreement accepted,
        // showed none, so the latest text is still the first tap's.
        assertEquals(1, ShadowToast.shownToastCount());

        // WeChat's answer to the SendAuth request, sent over the SDK's message channel to the app's callback screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-77";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targeting the app's own package makes the SDK start the app's entry activity, which the
        // application shadow records.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = open(WXEntryActivity.class, answer);
        assertTrue(entry.isFinishing());

        waitFor(() -> !SPFUtil.getStringValue("userId").isEmpty());
        JsonObject user = backend.find("users", SPFUtil.getStringValue("userId"));
        // The backend derives the open id from the callback code, a wx_ prefix on auth-77, which
        // ties this user to that response.
        assertEquals("wx_auth-77", user.get("wxOpenId").getAsString());
        assertNotNull(backend.find("sessions", storedLogin().getSessionId()));
        assertEquals(user.get("nickName").getAsString(), storedLogin().getNickName());
        // The login screen opened first is the one that moves on to the main screen and closes.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void callsCarryTheLoginBeforePushHasGivenAClientId() throws Exception {
        // Clearing the push SDK's clientId field makes the app act as if push registration has not
        // finished.
        ReflectionHelpers.setField(PushManager.getInstance(), "clientId", null);
        logIn("13800000001");
        // The call goes straight through the service and must return user 1's profile, so it
        // carried the login.
        assertEquals("林远舟", HttpManager.getInstance().SERVICE.getUserInfo().execute().body().data.getNickName());
    }
}
