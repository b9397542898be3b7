/*
 * Drives an in-app WebView screen and offers native features to its page through a JavaScript
 * bridge. The constructor binds itself to the layout and calls init, which sets up WebSettings,
 * adds clients for link routing, fullscreen video and titles, loads the url, and then registers
 * named bridge handlers. Most handler arguments are strings that PKCS7EncryptUtils.decode turns
 * into JSON. Every reply is a Gson map of code, message and optional data, passed through
 * PKCS7EncryptUtils.encode. Some handlers get their answer from another screen, a permission or a
 * payment. These keep their response callback in currentCallback, and the public return methods
 * later answer it once and clear it.
 */
package com.galvenex.fangjilu.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityMyWebViewBinding;
import com.galvenex.fangjilu.http.Constants;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.PayResult;
import com.galvenex.fangjilu.models.ShareWXRequest;
import com.galvenex.fangjilu.pay.AliPayUtil;
import com.galvenex.fangjilu.pay.WXPayUtil;
import com.galvenex.fangjilu.ui.FilmInfoActivity;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.PostReportActivity;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.ui.VipPayActivity;
import com.galvenex.fangjilu.utils.ActivityManager;
import com.galvenex.fangjilu.utils.BitmapUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.FileUtil;
import com.galvenex.fangjilu.utils.PKCS7EncryptUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.QRPupupWindow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Holds the binding, the hosting Activity and the pending bridge callback. The return methods are
 * public so that code outside this class can deliver the results of requests that left the page
 * waiting.
 */
public class WebViewViewModel {
    ActivityMyWebViewBinding binding;
    Activity context;
    /**
     * Loaded once in init when it is non-empty.
     */
    String url;
    /**
     * When this is non-empty, it fixes the top bar text, and page titles never replace it.
     */
    String title;
    /**
     * Response callback of the most recent bridge request that answers later. Each new such
     * request overwrites it, so only the latest waiting request can get a reply. The methods that
     * answer it set it back to null afterwards.
     */
    private WVJBWebView.WVJBResponseCallback currentCallback;
    /**
     * Last known or last reported position. getLocation and mListener fill it, and returnGps reads
     * it. It stays null until a provider has supplied one.
     */
    private Location location;
    /**
     * Callback handed over by onShowCustomView, kept so that onHideCustomView can tell the WebView
     * the fullscreen view is gone.
     */
    WebChromeClient.CustomViewCallback mCallBack;

    /**
     * Request code under which the login screen's result returns to the hosting activity, through
     * startActivityForResult in goLoginForResult.
     */
    public final static int REQUEST_LOGIN_CODE = 22;

    /**
     * The app's own web hosts: that of Constants.H5_BASE_URL and those of the H5 pages the screens
     * open. Only a page on one of them gets the stored login; any other page is answered as when
     * logged out.
     */
    private static final List<String> OWN_HOSTS = Arrays.asList(Uri.parse(Constants.H5_BASE_URL).getHost(),
            "h5.app.example", "app.example", "app.vendor.example", "app.ticketsite.example", "app.shop.example",
            "app.mall.example", "app.films.example", "app.movieclub.example", "shop.example", "h5.example",
            "h5.sample.example", "docs.example");

    /**
     * Checks the URL now shown in the WebView, not the url field, so a page reached by navigation
     * is judged by its own host. String.valueOf turns a null URL into the text null, which parses
     * to a null host, so the method returns false. The host is lowercased before the lookup, so an
     * upper-case host still matches an entry written in lowercase.
     */
    private boolean isOwnPage() {
        String host = Uri.parse(String.valueOf(binding.webView.getUrl())).getHost();
        return host != null && OWN_HOSTS.contains(host.toLowerCase());
    }

    /**
     * setViewmodel runs before init, so the layout's bindings can reach this object. context is
     * assigned before init registers any client that uses it.
     */
    public WebViewViewModel(ActivityMyWebViewBinding binding, String url, String title, Activity context) {
        this.binding = binding;
        this.url = url;
        this.title = title;
        binding.setViewmodel(this);
        this.context = context;
        init();
    }


    //初始化webView
    private void init() {
        // JavaScript must be enabled, or no bridge handler below can be called. LOAD_NO_CACHE
        // makes each load skip the cache. Wide viewport with overview mode fits wide pages to the
        // screen width.
        WebSettings mWebSettings = binding.webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // A title from the caller wins; onReceivedTitle only fills the bar when this title is
        // empty.
        if (!TextUtils.isEmpty(title))
            binding.topBar.setTitle(title);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Links with other schemes go to whatever app handles ACTION_VIEW for them. If no app
            // does, startActivity throws, the error is logged, and returning true still stops the
            // WebView from opening the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //http/https 链接在当前 WebView 中加载，其它协议交给系统处理
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback mCallBack) {
                binding.webView.setVisibility(View.GONE);
                binding.videoContainer.setVisibility(View.VISIBLE);
                binding.videoContainer.addView(view);
                WebViewViewModel.this.mCallBack = mCallBack;
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                // 全屏浏览视频
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                super.onShowCustomView(view, mCallBack);
            }

            @Override
            public void onHideCustomView() {
                if (WebViewViewModel.this.mCallBack != null) {
                    WebViewViewModel.this.mCallBack.onCustomViewHidden();
                }
                binding.webView.setVisibility(View.VISIBLE);
                binding.videoContainer.removeAllViews();
                binding.videoContainer.setVisibility(View.GONE);
                //横竖屏切换需要 清除全屏属性
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The field is read through WebViewViewModel.this because the parameter named
                // title hides it.
                if (TextUtils.isEmpty(WebViewViewModel.this.title) && !TextUtils.isEmpty(title))
                    binding.topBar.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // With an empty url nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(url))
            binding.webView.loadUrl(url);

        // Finishes whatever activity ActivityManager.peek returns, not necessarily context, and
        // sends no reply to the page.
        binding.webView.registerHandler("969bf9d2137dca02fba573251e249b7c", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                ActivityManager.peek().finish();
            }
        });
        // Answers with the status bar height from DensityUtil, where -1 is its failure value. For
        // example, a height of 63 gives code 0 with data "63", with the number sent as a string,
        // before the map is encoded.
        binding.webView.registerHandler("48570a629443e5f5ae1c015090537e24", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                int code = DensityUtil.getStatusBarHeight(binding.getRoot().getContext());
                Map<String, String> map = new HashMap<>();
                if (code == -1) {
                    map.put("code", "-1");
                    map.put("message", "失败");
                } else {
                    map.put("code", "0");
                    map.put("message", "成功");
                    map.put("data", String.valueOf(code));
                }
                wvjbResponseCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
            }
        });
        // Unlike the status bar reply, this one has no code field. It holds only the height, as a
        // string, and a fixed platform tag, and whatever value DensityUtil returns is passed on.
        binding.webView.registerHandler("virtualBarHeight", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                int code = DensityUtil.getVirtulBarHeight(binding.getRoot().getContext());
                Map<String, String> map = new HashMap<>();
                map.put("height", String.valueOf(code));
                map.put("platform", "android");
                wvjbResponseCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
            }
        });
        // The map holds Object values, so isHas stays a JSON boolean rather than a string.
        binding.webView.registerHandler("hasVirtualBar", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                boolean isHas = DensityUtil.hasDeviceNavigationBar(binding.getRoot().getContext());
                Map<String, Object> map = new HashMap<>();
                map.put("isHas", isHas);
                map.put("platform", "android");
                wvjbResponseCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
            }
        });
        // Stores the callback, replacing any earlier waiting one, then decodes the argument and
        // opens FilmInfoActivity with movieId as the id extra. If the key is missing, getString
        // throws a JSONException, which is only logged, and no screen opens.
        binding.webView.registerHandler("98233bce1b883abcc4d00dfcd1f52055", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String data = (String) o;
                try {
                    JSONObject object = new JSONObject(PKCS7EncryptUtils.decode(data));
                    String movieId = object.getString("movieId");
                    Intent intent = new Intent(binding.getRoot().getContext(), FilmInfoActivity.class);
                    intent.putExtra("id", movieId);
                    binding.getRoot().getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.webView.registerHandler("e9e01176082ad83cac8b2708cb2024d6", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                String data = (String) o;
                // Decoded JSON fills ShareWXRequest. A type of 1 sends the page link to a chat
                // session; any other type sends it to the timeline.
                final ShareWXRequest shareWXRequest = new Gson().fromJson(PKCS7EncryptUtils.decode(data), ShareWXRequest.class);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareWXRequest.url;
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareWXRequest.title;
                msg.description = shareWXRequest.description;
                // With no shareImage, the bundled logo becomes the thumbnail and the request goes
                // out at once. Otherwise the image is loaded on a new thread, so the caller is not
                // held up while it is read.
                if (TextUtils.isEmpty(shareWXRequest.shareImage)) {
                    Bitmap thumb = BitmapFactory.decodeResource(binding.getRoot().getResources(), R.mipmap.logo);
                    msg.thumbData = BitmapUtil.bmpToByteArray(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds becomes the transaction id that tags this
                    // request.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    if (shareWXRequest.type == 1) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(binding.getRoot().getContext(), "YOUR_WX_APP_ID", true);
                    wxapi.sendReq(req);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = FileUtil.GetLocalOrNetBitmap(shareWXRequest.shareImage);
                            try {
                                // The image is scaled to a 120 by 150 thumbnail and the full
                                // bitmap is recycled. If loading gave null or scaling fails, the
                                // exception is logged and the message still goes out without
                                // thumbData.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                                bitmap.recycle();
                                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            if (shareWXRequest.type == 1) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(binding.getRoot().getContext(), "YOUR_WX_APP_ID", true);
                            wxapi.sendReq(req);
                        }
                    }).start();
                }

            }
        });
        // For type "0", the jhOrderPayWxSO object goes to WXPayUtil as JSON text, and this handler
        // does not reply; returnWXPayResult is the method that answers the stored callback with a
        // pay result. For type "1", the rsaPay string of jhOrderPayZfbSO goes to AliPayUtil, and
        // the listener below replies. Any other type does nothing.
        binding.webView.registerHandler("26b59f528b4b08dd102bf93025145179", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String data = (String) o;
                try {
                    JSONObject json = new JSONObject(PKCS7EncryptUtils.decode(data));
                    String type = json.getString("type");
                    JSONObject parameter = json.getJSONObject("parameter");
                    if ("0".equals(type)) {
                        JSONObject wxJson = parameter.getJSONObject("jhOrderPayWxSO");
                        WXPayUtil wxPayUtil = new WXPayUtil(binding.getRoot().getContext(), wxJson.toString());
                        wxPayUtil.pay();
                    } else if ("1".equals(type)) {
                        String ali = parameter.getJSONObject("jhOrderPayZfbSO").getString("rsaPay");
                        AliPayUtil aliPayUtil = new AliPayUtil((Activity) binding.getRoot().getContext(), ali);
                        aliPayUtil.setAliPayResultListener(new AliPayUtil.AliPayResultListener() {
                            @Override
                            public void payFinishListener(Message msg) {

                                // code is always 0 here. The outcome goes in data as 0, -2 or -1
                                // from the switch below, and it is also -1 when msg.obj cannot be
                                // read as a result map.
                                Map<String, String> map = new HashMap<>();

                                map.put("code", "0");
                                map.put("message", "成功");

                                try {
                                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                                    String resultInfo = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    switch (resultInfo) {
                                        case "9000": // 支付成功
                                            map.put("data", "0");
                                            break;
                                        case "6001": // 支付取消
                                            map.put("data", "-2");
                                            break;
                                        default: // 支付失败
                                            map.put("data", "-1");
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    map.put("data", "-1");
                                }


                                // Replies through currentCallback, whichever request last stored
                                // it, and then clears it.
                                currentCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
                                currentCallback = null;
                            }
                        });
                        aliPayUtil.pay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Replies at once. A page on an own host with a stored login gets code 0 and the stored
        // login as data. Otherwise it gets code -1. Gson returns null for a null string, so a
        // foreign page and a missing login both reach the failure branch.
        binding.webView.registerHandler("a7b53bd77c15d04b789c062979780fe2", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String loginInfoStr = isOwnPage() ? SPFUtil.getStringValue("loginInfo") : null;
                LoginResponse loginResponse = new Gson().fromJson(loginInfoStr, LoginResponse.class);
                if (loginResponse != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", "0");
                    map.put("message", "成功");
                    map.put("data", loginResponse);
                    wvjbResponseCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("code", "-1");
                    map.put("message", "失败");
                    wvjbResponseCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
                }
            }
        });
        // Opens the login screen for a result. returnLoginInfo is the method that answers the
        // stored callback with the login state.
        binding.webView.registerHandler("402d19e50fff44c827a4f3b608bd5812", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                goLoginForResult();
            }
        });
        // Opens UserInfoActivity for the decoded userId. Nothing is sent back to the page.
        binding.webView.registerHandler("a22238ee72c75644ee68808159a268b3", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String data = (String) o;
                try {
                    JSONObject object = new JSONObject(PKCS7EncryptUtils.decode(data));
                    String userId = object.getString("userId");
                    Intent intent = new Intent(binding.getRoot().getContext(), UserInfoActivity.class);
                    intent.putExtra("userId", userId);
                    binding.getRoot().getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // postId, commentId and type are all required. If any one is missing, getString or getInt
        // throws and no screen opens. postId travels as the reportId extra.
        binding.webView.registerHandler("4b4235df17a6cafd6f4daa8d180fb1db", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String data = (String) o;
                try {
                    JSONObject object = new JSONObject(PKCS7EncryptUtils.decode(data));
                    String postId = object.getString("postId");
                    String commentId = object.getString("commentId");
                    int type = object.getInt("type");
                    Intent intent = new Intent(binding.getRoot().getContext(), PostReportActivity.class);
                    intent.putExtra("reportId", postId);
                    intent.putExtra("type", type);
                    intent.putExtra("commentId", commentId);
                    binding.getRoot().getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Reading id makes the popup depend on it: without an id, getString throws and nothing is
        // shown. QRPupupWindow gets the original encoded string, not the decoded JSON, and opens
        // at the bottom of binding.container.
        binding.webView.registerHandler("bf812542b836c925861526a1a56c8bfc", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                String data = (String) o;
                try {
                    JSONObject object = new JSONObject(PKCS7EncryptUtils.decode(data));
                    String id = object.getString("id");
                    QRPupupWindow qrPupupWindow = new QRPupupWindow(binding.getRoot().getContext(), data);
                    qrPupupWindow.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Requires the top activity to be a MyWebViewActivity, or the cast throws. It asks that
        // activity to request permission "1", and the waiting callback is answered later by one of
        // the return methods.
        binding.webView.registerHandler("d5e6986a97f6494f072aebd43cca08c9", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                MyWebViewActivity activity = (MyWebViewActivity) ActivityManager.peek();
                activity.requestPermission("1");
            }
        });
        // The same request with "2"; showTicket below does exactly the same under a readable name.
        binding.webView.registerHandler("cf879ed3f020fd9e925e0849ccf7405f", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                MyWebViewActivity activity = (MyWebViewActivity) ActivityManager.peek();
                activity.requestPermission("2");
            }
        });
        binding.webView.registerHandler("showTicket", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                currentCallback = wvjbResponseCallback;
                MyWebViewActivity activity = (MyWebViewActivity) ActivityManager.peek();
                activity.requestPermission("2");
            }
        });
        // Chooses the screen from the stored userId. An empty or missing value opens the login
        // screen with a plain startActivity and no result; otherwise VipPayActivity opens. No
        // reply goes to the page, and currentCallback is left as it is.
        binding.webView.registerHandler("433b8d8cf547f23469b2961dd4a89a7f", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                String userId = SPFUtil.getStringValue("userId");
                if (TextUtils.isEmpty(userId)) {  // 如果用户未登录
                    Intent intent = new Intent(binding.getRoot().getContext(), UserLoginActivity.class);
                    binding.getRoot().getContext().startActivity(intent);
                } else {  //如果用户已登录
                    Intent intent = new Intent(binding.getRoot().getContext(), VipPayActivity.class);
                    binding.getRoot().getContext().startActivity(intent);
                }
            }
        });
    }

    //跳转到登录页面
    private void goLoginForResult() {
        // Casts the root view's context to Activity, so the binding must have been inflated with
        // an Activity context. The result comes back under REQUEST_LOGIN_CODE.
        Intent intent = new Intent(binding.getRoot().getContext(), UserLoginActivity.class);
        ((Activity) binding.getRoot().getContext()).startActivityForResult(intent, REQUEST_LOGIN_CODE);
    }

    /**
     * Uses the same host check and lookup as the immediate login-info handler, but answers the
     * stored callback instead. It must only run while a request is waiting in currentCallback,
     * because the callback is dereferenced without a check.
     */
    public void returnLoginInfo() {
        String loginInfoStr = isOwnPage() ? SPFUtil.getStringValue("loginInfo") : null;
        LoginResponse loginResponse = new Gson().fromJson(loginInfoStr, LoginResponse.class);
        Map<String, Object> map = new HashMap<>();
        map.put("code", loginResponse != null ? "0" : "-1");
        map.put("message", loginResponse != null ? "成功" : "失败");
        map.put("data", loginResponse);
        currentCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
        currentCallback = null;
    }

    /**
     * Passes resultInfo unchanged as a decimal string in data, with code 0. For example, -2 gives
     * data "-2", the same shape that the AliPayUtil listener sends.
     */
    public void returnWXPayResult(int resultInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("code", "0");
        map.put("message", "成功");
        map.put("data", String.valueOf(resultInfo));
        currentCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
        currentCallback = null;
    }

    /**
     * An empty or null path gives code -1 with empty data; otherwise the path itself is the data.
     */
    public void returnImgResult(String path) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(path)) {
            map.put("code", "0");
            map.put("message", "成功");
            map.put("data", path);
        } else {
            map.put("code", "-1");
            map.put("message", "失败");
            map.put("data", "");
        }
        currentCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
        currentCallback = null;
    }

    /**
     * Sends the latest location as latitude and longitude doubles, or code -1 with empty data when
     * there is none yet. It reads the field as it stands and does not wait for a fix, so a fix
     * that arrives later only helps the next call.
     */
    public void returnGps() {
        Map<String, Object> map = new HashMap<>();
        if (location != null) {
            map.put("code", "0");
            map.put("message", "成功");
            Map<String, Double> loc = new HashMap<>();
            loc.put("latitude", location.getLatitude());
            loc.put("longitude", location.getLongitude());
            map.put("data", loc);
        } else {
            map.put("code", "-1");
            map.put("message", "失败");
            map.put("data", "");
        }
        currentCallback.onResult(PKCS7EncryptUtils.encode(new Gson().toJson(map)));
        currentCallback = null;
    }

    /**
     * Prefers the network provider to GPS among the enabled providers. With neither, it returns
     * and leaves location unchanged. It seeds location with the provider's last known fix, which
     * may be null, then asks for updates with zero minimum time and distance, so mListener
     * replaces location with every fix. The lint suppression means a location permission must
     * already be held, or these calls throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public void getLocation() {
        LocationManager locationManager = (LocationManager) binding.getRoot().getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            provider = null;
        }
        if (provider == null) return;

        location = locationManager.getLastKnownLocation(provider);
        locationManager.requestLocationUpdates(provider, 0, 0, mListener);
    }

    /**
     * If either provider is on, it replies at once through returnGps. If both are off, it shows a
     * toast and opens the system location settings, and currentCallback stays waiting.
     */
    public void needLocationService() {
        LocationManager locationManager = (LocationManager) binding.getRoot().getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean enableGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean enableInternet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (enableGps || enableInternet) {
            returnGps();
        } else {
            ToastUtil.showMsg("请打开定位服务");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the root view's context is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            binding.getRoot().getContext().startActivity(intent);
        }
    }

    private void getQrInfo() {

    }

    /**
     * Only onLocationChanged acts, replacing location with each new fix. The other callbacks are
     * required by the interface and leave all state alone.
     */
    public LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            WebViewViewModel.this.location = location;
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };
}
