/*
 * Holds one upload job: the video file, its name and cover file are fixed at construction, and a
 * result URL is filled in later through the setter once an upload succeeds.
 */
package com.galvenex.fangjilu.upload;

import java.io.File;

/**
 * 待上传的视频、视频名和封面，上传成功后带上视频地址
 */
public class VideoUploadBean {
    private final File videoFile;
    private final String videoName;
    private final File coverFile;
    /**
     * Null until setResultVideoUrl is called; this is the only field that can change.
     */
    private String resultVideoUrl;

    public VideoUploadBean(File videoFile, String videoName, File coverFile) {
        this.videoFile = videoFile;
        this.videoName = videoName;
        this.coverFile = coverFile;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public String getVideoName() {
        return videoName;
    }

    public File getCoverFile() {
        return coverFile;
    }

    public String getResultVideoUrl() {
        return resultVideoUrl;
    }

    public void setResultVideoUrl(String resultVideoUrl) {
        this.resultVideoUrl = resultVideoUrl;
    }
}
