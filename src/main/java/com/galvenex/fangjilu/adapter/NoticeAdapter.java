/*
 * Shows notice messages in a RecyclerView, one row per NewsCenterBean.ListDTO from the list passed
 * to the constructor. onCreateViewHolder inflates a row whose child views ItemViewHolder caches.
 * onBindViewHolder has the holder fill them and wires a click handler that forwards to the
 * listener registered through setOnItemClickListener. Each row shows the app logo as its icon, the
 * sender's name, time and text, an optional target block with cover and text, an unread dot and a
 * divider.
 */
package com.galvenex.fangjilu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.NewsCenterBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.xuexiang.xui.XUI;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference, which must be non-null by the time getItemCount is
     * called.
     */
    List<NewsCenterBean.ListDTO> mData;

    public NoticeAdapter(List<NewsCenterBean.ListDTO> mData) {
        this.mData = mData;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_center_notice_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder)viewHolder).bingData(position,mData);
        // The handler is re-attached on each bind because holders are recycled. getAdapterPosition
        // is read when the click happens, so the reported position matches the row's current
        // place.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private NoticeAdapter.OnItemClickListener listener; //声明自定义的监听接口

    /**
     * 定义RecyclerView选项单击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);  //声明自定义的接口
    }

    /**
     * 定义方法并传给外面的使用者
     */
    public void setOnItemClickListener(NoticeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        final static int res_layout = R.layout.news_center_notice_item;
        private ImageView icon;
        private TextView userName;
        private TextView commentDate;
        private TextView commentInfo;
        private ImageView point;
        private View line;
        private RelativeLayout target;
        private ImageView target_icon;
        private TextView target_content;

        /**
         * Built on this holder's first bind and reused on every later bind of the same holder.
         */
        RequestOptions avatarOptions;
        RequestOptions options;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.news_center_notice_item_pic);
            userName = itemView.findViewById(R.id.news_center_notice_item_username);
            commentDate = itemView.findViewById(R.id.news_center_notice_item_time);
            commentInfo = itemView.findViewById(R.id.news_center_notice_item_content);
            point = itemView.findViewById(R.id.news_center_notice_item_point);
            line = itemView.findViewById(R.id.news_center_notice_item_line);
            target = itemView.findViewById(R.id.news_center_notice_item_target);
            target_icon = itemView.findViewById(R.id.news_center_notice_item_target_icon);
            target_content = itemView.findViewById(R.id.news_center_notice_item_target_tv);
        }
        private void bingData(int position, List<NewsCenterBean.ListDTO> list) {
            if (avatarOptions == null) {
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px( XUI.getContext(), 18));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                avatarOptions = new RequestOptions()
                        .placeholder(R.mipmap.placeholder_avatar)
                        .transform(roundedCornersTransform);
            }
            // The icon always shows the bundled logo rather than a per-sender image, using the
            // round 18dp avatar options and placeholder.
            Glide.with(XUI.getContext()).asBitmap()
                    .load(R.mipmap.logo)
                    .apply(avatarOptions)
                    .into(icon);
            userName.setText(list.get(position).getSender().getNickName());
            commentDate.setText(list.get(position).getTime());
            commentInfo.setText(list.get(position).getContent());
            // Built on the first bind whatever the target type, with a 15dp radius on the first
            // and third corner flags only.
            if (options == null) {
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px( XUI.getContext(), 15));
                roundedCornersTransform.setNeedCorner(true, false, true, false);
                options = new RequestOptions()
                        .placeholder(R.mipmap.news_center_interact_item_iv)
                        .transform(roundedCornersTransform);
            }
            // A target type of 0 removes the target block with GONE, so it takes no space. Any
            // other type shows the block and loads its cover and text. Both branches set
            // visibility because a recycled holder may still be showing the other state.
            if (list.get(position).getTargetType() == 0) target.setVisibility(View.GONE);
            else {
                target.setVisibility(View.VISIBLE);
                Glide.with(XUI.getContext()).asBitmap()
                        .load(list.get(position).getTarget().getCover())
                        .apply(options)
                        .into(target_icon);
                target_content.setText(list.get(position).getTarget().getContent());
            }
            // A read flag of 0 shows the unread dot, and other values hide it with INVISIBLE,
            // which keeps its space.
            if (list.get(position).getReadFlag() == 0) {
                point.setVisibility(View.VISIBLE);
            }
            else point.setVisibility(View.INVISIBLE);
            // The divider is hidden only on the last row, at position list.size() - 1, and shown
            // on every other row.
            if (position == list.size()-1) line.setVisibility(View.INVISIBLE);
            else line.setVisibility(View.VISIBLE);
        }
    }
}
