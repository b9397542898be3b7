/*
 * View model for the ActivityMyDataBinding layout: it registers itself with the binding so the
 * layout can reach its members. It also holds a user-info update request that shows a loading
 * dialog and sends the call asynchronously.
 */
package com.galvenex.fangjilu.viewmodel;

import com.galvenex.fangjilu.databinding.ActivityMyDataBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.NetworkUtils;

import java.util.HashMap;

public class MyDataViewModel {

   ActivityMyDataBinding binding;

    /**
     * The binding gets this object before init runs, so the layout already refers to it during
     * init.
     */
    public MyDataViewModel(ActivityMyDataBinding binding) {
        this.binding = binding;
        this.binding.setViewmodel(this);
        init();

    }

    /**
     * Shows the loading dialog before queuing the call with enqueue; the outcome arrives later in
     * the RequestCallback, and onSuccess leaves it unhandled.
     */
    private void updateUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance()
                .SERVICE
                .updateUserInfo(map)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult object) {
                    }
                });
    }


    private void init() {
    }


}
