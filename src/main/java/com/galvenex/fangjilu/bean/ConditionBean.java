/*
 * Holds the filter choice lists, one per filter kind. Each entry is a code and a label.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class ConditionBean {
    private List<CodeDTO> canPlay;
    private List<CodeDTO> sortType;
    private List<CodeDTO> catgory;
    private List<CodeDTO> area;
    private List<CodeDTO> years;
    private List<CodeDTO> tags;

    public List<CodeDTO> getCanPlay() {
        return canPlay;
    }

    public List<CodeDTO> getSortType() {
        return sortType;
    }

    public List<CodeDTO> getCatgory() {
        return catgory;
    }

    public List<CodeDTO> getArea() {
        return area;
    }

    public List<CodeDTO> getYears() {
        return years;
    }

    public List<CodeDTO> getTags() {
        return tags;
    }

    /**
     * code and label are kept apart, so the text shown and the value held can differ; both are
     * read-only.
     */
    public static class CodeDTO {
        private String code;
        private String label;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }
}
