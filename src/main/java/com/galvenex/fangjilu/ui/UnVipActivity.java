/*
 * Shows a screen for users without a membership. Its header shows the current user's avatar, name
 * and membership status from getVipInfo, and a horizontal list shows member benefits from
 * queryInterests. Both requests start in onCreate and fill separate parts of the view. Tapping a
 * benefit or four of the feature rows opens MyWebViewActivity at the introduction URL from the VIP
 * info reply. The pay button and the number-ticket row open their own activities.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.VipInterestsAdapter;
import com.galvenex.fangjilu.bean.VipInfo;
import com.galvenex.fangjilu.bean.VipInterestsBean;
import com.galvenex.fangjilu.databinding.ActivityUnVipBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 非vip用户界面
 */
public class UnVipActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUnVipBinding binding;
    private VipInfo data;
    /**
     * Set only when getVipInfo succeeds with data; until then jumpH5 puts a null url extra into
     * the intent.
     */
    private String jumpUrl;
    /**
     * Shared with the adapter by reference and refilled in place.
     */
    private List<VipInterestsBean> vipInterestsBeanList = new ArrayList<>();
    private VipInterestsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_un_vip);
        adapter = new VipInterestsAdapter(vipInterestsBeanList);
        // Horizontal and not reversed, so the benefits scroll sideways in order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.vipInterests.setLayoutManager(linearLayoutManager);
        binding.vipInterests.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                jumpH5();
            }
        });
        binding.vipToPay.setOnClickListener(this);
        binding.vipPrivilegesLl.setOnClickListener(this);
        binding.vipNubticketLl.setOnClickListener(this);
        binding.vipPrivilegeLl.setOnClickListener(this);
        binding.vipGiftLl.setOnClickListener(this);
        binding.vipCouponLl.setOnClickListener(this);
        getVipInfo();
        getShopRecommendList();
    }

    @Override
    public void onClick(View v) {
        // Each listed id either opens the introduction page or starts another activity; other ids
        // do nothing.
        switch (v.getId()) {
            case R.id.vip_to_pay:
                startActivity(new Intent(this, VipPayActivity.class));
                break;
            case R.id.vip_privileges_ll:
                jumpH5();
                break;
            case R.id.vip_nubticket_ll:
                startActivity(new Intent(this, NumberTicketsActivity.class));
                break;
            case R.id.vip_privilege_ll:
                jumpH5();
                break;
            case R.id.vip_gift_ll:
                jumpH5();
                break;
            case R.id.vip_coupon_ll:
                jumpH5();
                break;
        }
    }

    public void getVipInfo() {
        HttpManager.getInstance().SERVICE.getVipInfo(

        ).enqueue(new RequestCallback<HttpResult<VipInfo>>() {


            @Override
            public void onSuccess(HttpResult<VipInfo> result) {
                data = result.data;
                if (data != null) {
                    // The same placeholder is shown while loading and on error, and the loaded
                    // image is cropped to a circle.
                    Glide.with(UnVipActivity.this).load(data.getUser().getAvatarUrl()).error(R.mipmap.placeholder_avatar).placeholder(R.mipmap.placeholder_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.vipIcon);
                    binding.vipNickname.setText(data.getUser().getNickName());
                    // Any non-null expiry time is shown as a lapsed membership and a null one as
                    // never joined; these are the only two texts this screen sets here.
                    if (data.getUser().getVipExpTime() != null) {
                        binding.vipCardinfo.setText("会员已过期");
                    } else {
                        binding.vipCardinfo.setText("尚未开通会员");
                    }
                    jumpUrl = data.getVipIntroductionUrl();
                }

            }
        });
    }

    private void jumpH5() {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        // The web page opens without its top bar.
        intent.putExtra("showTopBar", false);
        intent.putExtra("url", jumpUrl);
        startActivity(intent);
    }

    /**
     * 获取vip会员权益
     */
    private void getShopRecommendList() {
        HttpManager.getInstance().SERVICE.queryInterests(


        ).enqueue(new RequestCallback<HttpResult<List<VipInterestsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<VipInterestsBean>> result) {
                List<VipInterestsBean> data = result.data;
                // A null or empty reply keeps the benefits already shown instead of clearing them.
                if (data != null && data.size() > 0) {
                    vipInterestsBeanList.clear();
                    vipInterestsBeanList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
}
