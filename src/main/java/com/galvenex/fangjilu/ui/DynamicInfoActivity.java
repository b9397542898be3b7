/*
 * Shows one post, identified by the "id" intent extra, with its author, text, images, topics and
 * counters, plus a paged comment list and a box for sending comments. onCreate starts the detail
 * request and the first comment page together; the detail response fills the header and stores
 * bean. Comment paging is shared state: pageNum, isRefresh and total are set by the refresh,
 * load-more, send and event handlers and read by requestDynamicComment, whose success callback
 * clears or appends to list and advances pageNum. Actions that need an account first check the
 * stored userId and open the login screen when it is empty.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.DynamicCommentAdapter;
import com.galvenex.fangjilu.adapter.DynamicInfoAdapter;
import com.galvenex.fangjilu.adapter.FilmSortAdapter;
import com.galvenex.fangjilu.bean.DynamicCommentBean;
import com.galvenex.fangjilu.bean.DynamicInfoBean;
import com.galvenex.fangjilu.databinding.ActivityDynamicInfoBinding;
import com.galvenex.fangjilu.event.BackEvent;
import com.galvenex.fangjilu.event.DeleteEvent;
import com.galvenex.fangjilu.event.ZanEvent;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.utils.ToastUtil;
import com.galvenex.fangjilu.widgets.ReportPupupWindow;
import com.xuexiang.xui.XUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * des:动态详情
 */
public class DynamicInfoActivity extends BaseActivity implements View.OnClickListener {
    private DynamicInfoBean bean;
    private DynamicCommentBean commentBean;
    ActivityDynamicInfoBinding binding;

    /**
     * Built on the first successful detail response and reused after that: 18 dp rounded corners
     * on all four sides, with a placeholder avatar.
     */
    RequestOptions avatarOptions;
    public boolean isRefresh;
    /**
     * pageNum is the next comment page to request, not the last one shown: it starts at 1 and each
     * successful comment response adds 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private DynamicCommentAdapter commentAdapter;
    /**
     * Total comment count from the latest comment response. It is 0 until a response arrives, and
     * load-more uses it to work out the last page.
     */
    private int total;
    /**
     * The list object the comment adapter was built with. It is only cleared or appended to in
     * place, followed by notifyDataSetChanged, so the adapter keeps reading the same object.
     */
    private List<DynamicCommentBean.ListDTO> list = new ArrayList<>();

    private ReportPupupWindow popup;  // 底部弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_info);
        // Registration lets onZanEvent and onBackEvent receive posts until onDestroy; both run on
        // the main thread.
        EventBus.getDefault().register(this);
        initData();
        // Both requests start at once. bean stays null until this request succeeds; until then the
        // avatar, follow and more handlers do nothing.
        requestDynamicInfo();
        requestDynamicComment();

        binding.ivMore.setOnClickListener(this);


        binding.danamicCommentRecyclerView.setNestedScrollingEnabled(false);

        binding.danamicCommentRefreshLayout.setEnableAutoLoadMore(true);
        // 设置刷新
        binding.danamicCommentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 1000 ms this asks for page 1 with isRefresh set, so the response
                        // replaces the list instead of adding to it. The indicator closes right
                        // away, before the response arrives.
                        isRefresh = true;
                        pageNum = 1;
                        requestDynamicComment();
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();

                    }
                }, 1000);
            }
        });
        // 设置加载更多
        binding.danamicCommentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        // The last page is total/pageSize when total divides evenly by 10, and one
                        // more otherwise. With total 25 the limit is 3: after page 1, pageNum is
                        // 2, load-more fetches pages 2 and 3, and the next attempt sees 4 > 3 and
                        // stops. With total 20 the limit is 2, so only page 2 is fetched.
                        if (total % 10 == 0) {
                            if (pageNum > total / pageSize) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        } else {
                            if (pageNum > total / pageSize + 1) {
                                ToastUtil.showMsg("暂无更多的数据啦");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }
                        }
                        // isRefresh is false here, so the response is appended; the indicator is
                        // closed without waiting for it.
                        requestDynamicComment();
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();

                    }
                }, 1000);
            }
        });


        // 查看评论列表
        binding.dynamicInfoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored userId means no one is logged in; the click then opens the login
                // screen and does nothing else.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent login = new Intent(DynamicInfoActivity.this, UserLoginActivity.class);
                    startActivity(login);
                    return;
                }
                // The comment list is a web page: the post id from the "id" extra is appended as
                // the postId query parameter, and the page opens in MyWebViewActivity with
                // showTopBar false.
                String url = "https://app.sample-host.example/#/pages/comment/comment?postId="+ getIntent().getStringExtra("id");
                Intent webView = new Intent();
                webView.setClass(DynamicInfoActivity.this, MyWebViewActivity.class);
                webView.putExtra("title", "评论列表");
                webView.putExtra("showTopBar", false);
                webView.putExtra("url", url);
                startActivity(webView);
            }
        });

        // 点赞区域同样打开评论列表
        binding.dynamicInfoDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check and comment-page launch as the comment button above.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent login = new Intent(DynamicInfoActivity.this, UserLoginActivity.class);
                    startActivity(login);
                    return;
                }
                String url = "https://app.sample-host.example/#/pages/comment/comment?postId="+ getIntent().getStringExtra("id");
                Intent webView = new Intent();
                webView.setClass(DynamicInfoActivity.this, MyWebViewActivity.class);
                webView.putExtra("title", "评论列表");
                webView.putExtra("showTopBar", false);
                webView.putExtra("url", url);
                startActivity(webView);
            }
        });

        // 关注
        binding.isFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent login = new Intent(DynamicInfoActivity.this, UserLoginActivity.class);
                    startActivity(login);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // These are two separate ifs, not else-if. followUser changes the text only in its
                // async callback, so the second check still sees "关注" and does not fire in the
                // same click.
                if (binding.isFollow.getText().equals("关注")) {
                    followUser();
                }

                // Any other label, such as the layout's own text left in place for an isFollow
                // value outside 0 to 2, matches neither check, and the click does nothing.
                if (binding.isFollow.getText().equals("已关注") || binding.isFollow.getText().equals("互相关注")) {
                    unFollowUser();
                }
            }
        });

        binding.dynamicInfoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                Intent userInfo = new Intent(DynamicInfoActivity.this, UserInfoActivity.class);
                // Passes the post author's id from the loaded detail to the profile screen.
                userInfo.putExtra("userId", bean.getUserId());
                startActivity(userInfo);
            }
        });

        // 发送评论
        binding.danamicCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent login = new Intent(DynamicInfoActivity.this, UserLoginActivity.class);
                    startActivity(login);
                    return;
                }
                // Content is trimmed before both the empty check and the send, so whitespace-only
                // input is rejected with a toast and the sent text has no leading or trailing
                // spaces.
                if (!TextUtils.isEmpty(binding.danamicCommentEt.getText().toString().trim())) {
                    sendCommen(binding.danamicCommentEt.getText().toString().trim());

                } else {
                    ToastUtil.showMsg("评论内容不能为空");
                }
            }
        });
    }


    /**
     * Only connects the comment RecyclerView to an adapter over the still-empty list; comments
     * arrive later through requestDynamicComment. setHasFixedSize tells the RecyclerView that
     * adapter changes will not change its own size.
     */
    private void initData() {
        binding.danamicCommentRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.danamicCommentRecyclerView.setLayoutManager(layoutManager);
        commentAdapter = new DynamicCommentAdapter(this, list);
        binding.danamicCommentRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * 根据动态id 获取该条动态的详情
     */
    private void requestDynamicInfo() {
        Map<String, String> arrMap = new HashMap();
        // The post id comes from the "id" intent extra; if that extra is absent, null goes into
        // the map.
        arrMap.put("id", getIntent().getStringExtra("id"));

        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getFilmCommentInfo(arrMap).enqueue(new RequestCallback<HttpResult<DynamicInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<DynamicInfoBean> results) {

                // A null data payload leaves bean null and skips all header filling.
                bean = results.data;
                if (bean != null){
                    binding.topbarTitle.setText(bean.getTitle());
                    if (avatarOptions == null) {
                        final RoundedCornersTransform avatarTransform = new RoundedCornersTransform(
                                XUI.getContext(), DensityUtil.dp2px(XUI.getContext(), 18));
                        avatarTransform.setNeedCorner(true, true, true, true);
                        avatarOptions = new RequestOptions()
                                .placeholder(R.mipmap.placeholder_avatar)
                                .transform(avatarTransform);

                    }
                    Glide.with(XUI.getContext())
                            .asBitmap()
                            .load(bean.getAvatarUrl())
                            .apply(avatarOptions)
                            .into(binding.dynamicInfoPic);

                    binding.dynamicInfoNickname.setText(bean.getNickName());
                    // The follower line is the fan count and the time separated by a middle dot;
                    // for example, fansNum 12 gives "粉丝 12 · " followed by the time.
                    binding.dynamicInfoShort.setText("粉丝 " + bean.getFansNum() + " · " + bean.getTime());

                    binding.dynamicInfoTv.setText(bean.getSummary());

                    // isFollow values 0, 1 and 2 map to the three labels that the follow button's
                    // click handler compares against; any other value keeps the layout's text.
                    if (bean.getIsFollow() == 0) {
                        binding.isFollow.setText("关注");
                    } else if ((bean.getIsFollow() == 1)) {
                        binding.isFollow.setText("已关注");
                    } else if ((bean.getIsFollow() == 2)) {
                        binding.isFollow.setText("互相关注");
                    }

                    // A non-null image list replaces the single image view with a 3-column grid; a
                    // null list leaves both views as the layout set them.
                    if (bean.getPostImgList() != null) {
                        binding.dynamicInfoIv.setVisibility(View.GONE);
                        binding.dynamicInfoIvList.setVisibility(View.VISIBLE);
                        GridLayoutManager glayoutManager = new GridLayoutManager(DynamicInfoActivity.this, 3);
                        binding.dynamicInfoIvList.setLayoutManager(glayoutManager);
                        List<DynamicInfoBean.PostImgListDTO> strListAll = bean.getPostImgList();
                        DynamicInfoAdapter listAdapter = new DynamicInfoAdapter(DynamicInfoActivity.this, strListAll);
                        binding.dynamicInfoIvList.setAdapter(listAdapter);
                    }

                    // A null topic list leaves the topic row's visibility untouched, while an
                    // empty list hides the row.
                    if (bean.getTopicList() != null) {
                        if (bean.getTopicList().size() > 0) {
                            binding.dynamicInfoTopic.setVisibility(View.VISIBLE);
                            List<String> strList = bean.getTopicList();
                            FilmSortAdapter filmSortAdapter = new FilmSortAdapter(strList);
                            LinearLayoutManager linearLayout = new LinearLayoutManager(DynamicInfoActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            binding.dynamicInfoTopic.setLayoutManager(linearLayout);
                            binding.dynamicInfoTopic.setAdapter(filmSortAdapter);
                        } else {
                            binding.dynamicInfoTopic.setVisibility(View.GONE);
                        }
                    }
                    // The comment count goes to dynamicInfoShareNum and the like count to
                    // dynamicInfoLikeNum, each turned into text by concatenation with an empty
                    // string.
                    binding.dynamicInfoShareNum.setText("" + bean.getCommentNum());
                    binding.dynamicInfoLikeNum.setText(""+ bean.getLikeNum());
                }
            }
        });
    }


    /**
     * Requests the page at pageNum, with pageSize 10, for this post. On success it records total,
     * empties list first when isRefresh is set, appends any returned comments, toggles the
     * no-comments view, advances pageNum and redraws. A page with no comments shows the empty view
     * even when earlier pages are still in the list.
     */
    private void requestDynamicComment() {
        Map<String, Object> arrMap = new HashMap();
        arrMap.put("postId", getIntent().getStringExtra("id"));
        arrMap.put("pageNum", pageNum);
        arrMap.put("pageSize", pageSize);

        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.listPostDynamicComment(arrMap).enqueue(new RequestCallback<HttpResult<DynamicCommentBean>>() {

            @Override
            public void onSuccess(HttpResult<DynamicCommentBean> results) {
                if (results != null && results.data != null) {

                    commentBean = results.data;

                    total = results.data.getTotal();
                    if (isRefresh) {
                        list.clear();
                    }
                    if (results.data.getList() != null && results.data.getList().size() > 0) {
                        list.addAll(results.data.getList());
                        binding.danamicCommentNoDataContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.danamicCommentNoDataContainer.setVisibility(View.VISIBLE);
                    }
                    // pageNum advances only here, on success, so it always points at the next page
                    // to ask for; after a failed request it is unchanged, and the next load-more
                    // asks for the same page.
                    pageNum++;
                    commentAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 关注用户
     */
    private void followUser() {
        // Sends the post author's id as followingUserId. On success it shows the server's message
        // and switches the label to "已关注", so the next click unfollows.
        HashMap params = new HashMap<>();
        params.put("followingUserId", "" + bean.getUserId());

        HttpManager.getInstance().SERVICE.follow(params)
                .enqueue(new RequestCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        ToastUtil.showMsg(result.message);
                        binding.isFollow.setText("已关注");
                    }

                    @Override
                    public void onFailure(Call<HttpResult> call, Throwable e) {
                        super.onFailure(call, e);
                    }
                });
    }


    /**
     * 取消关注用户
     */
    private void unFollowUser() {
        // Sends the stored current userId as fanUserId together with the author's id; on success
        // the label goes back to "关注", so the next click follows again.
        HashMap params = new HashMap<>();
        params.put("fanUserId", SPFUtil.getStringValue("userId"));
        params.put("followingUserId", "" + bean.getUserId());

        HttpManager.getInstance().SERVICE.unFollow(params)
                .enqueue(new RequestCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        ToastUtil.showMsg(result.message);
                        binding.isFollow.setText("关注");
                    }

                    @Override
                    public void onFailure(Call<HttpResult> call, Throwable e) {
                        super.onFailure(call, e);
                    }
                });
    }


    /**
     * 评论
     */
    private void sendCommen(String content){
        Map<String,Object> arrMap = new HashMap();
        arrMap.put("content", content);
        arrMap.put("postId",getIntent().getStringExtra("id"));
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.sendCommen(arrMap).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult results) {
                ToastUtil.showMsg("评论成功");
                binding.danamicCommentEt.setText("");
                // The input is cleared, and the comments are reloaded from page 1 so the new one
                // can appear; with isRefresh set, that response replaces the list.
                isRefresh = true;
                pageNum = 1;
                requestDynamicComment();

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the more icon uses this listener. Each tap builds a new popup from the author id
        // and post id in bean and shows it at the bottom of the container.
        if (view.getId() == R.id.iv_more) {
            if (bean == null) {
                return;
            }

            // 底部弹框
            popup = new ReportPupupWindow(this, bean.getUserId(), bean.getId(), 0);
            popup.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so the bus holds no reference to
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZanEvent(ZanEvent event) {
        // A ZanEvent reloads the comments from page 1, replacing what is shown.
        isRefresh = true;
        pageNum = 1;
        requestDynamicComment();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        // finish() only schedules the close, so the DeleteEvent posted next is still sent to other
        // subscribers.
        finish();
        EventBus.getDefault().post(new DeleteEvent());
    }
}
