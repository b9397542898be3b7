/*
 * Holds one page of activity items with a total count. Each item carries titles, a picture, an
 * address, times, counts, a price, coordinates and tags. Only getters exist, so nothing in this
 * code sets the fields.
 */
package com.galvenex.fangjilu.bean;

import java.io.Serializable;
import java.util.List;

public class ActiveBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Items and their tag objects are Serializable, so an item with its tags can be put whole into
     * an Intent or Bundle as long as the tag list object is itself serializable. The outer page
     * wrapper is not Serializable.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String itemTitle;
        private String itemPic;
        private String address;
        private int soldVolume;
        private int collagePcount;
        /**
         * salePrice is a boxed Double and may be null, so unboxing it into a double throws
         * NullPointerException. longitude and latitude are primitives and read 0.0 when unset.
         */
        private Double salePrice;
        private String startTime;
        private String endTime;
        private double longitude;
        private double latitude;
        private List<TagSOSBean> tagSOS;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemPic() {
            return itemPic;
        }

        public String getAddress() {
            return address;
        }

        public int getSoldVolume() {
            return soldVolume;
        }

        public int getCollagePcount() {
            return collagePcount;
        }

        public Double getSalePrice() {
            return salePrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public List<TagSOSBean> getTagSOS() {
            return tagSOS;
        }

        public static class TagSOSBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
