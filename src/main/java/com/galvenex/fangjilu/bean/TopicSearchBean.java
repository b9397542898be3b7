/*
 * Topic search result: a list of entries that each carry only a title string.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class TopicSearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
