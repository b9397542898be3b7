/*
 * Builds and sends a report: the user picks exactly one reason from a server-supplied list, may
 * add a description, and submits. Intent extras supply the reported item's id, an optional user
 * id, an optional comment id and a type that decides which parameter carries the item id. The
 * chosen reason lives in reportId, kept in step with the checked flags of the list the adapter
 * shows. Submission is refused until a reason is chosen, and a successful report closes the
 * screen.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.ReportReasonAdapter;
import com.galvenex.fangjilu.databinding.ActivityPostReportBinding;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.models.ReportReasonBean;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostReportActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPostReportBinding binding;
    /**
     * postId is read from the "reportId" extra; the reportId field below is the chosen reason's
     * id, not that extra.
     */
    private String postId, userId, commentId;
    private String reportId;
    private ReportReasonAdapter reportReasonAdapter;
    /**
     * Defaults to 0 when the extra is absent; 0 and 1 send the item id as postId, 2 sends it as
     * movieId, and any other value sends neither.
     */
    private int type;

    private List<ReportReasonBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_report);
        init();
    }

    private void init() {
        binding.topBar.setTitle("举报");
        binding.submit.setOnClickListener(this);
        postId = getIntent().getStringExtra("reportId");
        userId = getIntent().getStringExtra("userId");
        commentId = getIntent().getStringExtra("commentId");
        type = getIntent().getIntExtra("type", 0);
        //举报原因列表
        GridLayoutManager reasonManager = new GridLayoutManager(this, 2);
        reportReasonAdapter = new ReportReasonAdapter(list);
        reportReasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single-choice toggle. reportId is computed from the state before the loop flips
                // it: tapping the checked reason clears reportId and unchecks it, tapping another
                // selects it and unchecks the rest. With A checked, tapping B gives reportId B and
                // only B checked; tapping B again gives null and nothing checked.
                reportId = list.get(position).checked ? null : list.get(position).id;
                for (int i = 0; i < list.size(); i++) {
                    ReportReasonBean reportReasonBean = list.get(i);
                    if (i == position) reportReasonBean.checked = !reportReasonBean.checked;
                    else reportReasonBean.checked = false;
                }
                reportReasonAdapter.notifyDataSetChanged();
            }
        });
        binding.recyclerView.setLayoutManager(reasonManager);
        binding.recyclerView.setAdapter(reportReasonAdapter);
        //显示举报描述字数
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString();
                // Shows the current length over 200 after each edit, e.g. 12 characters gives
                // "12/200".
                binding.tvCount.setText(currentText.length() + "/200");
            }
        });
        getReportMsg();
    }

    private void getReportMsg() {
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.reportMsg()
                .enqueue(new RequestCallback<HttpResult<List<ReportReasonBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<ReportReasonBean>> result) {
                        List<ReportReasonBean> reportList = result.data;
                        // A null or empty result leaves the reason list as it was.
                        if (reportList != null && reportList.size() > 0) {
                            list.clear();
                            list.addAll(reportList);
                            reportReasonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                postReport();
                break;
        }
    }

    private void postReport() {
        // Without a chosen reason nothing is sent, only a prompt to pick one.
        if (TextUtils.isEmpty(reportId)) {
            ToastUtil.showMsg("请选择举报理由");
            return;
        }
        Map<String, String> params = new HashMap<>();
        switch (type) {
            case 0:
            case 1:
                params.put("postId", postId);
                break;
            case 2:
                params.put("movieId", postId);
                break;
        }

        // A user report (type 1) names the user.
        if (!TextUtils.isEmpty(userId)) params.put("userId", userId);
        if (!TextUtils.isEmpty(reportId)) params.put("reportId", reportId);
        if (!TextUtils.isEmpty(commentId)) params.put("commentId", commentId);
        // The description is sent even when empty, since a reason alone is enough.
        params.put("content", binding.etContent.getText().toString());
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.postReport(params)
                .enqueue(new RequestCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        ToastUtil.showMsg("举报成功");
                        // The screen closes only after the server accepts the report; on failure
                        // it stays open with the selection intact.
                        finish();
                    }
                });
    }


}
