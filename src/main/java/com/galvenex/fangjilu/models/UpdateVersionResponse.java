/*
 * Version check result: needUpdate flags an available update, alongside the new version number,
 * change notes and download URL.
 */
package com.galvenex.fangjilu.models;

public class UpdateVersionResponse {
    private boolean needUpdate;
    private String versionNum;
    private String content;
    private String downloadUrl;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
