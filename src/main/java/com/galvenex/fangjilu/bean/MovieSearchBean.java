/*
 * Wraps a list of movie search results, where each ListBean holds id, name, cover, score, country
 * name, series count and runtime. All of it is read-only and filled by reflection, because no
 * setters exist.
 */
package com.galvenex.fangjilu.bean;

import java.io.Serializable;
import java.util.List;

public class MovieSearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the entry type is Serializable, so a single result can be passed on its own while the
     * wrapper cannot be serialized.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String cover;
        private double score;
        private String countryName;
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

        public double getScore() {
            return score;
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
