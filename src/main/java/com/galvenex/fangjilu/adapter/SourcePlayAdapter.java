/*
 * Lists play sources in a plain RecyclerView, one row per entry, showing the platform logo and
 * platform name. Taps on a row go to the optional listener along with the row's current adapter
 * position. The caller registers the listener through setOnItemClickListener. Nothing happens on a
 * tap while no listener is set.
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
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.FilmInfoBean;
import com.xuexiang.xui.XUI;

import java.util.List;

public class SourcePlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor is kept as is, and its size is read on every count query,
     * so it must not be null.
     */
    List<FilmInfoBean.PlayListDTO> mData;

    private OnItemClickListener listener;

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v,int pos);
    }

    public SourcePlayAdapter(  List<FilmInfoBean.PlayListDTO> mData) {
        this.mData=mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_film_sourceplay_popwindow_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).bingData(position,mData);
         //触发点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind, so a row that has
                // moved since binding reports its current index. RecyclerView gives NO_POSITION
                // (-1) while the row is not bound to a position.
                if(listener != null) listener.onItemClick(viewHolder.itemView,viewHolder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        static final int res_layout = R.layout.adapter_film_sourceplay_popwindow_layout;
        private ImageView icon_video1;
        private TextView tv_video1;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon_video1 = itemView.findViewById(R.id.icon_video1);
            tv_video1 = itemView.findViewById(R.id.tv_video1);
        }

        /**
         * The logo is decoded as a bitmap, with the request started through XUI's context rather
         * than the row view's context. The text is the platform name of the same entry.
         */
        private void bingData(int position,List<FilmInfoBean.PlayListDTO> mData) {
            Glide.with(XUI.getContext()).asBitmap()
                    .load(mData.get(position).getLogoUrl()).into(icon_video1);
            tv_video1.setText(mData.get(position).getPlatformName());

        }
    }

    /**
     * 定义一个设置点击监听器的方法
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener. Passing null turns click forwarding off.
        this.listener = listener;
    }

}
