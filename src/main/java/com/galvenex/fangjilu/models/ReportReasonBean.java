/*
 * Report reason with an id and a name; checked holds the selection state and is false by default.
 */
package com.galvenex.fangjilu.models;

public class ReportReasonBean {
    public String id;
    public String name;
    public boolean checked;
}
