package com.galvenex.fangjilu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvenex.fangjilu.backend.BackendServer;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in. Each test starts from the seed data, as a
 * returning user who has accepted the service agreement, with push started as MainActivity starts it then.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Started before any app class reads Constants.BASE_URL. */
    protected static final BackendServer backend = BackendServer.start();

    @Before
    public void startFromSeed() {
        backend.reset();
        SPFUtil.saveStringValue("agreement", "1");
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, with its delayed tasks, until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Runs the main looper for the given time (delayed tasks included), letting answers arrive. */
    protected static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in by SMS code through the app's ApiService and stores the login as VerifyCodeActivity does. */
    protected static LoginResponse logIn(String phone) {
        try {
            Map<String, String> codeParams = new HashMap<>();
            codeParams.put("code", "APP_LOGIN");
            codeParams.put("phone", phone);
            HttpManager.getInstance().SERVICE.getCode(codeParams).execute();
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("phone", phone);
            loginParams.put("code", backend.smsCode(phone));
            HttpResult<LoginResponse> result = HttpManager.getInstance().SERVICE.userLogin(loginParams).execute().body();
            SPFUtil.saveStringValue("userId", result.data.getUserId());
            SPFUtil.saveStringValue("loginInfo", new Gson().toJson(result.data));
            return result.data;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
