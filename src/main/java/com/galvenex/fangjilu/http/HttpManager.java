/*
 * Builds, once per process, the OkHttp client and Retrofit instance behind ApiService, and exposes
 * the result as getInstance().SERVICE. The client uses 20-second read, write and connect timeouts
 * and runs two interceptors in order. The first adds the push client id and the stored session and
 * user ids to each request; the logging interceptor runs next and so sees those headers. Login
 * info is reread from preferences on every request, so logging in or out takes effect on the next
 * call without rebuilding anything.
 */
package com.galvenex.fangjilu.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.galvenex.fangjilu.base.MyApplication;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.utils.SPFUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:网络请求管理
 */
public class HttpManager {
    /**
     * Written once, in the constructor; every caller shares this one implementation.
     */
    public ApiService SERVICE;
    private static final int DEFAULT_TIMEOUT = 20; //默认超时时间

    private HttpManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //统一添加推送id和登录信息请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Gson returns null for a null or empty string, so with no stored login both ids
                // stay empty.
                String loginStr = SPFUtil.getStringValue("loginInfo");
                LoginResponse loginInfo = new Gson().fromJson(loginStr, LoginResponse.class);
                String sessionId = "";
                String userId = "";
                // The request is immutable: newBuilder copies it, so the headers go onto a new
                // request and the original is unchanged.
                Request request = chain.request();
                if(loginInfo != null){
                    sessionId = !TextUtils.isEmpty(loginInfo.getSessionId())
                            ? loginInfo.getSessionId() : "";
                    userId = !TextUtils.isEmpty(loginInfo.getUserId()) ? loginInfo.getUserId() : "";
                }
                // A client id not yet assigned by push goes out empty, like the login headers, as
                // OkHttp refuses a null header value. An exception from chain.proceed is passed on
                // to the caller; the request is not sent again.
                String cid = PushManager.getInstance().getClientid(MyApplication.instance);
                try {
                    Request requestWithHeaders = request.newBuilder()
                            .addHeader("cid", cid != null ? cid : "")
                            .addHeader("x-record-session-id", sessionId)
                            .addHeader("x-record-user-id", userId)
                            .build();
                    return chain.proceed(requestWithHeaders);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
        //打印网络请求结果日志
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.i("RetrofitLog", "retrofitBack = " + message);
                    }
                });
        // At NONE the logger above is never called; raise the level to BASIC, HEADERS or BODY to
        // see traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        //创建retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //生成网络请求service
        SERVICE = retrofit.create(ApiService.class);
    }

    //使用单例实例化HttpManager
    private static class HttpManagerLoader {
        /**
         * The holder class is initialised on the first getInstance call, so the client is built
         * lazily and exactly once, with the JVM's class-init lock guarding concurrent first calls.
         */
        private static final HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return HttpManagerLoader.INSTANCE;
    }

}
