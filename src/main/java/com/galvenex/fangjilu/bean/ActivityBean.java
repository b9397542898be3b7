package com.galvenex.fangjilu.bean;

/**
 * Holds one activity's details: name, title, picture, start and end times as strings, address, two
 * prices and a sold count.
 */
public class ActivityBean {
    private String id;
    private String name;
    private String itemTitle;
    private String itemPic;
    private String startTime;
    private String endTime;
    private String address;
    /**
     * Both prices are boxed Double and can be null, so unboxing either into a double throws
     * NullPointerException. soldVolume is a primitive and reads 0 when unset.
     */
    private Double refPrice;
    private Double salePrice;
    private int soldVolume;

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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public Double getRefPrice() {
        return refPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public int getSoldVolume() {
        return soldVolume;
    }
}
