/*
 * Binds a list of strings to list rows, each showing the bundled video placeholder image with
 * rounded corners. Taps and long presses on a row go to the listeners by the row's adapter
 * position. Each event reads the listener field when it fires, so a listener set after the rows
 * are bound still receives it.
 */
package com.galvenex.fangjilu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Activity1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int TYPE_IMAGE=1;
    /**
     * Both fields use the listener interfaces declared in SelectAdapter, and the setters below
     * take those same types.
     */
    private SelectAdapter.OnItemClickListener listener;
    private SelectAdapter.OnItemLongClickListener longClickListener;

    public Activity1Adapter(@Nullable List<String> data) {
        super(R.layout.adapter_activity_layout, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String entity) {
        // The 5dp radius is converted to pixels for the device density, and all four corners are
        // rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtil.dp2px(getContext(),5));
        transform.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_video)
                .transform(transform);
        Glide.with(getContext()).asBitmap()
                .load(R.mipmap.placeholder_video)
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_thumb));
        // Taps and long presses go to the listeners set through the setters below, when set.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // stays correct after items move. RecyclerView reports -1 for a row that is being
                // removed.
                if (listener != null) listener.onClick(helper.getAdapterPosition());
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) longClickListener.onClick(helper.getAdapterPosition());
                // Returning true consumes the long press only when a listener is set. Otherwise
                // false leaves the event unconsumed, so normal click handling can still run.
                return longClickListener != null;
            }
        });
    }

    public void setOnItemLongClickListener(SelectAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnItemClickListener(SelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    public interface OnItemLongClickListener{
        void onClick(int position);
    }
}
