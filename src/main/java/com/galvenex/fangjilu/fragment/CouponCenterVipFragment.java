/*
 * Member tab of the coupon centre; it adds only a factory, and the tag passed decides what it
 * lists, so newInstance(1) shows member coupons.
 */
package com.galvenex.fangjilu.fragment;

/**
 * 领券中心 会员
 */
public class CouponCenterVipFragment extends CouponCenterAllFragment {

    public CouponCenterVipFragment() {
    }

    private CouponCenterVipFragment(int tag) {
        super(tag);
    }

    public static CouponCenterVipFragment newInstance(int tag) {
        return new CouponCenterVipFragment(tag);
    }
}
