/*
 * Contract for an upload method: upload reports its outcome to the callback, and cancel stops it.
 */
package com.galvenex.fangjilu.upload;

/**
 * 视频上传策略
 */
public interface VideoUploadStrategy {

    void upload(VideoUploadBean bean, VideoUploadCallback callback);

    void cancel();
}
