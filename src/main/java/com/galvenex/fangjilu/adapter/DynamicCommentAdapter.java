/*
 * Shows a post's comments in a RecyclerView, each row with an avatar, nickname, time, text and
 * like count, and handles liking, unliking and the delete dialog for each row. The adapter
 * inflates holders and lets each holder bind its own row. The holder keeps copies of the like
 * state and sends action 3 to like or action 4 to unlike, together with the comment id. On success
 * it updates its own views and writes the new state back into the shared datas list, so later
 * binds show it. A click anywhere on a row goes to an optional outside listener.
 */
package com.galvenex.fangjilu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.bean.DynamicCommentBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.DeleteCommentDialog;
import com.xuexiang.xui.XUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is read by index on every bind and sized by getItemCount, so it must not be null;
     * like results are also written into its items.
     */
    List<DynamicCommentBean.ListDTO> datas;
    Context context;

    public DynamicCommentAdapter(Context context, List<DynamicCommentBean.ListDTO> datas) {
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
        // Every row uses the holder's single layout, and the adapter's own context rather than the
        // parent's is passed on for starting activities from the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(ItemViewHolder.res_layout, parent, false);
        return new ItemViewHolder(itemView,context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bingData(position, datas);

        // The row listener is optional and receives the adapter position at click time, whereas
        // the like and more buttons use the position captured when the row was bound.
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

    /**
     * Holds the views of one comment row and the like state of the comment it shows; when the
     * holder is rebound for another position, that state is overwritten.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        static final int res_layout = R.layout.item_dynamic_comment;
        private Context tContext;
        private ImageView userIcon;
        private TextView nickName;
        private TextView time;
        private RelativeLayout more;
        private TextView content;
        private TextView zanNum;
        private ImageView zanIcon;
        private RelativeLayout zanArea;
        /**
         * isLike and num are this holder's copies of the bound comment's state. The like button
         * reads and changes these copies, and a like or unlike is written back to the item in datas.
         */
        private int isLike;
        private int num;

        public ItemViewHolder(@NonNull View itemView,Context context) {
            super(itemView);
            tContext = context;
            userIcon = itemView.findViewById(R.id.item_dynamic_comment_icon);
            nickName = itemView.findViewById(R.id.item_dynamic_comment_nickName);
            time = itemView.findViewById(R.id.item_dynamic_comment_time);
            more = itemView.findViewById(R.id.item_dynamic_comment_more);
            content = itemView.findViewById(R.id.item_dynamic_comment_content);
            zanNum = itemView.findViewById(R.id.item_dynamic_comment_zan_num);
            zanIcon = itemView.findViewById(R.id.item_dynamic_comment_zan_icon);
            zanArea = itemView.findViewById(R.id.item_dynamic_comment_rl);
        }

        private void bingData(final int position,final List<DynamicCommentBean.ListDTO> datas){
            // The count is always taken from the item, but isLike is taken only when the item has
            // a value; when that value is null, both the field and the icon keep whatever this
            // holder already had.
            num = datas.get(position).getLikeNum();
            if (datas.get(position).getIsLike()!=null){
                isLike = datas.get(position).getIsLike();
            }
            // Avatars load through the XUI context and are cropped to a circle.
            Glide.with(XUI.getContext())
                    .asBitmap()
                    .load(datas.get(position).getAvatarUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userIcon);
            nickName.setText(datas.get(position).getNickName());
            time.setText(datas.get(position).getTime());
            content.setText(datas.get(position).getContent());
            zanNum.setText(""+datas.get(position).getLikeNum());
            if (datas.get(position).getIsLike()!=null){
                if (datas.get(position).getIsLike()==1){
                    zanIcon.setImageResource(R.mipmap.dynamic_info_zan);
                }else {
                    zanIcon.setImageResource(R.mipmap.icon_unlike);
                }
            }
            zanArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user with no stored userId is sent to the login screen and no request is
                    // made.
                    if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))){
                        Intent intent = new Intent(tContext,UserLoginActivity.class);
                        tContext.startActivity(intent);
                        return;
                    }
                    // The choice reads the holder's copy, so after a successful like in this row
                    // the next tap sends an unlike without waiting for a rebind; isLike 0 sends
                    // action 3, and any other value sends action 4.
                    if (isLike==0){
                        commentOper(3,datas.get(position).getId(),datas,position);
                    }else {
                        commentOper(4,datas.get(position).getId(),datas,position);
                    }

                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a dialog for deleting this comment by its id; the adapter itself does
                    // not remove the row.
                    DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog(tContext,datas.get(position).getId());
                    deleteCommentDialog.show();
                }
            });
        }

        /**
         * On success the holder's fields and views change, and the list item with them. For example,
         * a like moves num from 5 to 6, and rebinding the row shows 6 again.
         */
        private void commentOper(final int action,String commentId,final List<DynamicCommentBean.ListDTO> list,final int position){
            Map<String, Object> params = new HashMap<>();
            params.put("action",action);
            params.put("commentId",commentId);
            NetworkUtils.showLoadingDialog();
            HttpManager.getInstance().SERVICE.commentOper(params).enqueue(new RequestCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult httpResult) {
                    // Any success reply's message is toasted. The branch below is picked by the
                    // action that was sent, not by the reply, so action 3 always counts up and
                    // action 4 always counts down.
                    ToastUtil.showMsg(httpResult.message);
                    if (action==3){
                        isLike=1;
                        zanIcon.setImageResource(R.mipmap.dynamic_info_zan);
                        num=num+1;
                        zanNum.setText(""+num);
                    }else {
                        isLike=0;
                        num=num-1;
                        zanIcon.setImageResource(R.mipmap.icon_unlike);
                        zanNum.setText(""+num);
                    }
                    list.get(position).setIsLike(isLike);
                    list.get(position).setLikeNum(num);
                }
            });
        }
    }

}
