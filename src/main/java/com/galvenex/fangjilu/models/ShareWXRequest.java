/*
 * Public fields for the shared link, title, description and image URL, plus the target type.
 */
package com.galvenex.fangjilu.models;

/**
 * Parsed from the share request an H5 page sends; type 1 shares to a chat, any other value to
 * the timeline.
 */
public class ShareWXRequest {
    public String url;
    public String title;
    public String description;
    public String shareImage;
    public int type;
}
