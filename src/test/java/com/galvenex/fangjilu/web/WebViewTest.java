/*
 * Drives MyWebViewActivity's JavaScript bridge from the page's side. Each test opens the activity
 * on a URL, then calls a named handler through the WVJBWebView interface object. It reads the
 * answer that the native side sends back as evaluated JavaScript. Bodies both ways pass through
 * PKCS7EncryptUtils encode and decode, so the test uses the same encrypted form a page would. open
 * sets the shared activity and webView fields, so it must run before call, answer or nextStarted.
 * Handler effects are checked through started Intents, toasts, logs and the backend stub's tables.
 */
package com.galvenex.fangjilu.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvenex.fangjilu.AppTestBase;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.VipPayBean;
import com.galvenex.fangjilu.http.Constants;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.PostReportActivity;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.ui.VerifyCodeActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.PKCS7EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebViewTest extends AppTestBase {
    // Handler names as WebViewViewModel registers them.
    private static final String CLOSE = "969bf9d2137dca02fba573251e249b7c";
    private static final String FILM = "98233bce1b883abcc4d00dfcd1f52055";
    private static final String SHARE = "e9e01176082ad83cac8b2708cb2024d6";
    private static final String PAY = "26b59f528b4b08dd102bf93025145179";
    private static final String LOGIN_INFO = "a7b53bd77c15d04b789c062979780fe2";
    private static final String GO_LOGIN = "402d19e50fff44c827a4f3b608bd5812";
    private static final String USER = "a22238ee72c75644ee68808159a268b3";
    private static final String REPORT = "4b4235df17a6cafd6f4daa8d180fb1db";
    private static final String QR = "bf812542b836c925861526a1a56c8bfc";
    private static final String IMAGE = "d5e6986a97f6494f072aebd43cca08c9";
    private static final String LOCATION = "cf879ed3f020fd9e925e0849ccf7405f";
    private static final String BUY_VIP = "433b8d8cf547f23469b2961dd4a89a7f";
    /**
     * Four permissions, matching the four grant results the image test passes to
     * onRequestPermissionsResult; the location test grants the same set before opening.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Replaced by every open; all helpers act on the most recently opened page.
     */
    private MyWebViewActivity activity;
    private WVJBWebView webView;
    /**
     * Callback id counter. JUnit makes a new instance for each test, so numbering restarts at cb1
     * in every test.
     */
    private int calls;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.web_view);
    }

    private void open(String url) {
        open(new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("url", url));
    }

    /** The page's side: calls a handler through the bridge object the WebView exposes to its JavaScript. */
    private String call(String handler, String json) {
        // The pre-increment makes the first call of a test use cb1.
        String callbackId = "cb" + (++calls);
        // The activity exposes the bridge to its JavaScript under the name WVJBInterface. The
        // shadow returns that object, so the test can call it as page script would.
        WVJBWebView bridge = (WVJBWebView) shadowOf(webView).getJavascriptInterface("WVJBInterface");
        // A null body stays null rather than being encoded; handlers that take no argument are
        // called this way.
        bridge.call(handler, json == null ? null : PKCS7EncryptUtils.encode(json), callbackId);
        // Gives work the handler posts time to run before the caller checks Intents, toasts or
        // popups.
        settle(200);
        return callbackId;
    }

    /** The answer the page got for that call, decrypted as the page would. */
    private JSONObject answer(String callbackId) throws Exception {
        // Only the last evaluated script is kept, so each answer must be read before a later call
        // replaces it. The id is matched inside quotes, so "cb1" does not match a script for cb10.
        waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("\"" + callbackId + "\""));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The script wraps one JSON message in a call. The text between the first '(' and the last
        // ')' is that message; for example, f({...}) gives {...}.
        JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        // responseData holds the encoded answer; once decoded, it is a JSON object with code and,
        // on success, data.
        return new JSONObject(PKCS7EncryptUtils.decode(message.getString("responseData")));
    }

    private Intent nextStarted() {
        // Covers only starts made by the activity itself. Starts made from the application context
        // are read from the application's shadow instead, as in the location test.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheUrlTheCallerBuilt() {
        LoginResponse login = logIn("13800000001");
        open(new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra("title", "会员票根").putExtra("showTopBar", false)
                .putExtra("url", "https://app.ticketsite.example/#/pages/tickets/detail?id=1001"));
        // The height depends on the device, so the expected URLs are built from DensityUtil on the
        // same activity.
        int bar = DensityUtil.getStatusBarHeight(activity);
        // The URL already has a query, so the height is appended with &. showTopBar false hides
        // the top bar.
        assertEquals("https://app.ticketsite.example/#/pages/tickets/detail?id=1001&statusBarHeight=" + bar,
                shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());

        // A page path goes under the H5 host, which alone gets the login ids; the title shows in the top bar.
        open(new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", "pages/activity/detail"));
        // A bare path gets the H5 host in front and ?statusBarHeight, then userId 1 and the
        // session id of the logIn above.
        assertEquals("https://h5.app.example/pages/activity/detail?statusBarHeight=" + bar + "&userId=1&sessionId="
                + login.getSessionId(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_bar).getVisibility());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void loginHandlersHandTheSessionToThePage() throws Exception {
        open("https://app.example/#/pages/activityDetail/activityDetail?id=401");
        // With nobody logged in, the login-info handler answers code -1.
        assertEquals("-1", answer(call(LOGIN_INFO, null)).getString("code"));

        // "Go to login": the login screen opens for a result; the code screen it opens passes the result back.
        String callbackId = call(GO_LOGIN, null);
        // The login screen is started for a result with request code 22. receiveResult below hands
        // back the same Intent and code.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserLoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(22, forResult.requestCode);
        UserLoginActivity loginScreen = Robolectric.buildActivity(UserLoginActivity.class, forResult.intent).setup().get();
        ((TextView) loginScreen.findViewById(R.id.et_phone)).setText("13800000001");
        loginScreen.findViewById(R.id.rl_agreement).performClick();
        loginScreen.findViewById(R.id.tv_btn_login).performClick();
        Intent codeIntent = shadowOf(loginScreen).getNextStartedActivity();
        // FORWARD_RESULT passes the code screen's result on to the web activity instead of the
        // login screen, which is why the result code is taken from codeScreen.
        assertTrue((codeIntent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        VerifyCodeActivity codeScreen = Robolectric.buildActivity(VerifyCodeActivity.class, codeIntent).setup().get();
        // The code exists only after the backend stub serves getCode, so the test waits for it and
        // then types it in as a user would.
        waitFor(() -> backend.smsCode("13800000001") != null);
        ((TextView) codeScreen.findViewById(R.id.et_code)).setText(backend.smsCode("13800000001"));
        codeScreen.findViewById(R.id.tv_btn_login).performClick();
        waitFor(codeScreen::isFinishing);
        // Robolectric does not route results between activities built separately, so the result is
        // delivered by hand with the original request Intent.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(codeScreen).getResultCode(), null);

        // The pending GO_LOGIN callback is answered only after the result arrives, carrying the
        // user id and the newest session row's id.
        JSONObject data = answer(callbackId).getJSONObject("data");
        assertEquals("1", data.getString("userId"));
        List<JsonObject> sessions = backend.table("sessions");
        assertEquals(sessions.get(sessions.size() - 1).get("id").getAsString(), data.getString("sessionId"));
        // Later login-info calls now see the session too.
        assertEquals("1", answer(call(LOGIN_INFO, null)).getJSONObject("data").getString("userId"));
    }

    @Test
    public void payEndsUnpaid() throws Exception {
        logIn("13800000001");
        open("https://app.example/#/pages/confirmOrder/confirmOrder");
        Map<String, Object> order = new HashMap<>();
        order.put("itemId", "vip-month");
        order.put("payChannel", "1");
        // Two orders are created through the app's HTTP service, payChannel 1 and then 0. Each
        // becomes the parameter of a PAY call of the matching type.
        VipPayBean ali = HttpManager.getInstance().SERVICE.vipPay(order).execute().body().data;
        order.put("payChannel", "0");
        VipPayBean wx = HttpManager.getInstance().SERVICE.vipPay(order).execute().body().data;

        JSONObject result = answer(call(PAY, "{\"type\":\"1\",\"parameter\":" + new Gson().toJson(ali) + "}"));
        // Type 1 answers with data -2. In this setup, PayTask's stub always reports the payment as
        // not completed.
        assertEquals("-2", result.getString("data"));

        String callbackId = call(PAY, "{\"type\":\"0\",\"parameter\":" + new Gson().toJson(wx) + "}");
        // Type 0 cannot start its payment app, so it shows a toast, and the callback is never
        // answered; the assertFalse checks this against the last script.
        assertEquals("无法调起微信支付", ShadowToast.getTextOfLatestToast());
        assertFalse(String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("\"" + callbackId + "\""));
        List<JsonObject> orders = backend.table("orders");
        // The last two rows are the orders made above, and both still have status 0.
        assertEquals(4, orders.size());
        for (JsonObject o : orders.subList(2, 4)) assertEquals(0, o.get("status").getAsInt());
    }

    @Test
    public void shareGoesToWeChatWhichIsNotInstalled() {
        open("https://app.films.example/#/pages/reviews/detail?id=201");
        // The first share has an empty image and type 1, the second a backend-served image and
        // type 2, so both image cases reach the SDK.
        call(SHARE, "{\"url\":\"https://app.films.example/#/pages/reviews/detail?id=201\",\"title\":\"影评\","
                + "\"description\":\"好片\",\"shareImage\":\"\",\"type\":1}");
        call(SHARE, "{\"url\":\"https://app.films.example/#/pages/reviews/detail?id=202\",\"title\":\"影评\","
                + "\"description\":\"好片\",\"shareImage\":\"" + backend.url("/files/film101.png") + "\",\"type\":2}");
        // The sharing SDK logs a failed signature check for each attempt, since its app is not
        // installed. Exactly two such lines show that both calls reached it.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.contains("signature check failed")).count() == 2);
    }

    @Test
    public void pickedImageIsUploadedForThePage() throws Exception {
        logIn("13800000001");
        open("https://app.example/#/pages/feedback/feedback");
        String callbackId = call(IMAGE, null);
        // The user grants the permissions the page needs, then picks one image.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Each 0 is PERMISSION_GRANTED, one per entry of PERMISSIONS.
        activity.onRequestPermissionsResult(3, PERMISSIONS, new int[]{0, 0, 0, 0});
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted().getComponent().getClassName());
        File picked = new File(activity.getCacheDir(), "poster.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // 2 + 8 = 10 bytes in all, which is the size the upload row must report.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, 6, 7, 8});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The picker returns its results through the static listener in PictureSelectionConfig;
        // calling it directly replaces the user's pick.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        JSONObject result = answer(callbackId);
        assertEquals("0", result.getString("code"));
        List<JsonObject> uploads = backend.table("uploads");
        JsonObject upload = uploads.get(uploads.size() - 1);
        assertEquals(upload.get("fullUrl").getAsString(), result.getString("data"));
        // The upload is stored under dict NORMAL_PIC, and the page receives the upload's fullUrl
        // as data.
        assertEquals("NORMAL_PIC", upload.get("dict").getAsString());
        assertEquals(10, upload.get("size").getAsInt());

        // Picking cancelled: the page gets an empty answer.
        callbackId = call(IMAGE, null);
        // onCancel answers the pending callback with code -1.
        PictureSelectionConfig.listener.onCancel();
        assertEquals("-1", answer(callbackId).getString("code"));
    }

    @Test
    public void locationGoesBackToThePage() throws Exception {
        // Permissions are granted before opening, so the location handler needs no permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        open("https://app.example/#/pages/cinema/cinema");
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // Feeds this fix to the LocationManager before the call. Coordinates are compared to
        // within 1e-6.
        shadowOf(manager).simulateLocation(here);
        JSONObject data = answer(call(LOCATION, null)).getJSONObject("data");
        assertEquals(31.2304, data.getDouble("latitude"), 1e-6);
        assertEquals(121.4737, data.getDouble("longitude"), 1e-6);

        // Location services off: the page gets nothing and the location settings open.
        shadowOf(manager).setLocationEnabled(false);
        call(LOCATION, null);
        // With location off, the handler shows a toast and starts the location settings from the
        // application context, so that Intent is on the application's shadow.
        assertEquals("请打开定位服务", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void pageOpensScreensAndCloses() {
        open("https://app.example/#/pages/activityDetail/activityDetail?id=401");
        // Each handler opens a screen from its JSON body: movieId becomes extra id, userId stays
        // userId, postId becomes reportId, and type is kept as an int.
        call(FILM, "{\"movieId\":\"101\"}");
        Intent film = nextStarted();
        assertEquals(FilmInfoActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("101", film.getStringExtra("id"));
        call(USER, "{\"userId\":\"2\"}");
        Intent user = nextStarted();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("userId"));
        call(REPORT, "{\"postId\":\"201\",\"commentId\":\"\",\"type\":1}");
        Intent report = nextStarted();
        assertEquals(PostReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("201", report.getStringExtra("reportId"));
        assertEquals(1, report.getIntExtra("type", 0));

        // Buying VIP needs a login first.
        call(BUY_VIP, null);
        // Logged out, BUY_VIP opens the login screen; after logIn, the same call opens
        // VipPayActivity, so login state is checked when the call is made.
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn("13800000001");
        call(BUY_VIP, null);
        assertEquals(VipPayActivity.class.getName(), nextStarted().getComponent().getClassName());

        call(CLOSE, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qrPopupShowsTheTicketCode() {
        logIn("13800000001");
        open("https://app.ticketsite.example/#/pages/tickets/detail?id=1001");
        call(QR, "{\"id\":\"1001\",\"name\":\"2D观影兑换券\"}");
        // The handler requests a barcode from the backend; the row records the ticket id and
        // logged-in user 1.
        waitFor(() -> backend.table("barcodes").size() == 1);
        JsonObject code = backend.table("barcodes").get(0);
        assertEquals("1001", code.get("ticketId").getAsString());
        assertEquals("1", code.get("userId").getAsString());
        // The popup is taken from the application's latest popup window; its title and QR image
        // fill in after the request returns, hence the wait.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "2D观影兑换券".equals(((TextView) popup.findViewById(R.id.tv_title)).getText().toString()));
        assertNotNull(((ImageView) popup.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheLogin() throws Exception {
        logIn("13800000001");
        // ACTIVITY_DETAIL is one of the app's own pages, so login info is answered with the user.
        open(Constants.ACTIVITY_DETAIL + "?itemId=401");
        assertEquals("1", answer(call(LOGIN_INFO, null)).getJSONObject("data").getString("userId"));
        // A link the page follows to another site: that page is answered as when logged out.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://news.other.example/a.html");
        JSONObject outside = answer(call(LOGIN_INFO, null));
        assertEquals("-1", outside.getString("code"));
        // The data field is absent altogether, not merely empty.
        assertFalse(outside.has("data"));
    }
}
