/*
 * Upload result that gives the full URL of the stored image.
 */
package com.galvenex.fangjilu.models;

public class UpdateImgResponse {
    private String fullUrl;

    public String getFullUrl() {
        return fullUrl;
    }
}
