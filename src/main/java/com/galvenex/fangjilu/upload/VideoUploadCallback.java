/*
 * Reports the outcome of one upload. Success returns the submitted bean with the response object;
 * failure carries no detail.
 */
package com.galvenex.fangjilu.upload;

import com.galvenex.fangjilu.bean.UploadVideoBean;

/**
 * 视频上传结果回调
 */
public interface VideoUploadCallback {

    void onSuccess(VideoUploadBean bean, UploadVideoBean responseBean);

    void onFailure();
}
