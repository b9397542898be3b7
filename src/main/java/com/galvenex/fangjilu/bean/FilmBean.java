/*
 * Holds a page of films with a total count, each reduced to an id, name and cover.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class FilmBean {
    /**
     * Returned as stored; nothing checks it against the list size.
     */
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String name;
        private String cover;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
