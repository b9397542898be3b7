/*
 * Shows a list of activities in a RecyclerView, one inflated row per ActivityBean, and reports row
 * taps to an optional listener. onCreateViewHolder inflates the layout named by ItemViewHolder.
 * onBindViewHolder has the holder fill its views from the list by position and then attaches the
 * click handler. The list is kept by reference, so the caller's later changes show only after it
 * notifies the adapter.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ActivityBean;
import com.xuexiang.xui.XUI;

import java.util.List;

public class FilmActivityInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    /**
     * Held as given, not copied; getItemCount and every bind read it directly.
     */
    List<ActivityBean> mData;


    public FilmActivityInfoAdapter(List<ActivityBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Binding and the click listener are redone for each position a recycled holder receives.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).bingData(position, mData);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, taps do nothing.
                if (listener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // follows items that moved after binding.
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read by onCreateViewHolder, which keeps the inflated layout matched to the view ids
         * looked up below.
         */
        static final int res_layout = R.layout.film_activity_item;
        int[] colorArr = new int[]{0xfffff68f, 0xffff7f24, 0xffff0000, 0xffffbbff, 0xffee00ee, 0xffb22222};
        private ImageView icon;              //图标
        private TextView activityName;       //活动名称
        private TextView activityShort;      //活动简称
        private TextView tag1;
        private TextView tag2;
        private TextView time;               //时间
        private TextView address;            //地址
        private TextView money;              //价格
        private TextView peopleNum;              //报名人数


        /**
         * Views are looked up once per holder and reused for every item bound to it.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.film_activity_item_pic);
            activityName = itemView.findViewById(R.id.film_activity_item_tvName);
            activityShort = itemView.findViewById(R.id.film_activity_item_tvShort);
            tag1 = itemView.findViewById(R.id.film_activity_item_tag1);
            tag2 = itemView.findViewById(R.id.film_activity_item_tag2);
            time = itemView.findViewById(R.id.film_activity_item_time);
            address = itemView.findViewById(R.id.film_activity_item_address);
            money = itemView.findViewById(R.id.film_activity_item_tvmoney);
            peopleNum = itemView.findViewById(R.id.film_activity_item_signNum);

        }

        /**
         * Every field comes from mData at the given position, so the index must be within the
         * list.
         */
        private void bingData(final int position, List<ActivityBean> mData) {
            Glide.with(XUI.getContext()).asBitmap().load(mData.get(position).getItemPic()).into(icon);
            activityName.setText(mData.get(position).getName());
            activityShort.setText(mData.get(position).getItemTitle());
            // Both tags get fixed text; nothing from the bean sets them.
            tag1.setText("交流会");
            tag2.setText("音乐");
            // Start and end are joined with a double dash, e.g. 10:00 and 12:00 give 10:00--12:00.
            time.setText(mData.get(position).getStartTime() + "--" + mData.get(position).getEndTime());
            address.setText(mData.get(position).getAddress());
            // The reference and sale prices are joined by a dash, e.g. 50 and 80 give 50-80.
            money.setText(mData.get(position).getRefPrice() + "-" + mData.get(position).getSalePrice());
            money.setTextColor(Color.parseColor("#ffd9cc00"));
            peopleNum.setText(mData.get(position).getSoldVolume() + "");

        }
    }
        /**
         * Replaces any earlier listener; passing null turns tap reporting off.
         */
        public void setOnItemClickListener (OnItemClickListener listener){
            this.listener = listener;
        }
        public interface OnItemClickListener {
            /**
             * item 点击回调实现类回调此方法
             *
             * @param itemView 被点击的条目视图
             * @param pos      点击索引
             */
            void onItemClick(View itemView, int pos);

        }
    }
