/*
 * Shows saved drafts as rows with a rounded cover thumbnail, a title and a save time. Taps and
 * long presses on each row's content view are forwarded to listeners set from outside. Both
 * listeners are called without a null check, so each one must be set before its gesture can occur
 * on any row.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.MyNote;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DraftBoxAdapter extends BaseQuickAdapter<MyNote, BaseViewHolder> {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, MyNote item);
    }

    private OnItemLongClickListener longClickListener;
    private OnItemClickListener listener;

    public DraftBoxAdapter(@Nullable List<MyNote> data) {
        super(R.layout.item_draft_box, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, final MyNote item) {

        // A new 6 dp corner transform is built on every bind and applied to all four corners; the
        // placeholder shows until the cover bitmap loads.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(), 6));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.placeholder_post).transform(transform);
        Glide.with(getContext()).asBitmap().load(item.getCover()).apply(requestOptions).into((ImageView) baseViewHolder.getView(R.id.iv_thumb));

        baseViewHolder.setText(R.id.tv_title,item.getTitle());
        baseViewHolder.setText(R.id.tv_store_time,"保存于"+item.getCreateTime());

        // The position is read at click time with getAdapterPosition, so it follows insertions and
        // removals made after this row was bound.
        baseViewHolder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(baseViewHolder.getAdapterPosition());
            }
        });
        baseViewHolder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the plain click listener does not
                // fire after it; the item passed is the one captured when the row was bound.
                longClickListener.onLongClick(baseViewHolder.getAdapterPosition(),item);
                return true;
            }
        });
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.longClickListener = onItemLongClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }

}
