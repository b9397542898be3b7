/*
 * Paged response of movie entries, each with a cover, state, expected time, cinema name and
 * expected count, all read-only.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class MyPointMappingBean {
    /**
     * total is stored apart from list, so it need not equal list.size(); a page can carry fewer
     * entries than the total.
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
        private String movieName;
        private String cover;
        /**
         * state, expectTime and expectCount are kept as strings, so they must be parsed before
         * being compared or counted.
         */
        private String state;
        private String expectTime;
        private String cinemaName;
        private String expectCount;

        public String getMovieName() {
            return movieName;
        }

        public String getCover() {
            return cover;
        }

        public String getState() {
            return state;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public String getExpectCount() {
            return expectCount;
        }
    }
}
