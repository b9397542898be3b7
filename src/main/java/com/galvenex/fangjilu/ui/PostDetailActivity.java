/*
 * Shows one post with its images, like and comment counts and its comment list, and lets the user
 * like it, comment on it or reply to a comment. The post id from the intent drives three requests
 * that run independently and may finish in any order: the detail fetch fills the header through
 * initView and seeds the isLike, likeNum and commentNum counters; the comment fetch refills the
 * shared commentList that the adapter reads; and a read request whose result is ignored. The
 * commentId field is the shared reply state. Choosing reply on a comment sets it, commentPost
 * reads it to decide between a post comment and a comment reply, and setEditHint or the
 * keyboard-closed listener clear it.
 */
package com.galvenex.fangjilu.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.CommentAdapter;
import com.galvenex.fangjilu.adapter.PostDetialImgAdapter;
import com.galvenex.fangjilu.databinding.ActivityPostDetailBinding;
import com.galvenex.fangjilu.dialogs.ReplyCommentDialog;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.CommentListResponse;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.PostListResponse;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PostDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPostDetailBinding binding;

    /**
     * The adapter wraps the commentList object itself, so getListComment refreshes by changing
     * that list in place and notifying, never by replacing the reference.
     */
    CommentAdapter commentAdapter;
    List<CommentListResponse.ListBean> commentList = new ArrayList<>();
    /**
     * Assigned in initView in the same step that registers the image click listeners, so an image
     * tap always has a list to index into.
     */
    List<PostListResponse.ListBean.PostImgListBean> postImgList;
    String postId;
    /**
     * isLike is 0 or 1 as sent by the server and is flipped locally after each like request;
     * likeNum and commentNum are local copies changed on success rather than reloaded.
     */
    private int isLike, likeNum, commentNum;
    /**
     * Id of the comment being replied to; null or empty means the next send comments on the post
     * itself.
     */
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_detail);
        init();
    }

    private void init() {
        binding.topBar.setTitle("帖子详情");
        commentAdapter = new CommentAdapter(commentList);
        // A tap only opens a confirmation dialog; choosing reply points the input hint at the
        // commenter and stores that comment's id for the next send.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ReplyCommentDialog replyDialog = new ReplyCommentDialog(PostDetailActivity.this);
                replyDialog.setReplyClickListener(new ReplyCommentDialog.ReplyClickListener() {
                    @Override
                    public void onReply() {
                        showInputTips(commentList.get(position).getNickName());
                        // The position is captured when the row is tapped, but the list is read
                        // only when reply is chosen.
                        commentId = commentList.get(position).getId();
                        replyDialog.dismiss();
                    }
                });
                replyDialog.show();
            }
        });
        LinearLayoutManager commentManager = new LinearLayoutManager(this);
        binding.rvComments.setLayoutManager(commentManager);
        binding.rvComments.setAdapter(commentAdapter);
        // The intent extra "id" is the post id that every request on this screen uses.
        postId = getIntent().getStringExtra("id");
        getPostDetail(postId);
        getListComment(postId);
        readPost(); //阅读记录
    }

    /**
     * Puts the comment box into reply mode: makes it focusable, focuses it, sets a hint naming the
     * target, then opens the soft keyboard.
     */
    private void showInputTips(String nickName) {
        binding.etComment.setFocusable(true);
        binding.etComment.setFocusableInTouchMode(true);
        binding.etComment.requestFocus();
        binding.etComment.setHint("回复@" + nickName);
        // The 600 ms delay gives the focus change and the dismissing dialog time to settle before
        // the soft keyboard is requested for the field.
        binding.etComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) binding.etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.etComment, 0);
            }
        }, 600);
    }

    private void initView(PostListResponse.ListBean postBean) {
        // The send, image and like listeners are registered only here, so those taps do nothing
        // until the post detail has loaded.
        binding.tvSend.setOnClickListener(this);
        binding.ivOne.setOnClickListener(this);
        binding.ivTwo.setOnClickListener(this);
        binding.ivThree.setOnClickListener(this);
        Glide.with(this)
                .load(postBean.getAvatarUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivAvatar);
        binding.tvName.setText(postBean.getNickName());
        postImgList = postBean.getPostImgList();
        // Image layout by count: more than three go in a three-column grid; one to three fill the
        // fixed views in order and hide the unused ones; null or empty hides both. For example,
        // two images give rvImgs gone, llImg visible, ivOne and ivTwo loaded, ivThree gone.
        if (postImgList != null && postImgList.size() > 3) {
            //多张图片,设置recycleview
            GridLayoutManager imgManager = new GridLayoutManager(this, 3);
            binding.rvImgs.setLayoutManager(imgManager);
            PostDetialImgAdapter imgAdapter = new PostDetialImgAdapter(postBean.getPostImgList());
            binding.rvImgs.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The grid adapter is built on the same list, so a grid position is also a
                    // postImgList index.
                    showBigImg(postImgList.get(position).getImg());
                }
            });
            binding.llImg.setVisibility(View.GONE);
            binding.rvImgs.setVisibility(View.VISIBLE);
        } else {
            binding.rvImgs.setVisibility(View.GONE);
            if (postImgList != null && postImgList.size() > 0) {
                binding.llImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(postImgList.get(0).getImg()).into(binding.ivOne);
                if (postImgList.size() > 1) {
                    binding.ivTwo.setVisibility(View.VISIBLE);
                    Glide.with(this).load(postImgList.get(1).getImg()).into(binding.ivTwo);
                    if (postImgList.size() > 2) {
                        binding.ivThree.setVisibility(View.VISIBLE);
                        Glide.with(this).load(postImgList.get(2).getImg()).into(binding.ivThree);
                    } else binding.ivThree.setVisibility(View.GONE);
                } else {
                    binding.ivTwo.setVisibility(View.GONE);
                    binding.ivThree.setVisibility(View.GONE);
                }

            } else binding.llImg.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(postBean.getContent());
        //设置内容
        binding.tvCommentNum.setText(String.valueOf(postBean.getCommentNum()));
        // A count of zero hides the number instead of showing "0"; the like count follows the same
        // rule.
        binding.tvCommentNum.setVisibility(postBean.getCommentNum() > 0 ? View.VISIBLE : View.GONE);
        binding.tvLikeNum.setText(String.valueOf(postBean.getLikeNum()));
        binding.tvLikeNum.setVisibility(postBean.getLikeNum() > 0 ? View.VISIBLE : View.GONE);
        // Only isLike 0 shows the not-liked icon; any other value shows the liked one.
        binding.zan.setImageResource(postBean.getIsLike() == 0 ? R.mipmap.dianzan : R.mipmap.icon_liked);
        binding.zan.setOnClickListener(this);
        binding.tvTime.setText(postBean.getTime());
        // The stored login JSON decides the avatar and prompt next to the input: an empty value
        // shows the app logo and a login prompt, and any other value is parsed with Gson as a
        // LoginResponse.
        String loginInfo = SPFUtil.getStringValue("loginInfo");
        //添加评论的头像
        if (!TextUtils.isEmpty(loginInfo)) {
            LoginResponse loginResponse = new Gson().fromJson(loginInfo, LoginResponse.class);
            Glide.with(this)
                    .load(loginResponse.getAvatarUrl())
                    .placeholder(R.mipmap.placeholder_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivMyAvatar);
            binding.tvAddComment.setText("添加评论");
        } else {
            binding.ivMyAvatar.setImageResource(R.mipmap.logo);
            binding.tvAddComment.setText("登录后添加评论");
        }
    }

    private void getPostDetail(String id) {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.postDetail(id).enqueue(new RequestCallback<HttpResult<PostListResponse.ListBean>>() {
            @Override
            public void onSuccess(HttpResult<PostListResponse.ListBean> result) {
                PostListResponse.ListBean postBean = result.data;
                // With null data the header stays unfilled, the listeners are never attached and
                // the counters stay at zero.
                if (postBean != null) {
                    initView(postBean);
                    isLike = postBean.getIsLike();
                    likeNum = postBean.getLikeNum();
                    commentNum = postBean.getCommentNum();
                }
            }
        });
    }

    private void getListComment(String postId) {
        Map<String, String> params = new HashMap<>();
        params.put("postId", postId);
        HttpManager.getInstance().SERVICE.listComment(params)
                .enqueue(new RequestCallback<HttpResult<CommentListResponse>>() {
                    @Override
                    public void onSuccess(HttpResult<CommentListResponse> result) {
                        CommentListResponse commentListResponse = result.data;
                        if (commentListResponse != null) {
                            List<CommentListResponse.ListBean> commentList = commentListResponse.getList();
                            // A null or empty list leaves the comments already shown in place.
                            if (commentList != null && commentList.size() > 0) {
                                // The outer field must be qualified here because the local list of
                                // the same name shadows it.
                                PostDetailActivity.this.commentList.clear();
                                PostDetailActivity.this.commentList.addAll(commentList);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Spaces are stripped only for the emptiness check; commentPost sends the field's
                // text unchanged, spaces included.
                String content = binding.etComment.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMsg("评论内容不能为空");
                    return;
                }
                // Passing the current commentId lets commentPost choose between a post comment and
                // a reply.
                commentPost(commentId);
                break;
            case R.id.zan:
                postLike();
                break;
            case R.id.iv_one:
                showBigImg(postImgList.get(0).getImg());
                break;
            case R.id.iv_two:
                showBigImg(postImgList.get(1).getImg());
                break;
            case R.id.iv_three:
                showBigImg(postImgList.get(2).getImg());
                break;
        }
    }

    public void commentPost(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("content", binding.etComment.getText().toString());
        params.put("postId", postId);
        // Null or empty id sends type "1", a comment on the post; otherwise type "2" plus that
        // comment's id, e.g. replying to comment "c9" sends type 2 and id c9.
        if (TextUtils.isEmpty(id)) {
            //回复帖子
            params.put("type", "1");
        } else {
            //回复评论
            params.put("type", "2");
            params.put("id", id);
        }
        HttpManager.getInstance().SERVICE.comment(params)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // After success the comments are reloaded from the server, and commentNum
                        // only rises locally.
                        getListComment(postId);
                        binding.etComment.setText("");
                        commentNum++;
                        setEditHint();
                    }

                    @Override
                    public void onFailed(Response<HttpResult> response) {
                        super.onFailed(response);
                        // On failure the input and reply target are reset as well, so the typed
                        // text is discarded.
                        setEditHint();
                    }


                });
    }

    /**
     * Returns the input to plain post-comment mode: default hint, empty text, no reply target.
     */
    private void setEditHint() {
        binding.etComment.setHint("说点什么吧…");
        binding.etComment.setText("");
        if (!TextUtils.isEmpty(commentId)) commentId = "";
    }

    private void postLike() {
        Map<String, String> params = new HashMap<>();
        params.put("postId", postId);
        // The same request, with type "3", goes out for both liking and unliking; the local state
        // changes only once it succeeds.
        params.put("type", "3");
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.postLike(params)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Math.abs(isLike - 1) flips 1 to 0 and 0 to 1; e.g. isLike 1 with likeNum
                        // 5 becomes isLike 0 and likeNum 4.
                        isLike = Math.abs(isLike - 1);
                        binding.zan.setImageResource(isLike == 1 ? R.mipmap.zan_had : R.mipmap.dianzan);
                        if (isLike == 1) likeNum++;
                        else likeNum--;
                        binding.tvLikeNum.setText(String.valueOf(likeNum));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //监听键盘收起
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example: bottom 2000 and visible bottom 2000 give 0, read as closed; with the
                // keyboard up the visible bottom might be 1200, giving 800 and no reset.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    //键盘已收起,且未输入内容时取消回复
                    if (TextUtils.isEmpty(binding.etComment.getText().toString())) {
                        binding.etComment.setHint("说点什么吧…");
                        commentId = "";
                    }
                }
            }
        });

    }

    /**
     * Tells the server the post was viewed; the empty success handler means the result changes
     * nothing on screen.
     */
    private void readPost() {
        Map<String, String> params = new HashMap<>();
        params.put("id", postId);
        HttpManager.getInstance().SERVICE.readPost(params)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {

                    }
                });
    }


    /**
     * Shows the image full size in a dialog with a transparent background; tapping the image
     * layout cancels it.
     */
    private void showBigImg(String imgUrl) {
        View picView = LayoutInflater.from(this).inflate(R.layout.dialog_big_img_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ImageView picImg = picView.findViewById(R.id.iv_large_img);
        Glide.with(this).load(imgUrl).into(picImg);
        dialog.setView(picView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
