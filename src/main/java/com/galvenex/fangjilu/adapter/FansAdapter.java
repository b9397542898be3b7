/*
 * Binds follower or following rows and lets each row's button follow or unfollow that user through
 * the shared HTTP service. The type passed at construction decides whether the follow controls
 * show at all: type 0 shows them and any other type hides both. On a click, the button's current
 * label picks the request. A successful reply updates the label, the bean's status and the
 * mutual-follow marker, so a later rebind of the same bean draws the new state.
 */
package com.galvenex.fangjilu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FansBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class FansAdapter extends BaseQuickAdapter<FansBean.ListBean, BaseViewHolder> {

    /**
     * Set by the caller and fixed for the adapter's life; 0 turns on the follow controls in every
     * row, other values hide them.
     */
    private int mType;

    public FansAdapter(@Nullable List<FansBean.ListBean> data, int type) {
        super(R.layout.adapter_fans_layout, data);
        mType = type;
    }

    /**
     * Built on the first bind and reused for every avatar after it, so all rows share one 30dp
     * rounded-corner transform and placeholder.
     */
    private RequestOptions options;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FansBean.ListBean item) {
        if (options == null) {
            // 圆角
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 30));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions().placeholder(R.mipmap.placeholder_avatar).transform(transform);
        }
        final TextView eachText, tvfollow;
        eachText = helper.getView(R.id.tv_follow_state);
        tvfollow = helper.getView(R.id.tv_remove_follow);
        // Visibility is set in both branches because a recycled row may still carry the state of
        // its previous item.
        if (mType == 0) {
            eachText.setVisibility(View.VISIBLE);
            tvfollow.setVisibility(View.VISIBLE);
            // Status 0 shows the follow label with no mutual marker; any other status shows the
            // remove label and the marker, e.g. status 1 after a successful follow.
            if (item.getStatus() == 0) {
                eachText.setVisibility(View.GONE);
                //未关注
                tvfollow.setText("关注");
            } else {
                if (mType == 0) {
                    //已互相关注
                    tvfollow.setText("移除关注");
                    eachText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            eachText.setVisibility(View.GONE);
            tvfollow.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_sign, item.getUserAutograph());
        // The load goes through the cached options, so the placeholder shows until the image
        // arrives and the result gets rounded corners.
        Glide.with(getContext()).asBitmap().load(item.getAvatarUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        // A new listener is attached on each bind and replaces the one from the view's previous
        // item, so a click acts on the item bound most recently.
        tvfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label holds the state: the exact follow text sends a follow request, and any
                // other text sends an unfollow.
                if (TextUtils.equals("关注", tvfollow.getText().toString())) {
                    followUser(item, tvfollow, eachText);

                } else {
                    unFollowUser(item, tvfollow, eachText);
                }

            }
        });

    }

    /**
     * 关注用户
     */
    private void followUser(FansBean.ListBean data,
                            TextView view, TextView eachText) {
        // Only the target's id is sent, turned into a string; unFollowUser also sends the current
        // user's id.
        HashMap map = new HashMap<>();
        map.put("followingUserId", data.getUserId() + "");
        HttpManager.getInstance().SERVICE.follow(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult response) {
                        // Row state changes only here, after a successful reply, so a failed
                        // request leaves the label and status as they were.
                        ToastUtil.showMsg(response.message);
                        view.setText("移除关注");
                        data.setStatus(1);
                        if (mType == 0) {
                            eachText.setVisibility(View.VISIBLE);
                        } else {
                            eachText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult> call, Throwable t) {
                        // Failure goes to the base callback; no row state is touched.
                        super.onFailure(call, t);
                    }
                });
    }

    /**
     * 取消关注用户
     */
    private void unFollowUser(FansBean.ListBean data,
                              TextView view, TextView eachText) {
        HashMap map = new HashMap<>();
        // The current user's id is read from SPFUtil under the key userId at the time of the
        // click.
        map.put("fanUserId", SPFUtil.getStringValue("userId"));
        map.put("followingUserId", data.getUserId() + "");
        HttpManager.getInstance().SERVICE.unFollow(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult response) {
                        ToastUtil.showMsg(response.message);
                        view.setText("关注");
                        data.setStatus(0);
                        // A successful unfollow hides the mutual marker whatever the adapter type.
                        eachText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<HttpResult> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }

}
