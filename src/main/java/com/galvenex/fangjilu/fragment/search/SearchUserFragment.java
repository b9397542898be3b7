/*
 * Searches users by the keyword in SearchActivity.KEY, sent as nickName, and lists them page by
 * page through SearchUserAdapter. initData shows a loading dialog, requests the current page, and
 * on success either replaces userList (on refresh) or appends to it. It then advances pageNum and
 * redraws the adapter. Tapping a row opens UserInfoActivity for that user's id.
 */
package com.galvenex.fangjilu.fragment.search;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.adapter.SearchUserAdapter;
import com.galvenex.fangjilu.bean.SearchUserBean;
import com.galvenex.fangjilu.fragment.BaseRecyclerFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.SearchActivity;
import com.galvenex.fangjilu.ui.UserInfoActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SearchUserFragment extends BaseRecyclerFragment {
    /**
     * SearchUserAdapter is built on this list, so rows added here appear after
     * notifyDataSetChanged, and click positions index it directly.
     */
    List<SearchUserBean.ListBean> userList = new ArrayList<>();

    @Override
    protected void initData() {

        NetworkUtils.showLoadingDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", SearchActivity.KEY);
        // pageNum and pageSize are inherited paging fields. Only a successful reply advances
        // pageNum.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpManager.getInstance().SERVICE.searchUser(params).enqueue(new RequestCallback<HttpResult<SearchUserBean>>() {
            @Override
            public void onSuccess(HttpResult<SearchUserBean> result) {
                SearchUserBean data = result.data;
                // total is stored in the inherited field for the base class's paging.
                total = data.getTotal();
                // A refresh starts the list over. A load-more keeps earlier users and appends the
                // new page.
                if (isRefresh) {
                    userList.clear();
                }
                // A page with no users shows the no-data view, even after a load-more while
                // earlier users stay listed.
                if (data.getList() == null || data.getList().size() == 0) {
                    binding.noDataContainer.setVisibility(View.VISIBLE);
                } else {
                    userList.addAll(data.getList());
                    binding.noDataContainer.setVisibility(View.GONE);
                }
                // For example, after page 2 loads pageNum becomes 3, so the next load-more asks
                // for page 3.
                pageNum++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                // The profile screen is keyed by the user's id under the userId extra.
                intent.putExtra("userId", userList.get(position).getUserId());
                // requireNonNull throws at once if the fragment has been detached from its
                // activity.
                Objects.requireNonNull(getActivity()).startActivity(intent);
            }
        });
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new SearchUserAdapter(userList);
    }
}
