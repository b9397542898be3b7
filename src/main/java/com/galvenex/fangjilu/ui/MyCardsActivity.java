/*
 * Shows the current user's coupons in a vertical list and reloads them from the server every time
 * the screen comes to the foreground. onCreate binds the layout, and init wires a single
 * CouponAdapter to the shared couponList. onResume then calls getCoupons, which refills that same
 * list in place from the queryUserFullReduction response and notifies the adapter. The list handed
 * to the adapter is only cleared and refilled, never reassigned.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.CouponAdapter;
import com.galvenex.fangjilu.databinding.ActivityMyCardsNewBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.CouponsResponse;
import com.galvenex.fangjilu.utils.SPFUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCardsActivity extends BaseActivity {
    CouponAdapter couponAdapter;
    /**
     * Created once and passed to the adapter in init; getCoupons changes this same instance.
     */
    List<CouponsResponse.CouponBean> couponList=new ArrayList<>();
    private ActivityMyCardsNewBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_my_cards_new);
        // init must run after setContentView, because it reads rvCoupon from the binding that call
        // creates.
        init();
    }

    private void init() {
        LinearLayoutManager llm=new LinearLayoutManager(this); // 这里是布局管理器
        binding.rvCoupon.setLayoutManager(llm);
        couponAdapter=new CouponAdapter(couponList);
        binding.rvCoupon.setAdapter(couponAdapter);
        // Inflated without a parent, then handed to the adapter as the view shown when couponList
        // has no items.
        View empty_view= LayoutInflater.from(this).inflate(R.layout.card_empty_layout,null);
        couponAdapter.setEmptyView(empty_view);
    }
    @Override
    protected void onResume() {//在OnCreate生命周期之后，点击后出现的界面会每次都调用
        super.onResume();
        //需要重新刷新数据
        getCoupons();
    }

    private void getCoupons() {
        // The request is sent with whatever value this stored lookup returns.
        String userId= SPFUtil.getStringValue("userId");
        // enqueue runs asynchronously, so onResume returns before the list changes; only onSuccess
        // is overridden, so nothing in this class touches the list on other outcomes.
        HttpManager.getInstance().SERVICE.queryUserFullReduction(userId)
                .enqueue(new RequestCallback<HttpResult<CouponsResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<CouponsResponse> result) {
                        CouponsResponse data = result.data;
                        // The list is replaced whenever the response carries one; an empty one shows
                        // the empty view.
                        if (data != null && data.getList()!=null) {
                            // Clearing before addAll keeps repeated onResume calls from appending
                            // a second copy of the same coupons.
                            couponList.clear();
                            couponList.addAll(data.getList());
                            couponAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
