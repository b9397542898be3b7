/*
 * Shows a list of interaction messages in a RecyclerView, one row per NewsCenterBean.ListDTO from
 * the list handed to the constructor. onCreateViewHolder inflates a row, and ItemViewHolder caches
 * its child views. onBindViewHolder has the holder fill those views from the list entry, then
 * attaches a click handler that forwards to the listener set through setOnItemClickListener. Each
 * row shows the sender's avatar, name, time and text, the target's cover and text, an unread dot
 * and a divider line.
 */
package com.galvenex.fangjilu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class InteractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference, so the list must be non-null before the RecyclerView asks
     * for getItemCount. Changes to it appear once the owner notifies the adapter.
     */
    List<NewsCenterBean.ListDTO> mData;

    public InteractAdapter(List<NewsCenterBean.ListDTO> mData) {
        this.mData = mData;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_center_interact_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder)viewHolder).bingData(position,mData);
        // A new click handler replaces the old one on every bind because holders are recycled
        // across positions. It reads getAdapterPosition when the click happens rather than using
        // the bound position, so the reported index matches the row's current place in the
        // adapter.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener has been set.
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

    private InteractAdapter.OnItemClickListener listener; //声明自定义的监听接口

    /**
     * 定义RecyclerView选项单击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);  //声明自定义的接口
    }

    /**
     * 定义方法并传给外面的使用者
     */
    public void setOnItemClickListener(InteractAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        final static int res_layout = R.layout.news_center_interact_item;
        private ImageView icon;
        private TextView userName;
        private TextView commentDate;
        private TextView commentInfo;
        private ImageView interact_iv;
        private TextView interact_tv;
        private ImageView point;
        private View line;
        /**
         * Both option sets are built on this holder's first bind and reused on later rebinds, so
         * each holder builds its own pair once.
         */
        RequestOptions avatarOptions;
        RequestOptions options;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.news_center_interact_item_pic);
            userName = itemView.findViewById(R.id.news_center_interact_item_username);
            commentDate = itemView.findViewById(R.id.news_center_interact_item_time);
            commentInfo = itemView.findViewById(R.id.news_center_interact_item_content);
            interact_iv = itemView.findViewById(R.id.news_center_interact_item_iv);
            interact_tv = itemView.findViewById(R.id.news_center_interact_item_tv);
            point = itemView.findViewById(R.id.news_center_interact_item_point);
            line = itemView.findViewById(R.id.news_center_interact_item_line);
        }
        private void bingData(int position, List<NewsCenterBean.ListDTO> list) {
            if (avatarOptions == null) {
                // The avatar gets an 18dp radius on all four corners, converted to pixels for the
                // current screen density.
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px( XUI.getContext(), 18));
                roundedCornersTransform.setNeedCorner(true, true, true, true);
                avatarOptions = new RequestOptions()
                        .placeholder(R.mipmap.placeholder_avatar)
                        .transform(roundedCornersTransform);
            }
            Glide.with(XUI.getContext()).asBitmap()
                    .load(list.get(position).getSender().getAvatar())
                    .apply(avatarOptions)
                    .into(icon);
            userName.setText(list.get(position).getSender().getNickName());
            commentDate.setText(list.get(position).getTime());
            commentInfo.setText(list.get(position).getContent());
            if (options == null) {
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px( XUI.getContext(), 15));
                // The cover image gets a 15dp radius, with only the first and third corner flags
                // set.
                roundedCornersTransform.setNeedCorner(true, false, true, false);
                options = new RequestOptions()
                        .placeholder(R.mipmap.news_center_interact_item_iv)
                        .transform(roundedCornersTransform);
            }
            Glide.with(XUI.getContext()).asBitmap()
                    .load(list.get(position).getTarget().getCover())
                    .apply(options)
                    .into(interact_iv);
            interact_tv.setText(list.get(position).getTarget().getContent());
            // A read flag of 0 shows the unread dot, and any other value hides it with INVISIBLE,
            // which keeps its space so the row does not shift. Both branches set visibility
            // because a recycled holder may still carry the previous row's state.
            if (list.get(position).getReadFlag() == 0) {
                point.setVisibility(View.VISIBLE);
            }
            else point.setVisibility(View.INVISIBLE);
            // Only the last row hides its divider: in a list of 3, position 2 hides it while
            // positions 0 and 1 show it.
            if (position == list.size()-1) line.setVisibility(View.INVISIBLE);
            else line.setVisibility(View.VISIBLE);
        }
    }
}
