/*
 * Uploads a video as a chain in which each step starts only from the previous step's success, and
 * any failing step calls callback.onFailure and stops the chain. Every step shares the canceled
 * flag and checks it before going on. uploadCall keeps the final OkHttp PUT so that cancel() can
 * abort it.
 */
package com.galvenex.fangjilu.upload;

import android.os.Handler;
import android.os.Looper;

import com.galvenex.fangjilu.bean.UploadVideoBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.UpdateImgResponse;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 视频上传（点播）：先上传封面，再向后台申请上传地址和凭证（getUploadAddress），
 * 然后把视频文件 PUT 到该地址，成功后视频地址即为上传地址；结果在主线程回调
 */
public class VideoUploadALiImpl implements VideoUploadStrategy {
    private final String title;
    /**
     * Brings OkHttp results back to the main thread, where the callback runs.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by cancel() and read in each success path and again in the final main-thread post.
     */
    private boolean canceled;
    /**
     * Set only once the video PUT starts; it stays null during the cover and address steps.
     */
    private Call uploadCall;

    public VideoUploadALiImpl(String title) {
        this.title = title;
    }

    @Override
    public void upload(final VideoUploadBean bean, final VideoUploadCallback callback) {
        RequestBody coverBody = RequestBody.create(MediaType.parse("image/jpeg"), bean.getCoverFile());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", bean.getCoverFile().getName(), coverBody);
        HttpManager.getInstance().SERVICE.uploadImage(part, "POST").enqueue(new RequestCallback<HttpResult<UpdateImgResponse>>() {
            @Override
            public void onSuccess(HttpResult<UpdateImgResponse> result) {
                // After cancel() the chain ends here without calling back.
                if (canceled) return;
                if (result.data == null) {
                    callback.onFailure();
                    return;
                }
                getUploadAddress(bean, result.data.getFullUrl(), callback);
            }

            @Override
            public void onFailed(retrofit2.Response<HttpResult<UpdateImgResponse>> response) {
                // super keeps the base logging and toast, and the upload callback is told
                // afterwards.
                super.onFailed(response);
                callback.onFailure();
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<UpdateImgResponse>> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }
        });
    }

    private void getUploadAddress(final VideoUploadBean bean, String coverUrl, final VideoUploadCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", bean.getVideoName());
        params.put("title", title);
        params.put("coverUrl", coverUrl);
        HttpManager.getInstance().SERVICE.getUploadAddress(params).enqueue(new RequestCallback<HttpResult<UploadVideoBean>>() {
            @Override
            public void onSuccess(HttpResult<UploadVideoBean> result) {
                if (canceled) return;
                if (result.data == null) {
                    callback.onFailure();
                    return;
                }
                uploadVideo(bean, result.data, callback);
            }

            @Override
            public void onFailed(retrofit2.Response<HttpResult<UploadVideoBean>> response) {
                super.onFailed(response);
                callback.onFailure();
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<UploadVideoBean>> call, Throwable t) {
                super.onFailure(call, t);
                callback.onFailure();
            }
        });
    }

    private void uploadVideo(final VideoUploadBean bean, final UploadVideoBean address, final VideoUploadCallback callback) {
        // The file goes as the raw PUT body, with the server's upload auth in the Authorization
        // header.
        Request request = new Request.Builder()
                .url(address.getUploadAddress())
                .header("Authorization", address.getUploadAuth())
                .put(RequestBody.create(MediaType.parse("video/mp4"), bean.getVideoFile()))
                .build();
        uploadCall = new OkHttpClient().newCall(request);
        uploadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when cancel() aborts the call; finish then drops the result because
                // canceled is set.
                e.printStackTrace();
                finish(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so it is closed at once to release the connection, and
                // only the status code decides success.
                response.close();
                finish(response.isSuccessful());
            }

            private void finish(final boolean success) {
                // OkHttp runs these callbacks off the main thread, so the result is posted to
                // mainHandler.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so a cancel() that lands after the
                        // response but before this runs still suppresses the callback.
                        if (canceled) return;
                        if (success) {
                            bean.setResultVideoUrl(address.getUploadAddress());
                            callback.onSuccess(bean, address);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void cancel() {
        // Before the PUT starts, only the flag is set, and a pending earlier step stops at its
        // canceled check when it succeeds.
        canceled = true;
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }
}
