package com.galvenex.fangjilu.fragment;

import android.os.Bundle;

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
        CouponCenterVipFragment fragment = new CouponCenterVipFragment(tag);
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }
}
