/*
 * Shows the draft notes, loaded from the local note store with queryNotesAll(0), in a vertical
 * list, and shows an empty-state view when there are none. Tapping a draft hands it to
 * PublishActivity and closes this screen. Long-pressing asks for confirmation, deletes the draft
 * by id and rebuilds the whole screen through initViews. The pull-to-refresh and load-more
 * handlers only adjust isRefresh and pageNum and close their indicators after two seconds; the
 * rows shown come only from the query in initViews.
 */
package com.galvenex.fangjilu.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.DraftBoxAdapter;
import com.galvenex.fangjilu.bean.MyNote;
import com.galvenex.fangjilu.databinding.ActivityDraftBoxBinding;
import com.galvenex.fangjilu.db.NoteDao;
import com.galvenex.fangjilu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des:草稿箱
 */
public class DraftBoxActivity extends BaseActivity {

    List<String> list = new ArrayList<>();
    ActivityDraftBoxBinding binding;
    public boolean isRefresh;
    public int pageNum = 1;
    public int pageSize = 10;
    private DraftBoxAdapter draftBoxAdapter;
    /**
     * The same list object is handed to the adapter, so noteList.get(position) in the click
     * handler indexes exactly the rows the adapter shows.
     */
    private List<MyNote> noteList;

    private NoteDao noteDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draft_box);
        initViews();
    }


    /**
     * Runs once from onCreate and again after each successful delete. Each run queries the drafts
     * again, builds a new adapter and registers every listener again, so the list shown matches
     * the store as of the last call.
     */
    protected void initViews() {
        noteDao = new NoteDao(DraftBoxActivity.this);
        if (noteDao == null) {
            noteDao = new NoteDao(DraftBoxActivity.this);
        }
        // 0为草稿箱
        noteList = noteDao.queryNotesAll(0);

        binding.topBar.setTitle(getString(R.string.draft));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        draftBoxAdapter = new DraftBoxAdapter(noteList);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.setAdapter(draftBoxAdapter);

        // Visibility is set both ways because this code reruns after a delete, when the list may
        // have just become empty, or when the container was shown by an earlier run.
        if (noteList.size() <= 0) {
            binding.noDataContainer.setVisibility(View.VISIBLE);
        } else {
            binding.noDataContainer.setVisibility(View.GONE);
        }

        draftBoxAdapter.setOnItemClickListener(new DraftBoxAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(DraftBoxActivity.this, PublishActivity.class);
                Bundle bundle = new Bundle();
                // The note goes into a Bundle under "note", and that Bundle goes into the intent
                // under "data".
                bundle.putSerializable("note", noteList.get(position));
                intent.putExtra("data", bundle);
                intent.putExtra("flag", 1);
                startActivity(intent);
                // Finishing removes the draft box from the back stack, so leaving PublishActivity
                // does not return to this list.
                finish();
            }
        });


        draftBoxAdapter.setOnItemLongClickListener(new DraftBoxAdapter.OnItemLongClickListener() {

            @Override
            public void onLongClick(int position, MyNote note) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DraftBoxActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定删除笔记？");
                // Back presses and outside taps cannot dismiss the dialog; only the two buttons
                // close it, and the negative button has no listener, so it only dismisses.
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The result of deleteNote is treated as a count of removed rows: only a
                        // positive value shows the toast and reloads through initViews, while zero
                        // or less leaves the list unchanged with no message.
                        if (noteDao.deleteNote(note.getId()) > 0) {
                            ToastUtil.showMsg("删除成功");
                            initViews();
                        }
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();

            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After a fixed 2000 ms delay, this goes back to page 1 and clears the
                // no-more-data state; no data is reloaded here.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        isRefresh = true;
                        pageNum = 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();

                    }
                }, 2000);
            }
        });


        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        pageNum++;
                        // pageNum starts at 1, so the first load-more makes it 2 and just closes
                        // the indicator. The second makes it 3, which passes this check and marks
                        // the list as having no more data until a refresh resets pageNum and calls
                        // resetNoMoreData.
                        if (pageNum > 2) {
                            ToastUtil.showMsg("暂无更多的数据啦");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore();

                    }

                }, 2000);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
