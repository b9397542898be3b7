/*
 * Plain RecyclerView adapter that shows cinemas from a list held by reference. getItemCount and
 * each bind read mData directly, so the owner must call a notify method after changing that list.
 * Each row inflates item_cinema, and ItemViewHolder.bingData fills in the name, address, distance,
 * minimum group size and approximate price per person. Row taps go to the optional listener, with
 * the position read at tap time.
 */
package com.galvenex.fangjilu.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.CinemaBean;

import java.util.List;

public class CinemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    /**
     * Stored as passed, without a copy; it must not be null, because getItemCount calls size() on
     * it.
     */
    List<CinemaBean.ListDTO> mData;

    public CinemaAdapter(List<CinemaBean.ListDTO> mData) {
        this.mData = mData;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ((ItemViewHolder) viewHolder).bingData(position, mData);

        // 点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the position stays current after
                    // other rows move.
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 自定义一个点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by onCreateViewHolder so the inflated layout and the IDs looked up below always
         * match.
         */
        static final int res_layout = R.layout.item_cinema;

        private TextView cinema_name;
        private TextView cinema_address;
        private TextView cinema_distance;
        private TextView cinema_minAudience;
        private TextView cinema_ticketPrice;

        /**
         * The five text views are looked up once per holder, so later binds do not search the view
         * tree again.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            cinema_name = itemView.findViewById(R.id.cinema_name);
            cinema_address = itemView.findViewById(R.id.cinema_address);
            cinema_distance = itemView.findViewById(R.id.cinema_distance);
            cinema_minAudience = itemView.findViewById(R.id.cinema_minAudience);
            cinema_ticketPrice = itemView.findViewById(R.id.cinema_ticketPrice);
        }

        @SuppressLint("SetTextI18n")
        private void bingData(int position, List<CinemaBean.ListDTO> mData) {
            cinema_name.setText(mData.get(position).getName());
            cinema_address.setText(mData.get(position).getAddress());
            cinema_distance.setText(mData.get(position).getDistance() + "km");
            cinema_minAudience.setText("约" + mData.get(position).getMinAudience() + "人成团");
            cinema_ticketPrice.setText("约" + mData.get(position).getTicketPrice()+"元/人");
        }
    }
}
