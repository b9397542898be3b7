/*
 * Topic with an id and a title, both read-only once parsed.
 */
package com.galvenex.fangjilu.models;

public class TopicResponse {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
