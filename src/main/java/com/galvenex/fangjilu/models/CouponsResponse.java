/*
 * Page of coupons: a total count plus the listed CouponBeans, whose public String fields, amounts
 * and dates included, are kept as given rather than parsed.
 */
package com.galvenex.fangjilu.models;

import java.util.List;

public class CouponsResponse {
    private int total;
    private List<CouponBean> list;

    public int getTotal() {
        return total;
    }

    public List<CouponBean> getList() {
        return list;
    }

    public static class CouponBean {
        public String name;
        public String amount;
        public String fullAmount;
        public String remark;
        public String endDate;
    }
}
