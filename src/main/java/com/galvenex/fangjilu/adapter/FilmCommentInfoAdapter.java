/*
 * Shows a list of comments in a RecyclerView, each row with the commenter's rounded avatar, name,
 * date, bold title, text, reply and like counts and a star rating. The holder does the binding,
 * reading the list by position. Taps go to an optional listener with the row's position at tap
 * time. The list is kept as passed, so changes to it need the caller to notify the adapter.
 */
package com.galvenex.fangjilu.adapter;

import android.graphics.Typeface;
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
import com.galvenex.fangjilu.bean.CommentBean;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.util.List;

public class FilmCommentInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    List<CommentBean.ListDTO> mData;


    public FilmCommentInfoAdapter(List<CommentBean.ListDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from the holder's constant, keeping it matched to the view ids the
        // holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(FilmCommentInfoAdapter.ItemViewHolder.res_layout,parent,false);
        return new FilmCommentInfoAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).bingData(position, mData);

        // A fresh listener replaces the previous one each time a holder is bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    // Position is taken when tapped, not when bound, so it tracks moves made after
                    // binding.
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its view references are filled once in the
     * constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        static final int res_layout = R.layout.film_comment_item;
        private ImageView icon;                 //评论人图标
        private TextView userName;              //评论人名称
        private TextView commentDate;           //评论时间
        private TextView commentTitle;           //评论标题
        private TextView commentInfo;           //评论内容信息
        private TextView commentAnswer;         //评论回复量
        private TextView commentLove;           //喜欢量
        private RatingBar ratingBar;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.film_comment_item_pic);
            userName = itemView.findViewById(R.id.film_comment_item_username);
            commentDate = itemView.findViewById(R.id.film_comment_item_date);
            commentTitle = itemView.findViewById(R.id.film_comment_item_commenttitle);
            commentInfo = itemView.findViewById(R.id.film_comment_item_commentinfo);
            commentAnswer = itemView.findViewById(R.id.film_comment_item_answer);
            commentLove = itemView.findViewById(R.id.film_comment_item_love);
            ratingBar = itemView.findViewById(R.id.film_comment_item_rb);

        }
        /**
         * Each holder builds its own options on its first bind, so the 18dp transform is made once
         * per holder rather than once per adapter.
         */
        RequestOptions avatarOptions;
        private void bingData(final int position, List<CommentBean.ListDTO> mData) {
            if (avatarOptions == null) {
                // 圆角
                RoundedCornersTransform transform = new RoundedCornersTransform(XUI.getContext(), DensityUtil.dp2px(XUI.getContext(), 18));
                transform.setNeedCorner(true, true, true, true);
                avatarOptions = new RequestOptions().placeholder(R.mipmap.placeholder_avatar).transform(transform);
            }
            Glide.with(XUI.getContext()).asBitmap().load(mData.get(position).getAvatarUrl()).apply(avatarOptions).into(icon);
            userName.setText(mData.get(position).getNickName());
            commentDate.setText(mData.get(position).getTime());
            commentTitle.setText(mData.get(position).getTitle());
            commentTitle.setTypeface(Typeface.DEFAULT_BOLD);
            commentInfo.setText(mData.get(position).getContent());
            // Counts are turned into text by concatenation; setText with a bare int would be read
            // as a string resource id.
            commentAnswer.setText(mData.get(position).getCommentNum() +"");
            commentLove.setText(mData.get(position).getLikeNum() + "");
            // The fractional part is dropped before halving: a score of 7.8 becomes 7, then 3.5; a
            // score of 8 becomes 4.0.
            ratingBar.setRating(mData.get(position).getMovieScore().intValue() / 2.0F);
            ratingBar.setPadding(1,0,0,0);

        }
    }
    /**
     * Replaces any earlier listener; null stops tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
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
