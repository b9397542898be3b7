/*
 * Shows a list of users from FansBean.ListBean in adapter_fans_layout rows, each with a nickname,
 * a signature and an avatar loaded by Glide. The first convert call builds one RequestOptions with
 * a rounded-corner transform and an avatar placeholder, and every later row reuses it. Each bind
 * also hides the follow-state and remove-follow views.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FansBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HisFansAdapter extends BaseQuickAdapter<FansBean.ListBean, BaseViewHolder> {

    /**
     * Built lazily in convert rather than in the constructor, because it needs getContext() for
     * the dp-to-px conversion.
     */
    private RequestOptions options;
    private int mType;

    public HisFansAdapter(@Nullable List<FansBean.ListBean> data, int type) {
        super(R.layout.adapter_fans_layout, data);
        mType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FansBean.ListBean item) {

        if(options == null){
            // The transform gets 30 dp converted to pixels, and all four corners are flagged.
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 30));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_avatar)
                    .transform(transform);
        }
        TextView tvFollowState = helper.getView(R.id.tv_follow_state);
        TextView tvRemoveFollow = helper.getView(R.id.tv_remove_follow);
        // Both views are hidden on every bind, so no row of this adapter shows them.
        tvFollowState.setVisibility(View.GONE);
        tvRemoveFollow.setVisibility(View.GONE);

        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_sign, item.getUserAutograph());
        Glide.with(getContext()).asBitmap().load(item.getAvatarUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
