/*
 * Shows a list of condition codes as single-text rows and reports taps on them to an optional
 * listener. onCreateViewHolder inflates an item_selector row into an ItemViewHolder, and
 * onBindViewHolder writes the label of the entry at that position. onBindViewHolder also sets a
 * click handler that forwards the row view and its current adapter position to whatever listener
 * setOnItemClickListener last stored. The list and the listener are the adapter's only state.
 */
package com.galvenex.fangjilu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.ConditionBean;

import java.util.List;

public class FilmSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The list that getItemCount and every bind read; it must not be null, since getItemCount
     * calls size() on it directly.
     */
    List<ConditionBean.CodeDTO> datas;
    private OnItemClickListener listener;

    public FilmSelectAdapter(List<ConditionBean.CodeDTO> datas) {
        this.datas = datas;
    }

    /**
     * Swaps only the list reference; this method sends no change notification itself.
     */
    public void setDatas(List<ConditionBean.CodeDTO> list) {
        this.datas = list;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建view对象
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        //创建viewHolder对象
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder)viewHolder).bingData(position,datas);
        // The adapter position is read when the click happens, not the bound position, so it stays
        // right if rows move after binding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on a row do nothing.
                if(listener!=null){
                    listener.onItemClick(viewHolder.itemView,viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Sets the number of rows; an empty list shows no rows.
        return datas.size();
    }

    /**
     * A later call replaces the earlier listener; passing null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        static final int res_layout = R.layout.item_selector;
        private TextView name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            //获取控件对象
            name = itemView.findViewById(R.id.tv_item);

        }
        /**
         * Shows the label of the entry at position in datas, which must be a valid index into that
         * list.
         */
        private void bingData(int position, List<ConditionBean.CodeDTO> datas) {
            name.setText(datas.get(position).getLabel());

        }
    }
}
