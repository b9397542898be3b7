/*
 * Base Retrofit callback that hides the loading dialog on every outcome and then routes it three
 * ways: a usable response to onSuccess, any other response to onFailed, and a call that got no
 * response to onFailure. Subclasses implement onSuccess and may override the other two, calling
 * super to keep the log and toast.
 */
package com.galvenex.fangjilu.http;

import android.util.Log;

import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调：关闭加载框，解析成功回调 onSuccess，HTTP 错误回调 onFailed，网络异常回调 onFailure
 */
public abstract class RequestCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        NetworkUtils.hideLoadingDialog();
        // A 2xx response whose body is null also goes to onFailed, so onSuccess never receives
        // null.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            onFailed(response);
        }
    }

    public void onFailed(Response<T> response) {
        Log.e("RequestCallback", "request failed: " + response.code() + " " + response.message());
        ToastUtil.showMsg("请求失败(" + response.code() + ")");
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        NetworkUtils.hideLoadingDialog();
        Log.e("RequestCallback", "request error", t);
        ToastUtil.showMsg("网络异常，请稍后重试");
    }
}
