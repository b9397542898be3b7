/*
 * Lists blocked users with a round avatar, a name and a remove button. Each tap sends a
 * removeBlackList request for that user. On success the registered OnRemoveBlackList callback
 * fires and the server's message is shown as a toast; failures go to RequestCallback's default
 * handling. The adapter does not drop the row itself, so refreshing the list is left to the
 * callback's owner.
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
import com.galvenex.fangjilu.bean.BlackListBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.ListBean, BaseViewHolder> {
    /**
     * onSuccess calls this callback directly, so it must be set before any removal request can
     * complete.
     */
    public void OnRemoveBlackList(OnRemoveBlackList onRemoveBlackList){
        this.onRemoveBlackList = onRemoveBlackList;
    }

    OnRemoveBlackList onRemoveBlackList;
    /**
     * Built on the first bind with 30dp corners on all four sides and the avatar placeholder, then
     * reused for every row.
     */
    private RequestOptions options;

    private int mType;

    public BlackListAdapter(@Nullable List<BlackListBean.ListBean> data) {
        super(R.layout.adapter_black_layout, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, BlackListBean.ListBean item) {

        if (options == null) {
            RoundedCornersTransform transform =
                    new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 30));
            transform.setNeedCorner(true, true, true, true);
            options = new RequestOptions()
                    .placeholder(R.mipmap.placeholder_avatar)
                    .transform(transform)
            ;
        }
        TextView tvRemove = holder.getView(R.id.tv_remove);
        holder.setText(R.id.tv_name,item.getNickName());

        Glide.with(getContext()).asBitmap().load(item.getAvatarUrl()).apply(options).into((ImageView) holder.getView(R.id.iv_avatar));
        // Reset on every bind so the item captured in the click matches the user this recycled row
        // now shows.
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBlack(item);
            }
        });
    }
    private void removeBlack(BlackListBean.ListBean listBean){
        HashMap<String, String> map = new HashMap<>();
        // The server receives the blocked user's id from getBlackUserId, sent as a string under
        // the key "userId".
        map.put("userId",listBean.getBlackUserId()+"");
        HttpManager.getInstance().SERVICE.removeBlackList(map).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                onRemoveBlackList.onRemoved();
                ToastUtil.showMsg(result.message);
            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    public interface OnRemoveBlackList{
        void onRemoved();
    }


}
