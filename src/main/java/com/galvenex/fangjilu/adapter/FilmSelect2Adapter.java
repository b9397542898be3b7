/*
 * Shows each string of a shared list as one text row and reports taps to a single optional
 * listener. The list is kept by reference, so the row count and texts follow later changes to it
 * once the adapter is notified. The listener can be swapped at any time, because the click code
 * reads the field when the tap happens, not when the row is bound.
 */
package com.galvenex.fangjilu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;

import java.util.List;

/**
 * Plain RecyclerView adapter listing strings; a click reports the row's position to the listener.
 */
public class FilmSelect2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> datas;
    private OnItemClickListener listener;

    public FilmSelect2Adapter(List<String> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).name.setText(datas.get(position));
        // The click reads the holder's current position instead of the bound position, so a row
        // that has moved since binding reports where it is now. During a removal this can be
        // RecyclerView.NO_POSITION (-1).
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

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
            name = itemView.findViewById(R.id.tv_item);
        }
    }
}
