/*
 * Hosts a WebView page for the "url" extra. Relative paths get the H5 base prefixed and a
 * statusBarHeight parameter appended. If saved login info exists and the host matches the H5 host,
 * userId and sessionId are appended too. WebViewViewModel drives the page, and the activity passes
 * results to it: a location request on each resume, payment results from EventBus, login results
 * from onActivityResult, and image or location results once permissions are held.
 * requestPermission stores a type ("1" for an image, "2" for location) and then starts the
 * permission check. Back steps through web history before finishing. onDestroy blanks and detaches
 * the WebView and unregisters from EventBus.
 */
package com.galvenex.fangjilu.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityMyWebViewBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.MessageEvent;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.GlideNeedEngine;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.viewmodel.WebViewViewModel;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Response;

@RuntimePermissions
public class MyWebViewActivity extends BaseActivity {
    /**
     * Prefix for relative page paths; its host also decides whether login credentials are added to
     * the URL.
     */
    private static final String H5_BASE_URL = "https://h5.app.example/";
    ActivityMyWebViewBinding binding;
    private WebViewViewModel webviewModel;
    /**
     * Set by requestPermission and read by needPermissions: "1" picks an image, "2" gets a
     * location, and any other value does nothing.
     */
    String type;

    /**
     * Compares only the host, ignoring case, scheme, port and path. A URL with no parsable host
     * returns false.
     */
    private static boolean isH5Host(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(H5_BASE_URL).getHost());
    }

    /**
     * Real screen height minus the app content height minus the status bar height.
     */
    public int getBottomStatusHeight() {
        int totalHeight = DensityUtil.getRealHeight(this);

        int contentHeight = DensityUtil.getHeight(this);

        // Worked example: 2340 from getRealHeight, 2200 from getHeight and 80 for the status bar give 60.
        return totalHeight - contentHeight - DensityUtil.getStatusBarHeightpixel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_web_view);

        // The url extra must be present, since startsWith is called on it directly.
        String url = getIntent().getStringExtra("url");
        LogUtils.eTag("MyWebViewActivity-url",url);
        // Anything not starting with "http" (which also covers https) counts as a path under
        // H5_BASE_URL, so "news/list" becomes the base followed by news/list.
        if (!url.startsWith("http")){
            url = H5_BASE_URL + url;
        }

        // Picks the separator so the parameter joins any existing query string.
        if (url.contains("?")){
            url += "&statusBarHeight="+DensityUtil.getStatusBarHeight(this);
        }else {
            url += "?statusBarHeight="+DensityUtil.getStatusBarHeight(this);
        }
        String loginInfoJson = SPFUtil.getStringValue("loginInfo");
        // statusBarHeight has just been added, so a query string always exists here and the
        // credentials can always join with &.
        if (!TextUtils.isEmpty(loginInfoJson) && isH5Host(url)) {
            LoginResponse loginResponse = new Gson().fromJson(loginInfoJson, LoginResponse.class);
            url +="&userId="+loginResponse.getUserId()+"&sessionId="+loginResponse.getSessionId();
        }
        String title = getIntent().getStringExtra("title");
        boolean showTopBar = getIntent().getBooleanExtra("showTopBar", true);
        // The check runs on the final URL, so needTitle=0 anywhere in it hides the top bar, as
        // does a false showTopBar extra.
        if (!showTopBar || url.contains("needTitle=0")) { //不显示标题头
            binding.topBar.rlInclude.setVisibility(View.GONE);
        }

        webviewModel = new WebViewViewModel(binding, url,title, this);
        // Registers after the view model is built, because events are passed on to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        webviewModel.getLocation();
    }

    /**
     * Delivered on the main thread. Only "wxpay_result" is handled, and other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String id=event.getType();
        switch (id){
            case "wxpay_result":
               webviewModel.returnWXPayResult(event.getWxPayResultType());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page's own history first, and leaves the activity only when there
        // is none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            // Loads blank content and clears history before the WebView is removed from its parent
            // and destroyed; Android expects a WebView to be detached before destroy.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();

            ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            binding.webView.destroy();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case WebViewViewModel.REQUEST_LOGIN_CODE:
                // Only the login request that comes back with the login result code hands login
                // info to the page.
                if(resultCode==UserLoginActivity.RESULT_LOGIN_CODE){
                    webviewModel.returnLoginInfo();
                }
                break;
        }
    }

    /**
     * 图片/定位4个申请权限
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void needPermissions() {
        if(TextUtils.equals("1",type)){
            // Opens an image-only gallery with single selection and compression on; the picked
            // file goes to uploadImage.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideNeedEngine.createGlideEngine()).isCompress(true)
                    .minimumCompressSize(200).selectionMode(PictureConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia localMedia = result.get(0);
                                if (localMedia != null) {
                                    String path;
                                    // Uses the compressed file when compression produced a path,
                                    // and the original path otherwise.
                                    if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                                        path = localMedia.getCompressPath();
                                    } else {
                                        path = localMedia.getPath();
                                    }
                                    uploadImage(path);
                                }
                            }
                        }
                        @Override
                        public void onCancel() {
                            // A cancelled pick gives the page an empty string, the same value it
                            // gets when an upload fails.
                            webviewModel.returnImgResult("");
                        }

                    });
        }else if(TextUtils.equals("2",type)){//获取经纬度
            webviewModel.needLocationService();
        }
    }

    /**
     * 图片上传
     * @param path
     */
    public void uploadImage(String path) {
        //首先得到照片的路径
        File file = new File(path);
        // The file is always sent as image/jpeg whatever its actual format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // 这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The loading dialog is shown before the upload is queued.
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.uploadImage(part,"NORMAL_PIC").enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
            @Override
            public void onSuccess(HttpResult<UpdateImgResponse> result) {
                UpdateImgResponse data = result.data;
                // A response with null data sends nothing back to the page.
                if (data != null) {
                    webviewModel.returnImgResult(data.getFullUrl());
                }
            }

            @Override
            public void onFailed(Response<HttpResult<UpdateImgResponse>> response) {
                super.onFailed(response);
                webviewModel.returnImgResult("");
            }


        });
    }
    /**
     * 首先会进入这个方法，然后才会询问用户是否要开启这个权限
     */
    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void OnShowRationale(PermissionRequest request) {
        // Goes straight to the system request; no rationale is shown to the user.
        request.proceed();
    }

    /**
     * 不再询问权限后提示并跳转到设置页
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void onNeverAskAgain() {
        ToastUtil.showMsg("请打开相关权限");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens this app's page in the system settings.
        startActivityForResult(intent, 1011);
    }

    /**
     * 如果权限被拒绝
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    void onPermissionDenied() {

    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       // Passes the grant results to the dispatcher, which calls needPermissions only when all of
       // them were granted.
       MyWebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public  void requestPermission(String type){
        // type has to be set before the check, since needPermissions can run synchronously inside
        // it when the permissions are already held.
        this.type=type;
        MyWebViewActivityPermissionsDispatcher.needPermissionsWithPermissionCheck(this);
    }
}
