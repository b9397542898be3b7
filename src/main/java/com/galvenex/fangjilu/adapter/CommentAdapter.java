/*
 * Binds comment rows: name, content, time, like count, like icon and circle-cropped avatar.
 * Tapping the like icon calls postLike, which sends a like request with type "4". Only after a
 * successful response does it flip the item's like flag, change its count and redraw that row, so
 * the local state follows the server.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.CommentListResponse;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentAdapter extends BaseQuickAdapter<CommentListResponse.ListBean, BaseViewHolder> {
    public CommentAdapter(@Nullable List<CommentListResponse.ListBean> data) {
        super(R.layout.adapter_comment_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentListResponse.ListBean item) {
        holder.setText(R.id.tv_comment_name, item.getNickName());
        if (item.getType() == 2) {
            // Type 2 marks a reply, so the content is prefixed with the target's name: reply name
            // "Ann" and content "hi" give "回复 @Ann：hi".
            holder.setText(R.id.tv_comment_content, "回复 @" + item.getReplyNickName() + "：" + item.getContent());
        } else {
            holder.setText(R.id.tv_comment_content, item.getContent());
        }
        holder.setText(R.id.tv_comment_time, item.getTime());
        // A zero count shows empty text, so only the icon appears.
        holder.setText(R.id.tv_comment_zan_num, item.getLikeNum() == 0 ? "" : String.valueOf(item.getLikeNum()));
        ImageView ivZan = holder.getView(R.id.iv_comment_zan);
        // An isLike of 0 means not yet liked and shows the plain icon; any other value shows the
        // liked icon.
        ivZan.setImageResource(item.getIsLike() == 0?R.mipmap.dianzan:R.mipmap.zan_had);
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and used by postLike to find the item in
                // getData.
                postLike(holder.getAdapterPosition());
            }
        });

        Glide.with(getContext()).load(item.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.iv_comment_avatar));
    }

    /**
     * 点赞接口
     */
    private void postLike(int position) {
        // The item is fetched before the request is sent, so the success handler updates this same
        // object and redraws the position used here.
        CommentListResponse.ListBean item = getData().get(position);
        Map<String, String> param = new HashMap<>();
        param.put("id", item.getId());
        param.put("postId", item.getPostId());
        param.put("type", "4");
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.postLike(param).enqueue(new RequestCallback<HttpResult>(){
            @Override
            public void onSuccess(HttpResult result) {
                // Toggles from the old flag: isLike 0 with likeNum 3 becomes isLike 1 with likeNum
                // 4, and isLike 1 with likeNum 4 becomes isLike 0 with likeNum 3.
                int isLiked = item.getIsLike();
                item.setIsLike(isLiked == 0 ? 1 : 0);
                item.setLikeNum(isLiked == 0?item.getLikeNum()+1:item.getLikeNum()-1);
                notifyItemChanged(position);
            }
        });
    }
}
