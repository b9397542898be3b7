/*
 * Two unread counts, for interactions and for notices, each 0 when absent.
 */
package com.galvenex.fangjilu.bean;

public class UnReadNum {
    private int interactNum;
    private int noticeNum;

    public int getInteractNum() {
        return interactNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }
}
