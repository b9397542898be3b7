/*
 * Holds an item's id, name, picture and price with setters only, so code builds it field by field
 * and nothing here reads it back.
 */
package com.galvenex.fangjilu.bean;

public class GoodsBean {
    private String id;
    private String name;
    private String itemPic;
    private Double salePrice;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    /**
     * salePrice is boxed and may be set to null.
     */
    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
}
