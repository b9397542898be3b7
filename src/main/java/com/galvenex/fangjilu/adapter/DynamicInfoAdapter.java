/*
 * Shows a post's images in a RecyclerView and opens a full-screen viewer when one of them is
 * tapped. Each holder loads its image with rounded corners. On a tap it gathers the URLs of every
 * image in the list and starts PhotoViewActivity with them and the tapped index. An optional
 * row-wide click listener can also be set; it receives the position at click time.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.DynamicInfoBean;
import com.galvenex.fangjilu.ui.PhotoViewActivity;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.xuexiang.xui.XUI;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by index on every bind and again by the viewer intent on each tap, so it must not be
     * null.
     */
    List<DynamicInfoBean.PostImgListDTO> datas;
    Context context;

    public DynamicInfoAdapter(Context context, List<DynamicInfoBean.PostImgListDTO> datas) {
        this.context = context;
        this.datas = datas;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        // The adapter's context is handed to each holder and used only for starting the viewer.
        return new ItemViewHolder(itemView,context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bingData(position, datas);

        // The row listener is optional; a tap that lands on the image goes to the image's own
        // click listener instead, because that view handles the click itself.
        final RecyclerView.ViewHolder viewHolder = holder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        listener = mOnItemClickListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        static final int res_layout = R.layout.item_dynamic_info;
        private Context tContext;
        private ImageView img;
        /**
         * Built the first time this holder binds and reused for every later bind of the same
         * holder.
         */
        private RequestOptions options;

        public ItemViewHolder(@NonNull View itemView,Context context) {
            super(itemView);
            tContext = context;
            img = itemView.findViewById(R.id.item_dynamic_info_im);
        }

        private void bingData(final int position, final List<DynamicInfoBean.PostImgListDTO> datas){
            // The 5 dp radius is converted to pixels and applied to all four corners, with the
            // home placeholder shown while the image loads.
            if (options==null){
                RoundedCornersTransform transform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px(XUI.getContext(), 5));
                transform.setNeedCorner(true, true, true, true);
                options = new RequestOptions()
                        .placeholder(R.mipmap.placeholder_home_top)
                        .transform(transform);
            }
            Glide.with(XUI.getContext())
                    .asBitmap()
                    .load(datas.get(position).getImg())
                    .apply(options)
                    .into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL list is rebuilt from datas on each tap, so it reflects the list as
                    // it is at that moment; with three images, tapping the second sends three URLs
                    // and currentPosition 1.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0;i<datas.size();i++){
                        list.add(datas.get(i).getImg());
                    }
                    Intent intent = new Intent(tContext, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urls", list);
                    intent.putExtras(bundle);
                    // This index is the position captured at bind time, not the adapter position
                    // at the time of the tap.
                    intent.putExtra("currentPosition", position);
                    tContext.startActivity(intent);

                }
            });
        }
    }

}
