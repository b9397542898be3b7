/*
 * One filter group: a display name, the field it applies to, a multipleAble int, and selectable
 * items that each have a name, a value and a mutable checked flag.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class ShopFilterBean {
    private String name;
    private String field;
    /**
     * multipleAble is a raw int that setChecked never reads, so keeping to a single selection is
     * left to the caller.
     */
    private int multipleAble;
    private List<ItemsDTO> items;

    public String getName() {
        return name;
    }

    public String getField() {
        return field;
    }

    public int getMultipleAble() {
        return multipleAble;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private String name;
        private String value;
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
