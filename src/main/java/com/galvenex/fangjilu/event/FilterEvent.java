/*
 * Immutable carrier for a filter choice: the minimum price, maximum price and pre-sale flag as
 * strings, plus a map of further key-value filters. The map is stored as passed, so later changes
 * to it show through getMap.
 */
package com.galvenex.fangjilu.event;

import java.util.Map;

public class FilterEvent {
    private String minPrice;
    private String maxPrice;
    private String isPreSale;
    private Map<String, String> map;

    public FilterEvent(String minPrice, String maxPrice, String isPreSale, Map<String, String> map) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.isPreSale = isPreSale;
        this.map = map;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
