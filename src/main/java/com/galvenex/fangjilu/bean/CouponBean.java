/*
 * Holds a page of coupons with a total count. Each coupon has an id, a name, amounts as strings, a
 * remark, a time, an end date and a receiving flag.
 */
package com.galvenex.fangjilu.bean;

import java.util.List;

public class CouponBean {
    private int total;
    private List<ListDTO> list;

    public int getTotal() {
        return total;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String voucherId;
        private String name;
        /**
         * amount and fullAmount are strings, so any arithmetic needs parsing first, and a
         * non-numeric value fails at that step.
         */
        private String amount;
        private String fullAmount;
        private String remark;
        private int time;
        private String endDate;
        private boolean receiving;

        public String getVoucherId() {
            return voucherId;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getFullAmount() {
            return fullAmount;
        }

        public String getRemark() {
            return remark;
        }

        public int getTime() {
            return time;
        }

        public String getEndDate() {
            return endDate;
        }

        /**
         * Named getReceiving rather than isReceiving; it returns the primitive flag, which is
         * false when unset.
         */
        public boolean getReceiving() {
            return receiving;
        }
    }
}
