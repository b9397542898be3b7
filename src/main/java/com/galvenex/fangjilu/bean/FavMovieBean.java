/*
 * Holds a page of favourite films with a total count. Each film has an id, name, cover, summary,
 * country, series count and runtime.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class FavMovieBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String cover;
        private String summary;
        private String countryName;
        /**
         * seriesNum and runtime are primitives and read 0 when unset. No unit for runtime is
         * recorded here.
         */
        private int seriesNum;
        private int runtime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getSummary() {
            return summary;
        }

        public String getCountryName() {
            return countryName;
        }

        public int getSeriesNum() {
            return seriesNum;
        }

        public int getRuntime() {
            return runtime;
        }
    }
}
