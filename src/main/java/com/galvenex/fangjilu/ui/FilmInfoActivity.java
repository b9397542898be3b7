/*
 * Shows one film's detail page for the id passed in the launching intent. onCreate starts two
 * independent request chains. recommendFilmInfo fills the header, rating bars, summary, tags and
 * play sources, and only then wires the click handlers and builds the pager fragments, because
 * both read filmInfoBean. recommendList fetches hot reviews to add the review tab, then calls
 * reActivityList to add the activity tab, so the two tabs appear in that order. The collect and
 * watched labels double as state: the click handlers read them back to pick the next action.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FilmSortAdapter;
import com.galvenex.fangjilu.adapter.FilmSourcePlayAdapter;
import com.galvenex.fangjilu.adapter.MyPagerAdapter;
import com.galvenex.fangjilu.bean.ActivityBean;
import com.galvenex.fangjilu.bean.CommentBean;
import com.galvenex.fangjilu.bean.FilmInfoBean;
import com.galvenex.fangjilu.databinding.ActivityFilmInfoBinding;
import com.galvenex.fangjilu.fragment.FilmActivityInfoFragment;
import com.galvenex.fangjilu.fragment.FilmCommentFragment;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.utils.BitmapUtil;
import com.galvenex.fangjilu.utils.DensityUtil;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.RoundedCornersTransform;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.PlaySourcePupupWindow;
import com.galvenex.fangjilu.widgets.ReportPupupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmInfoActivity extends BaseActivity implements OnRefreshListener {

    ActivityFilmInfoBinding binding;
    /**
     * Tracks whether the summary is collapsed; the expand handler passes it to setSingleLine.
     */
    Boolean flag = true;
    private ReportPupupWindow pop;
    private List<Fragment> mFragments;
    /**
     * Set only by a successful film info response. The pager fragments and most handlers wired in
     * setOnclick read it, so they are created only after it is non-null.
     */
    private FilmInfoBean filmInfoBean;
    /**
     * Counts shown in the review and activity tab titles, taken from the sizes of the returned
     * lists.
     */
    private int filmCommentSize;
    private int filmActivitySize;
    private TextView filmInfo;
    /**
     * Kept so the status bar colour can be set again with init after the first setup.
     */
    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getIntExtra("bgColor", -1);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#ff598986")
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_film_info);

        binding.topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.topbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new report popup is built on each tap with the film id from the intent and
                // anchored to the bottom of the root container.
                pop = new ReportPupupWindow(FilmInfoActivity.this, "", getIntent().getStringExtra("id"), 2);
                pop.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0);
            }
        });
        // Both requests run in parallel, so the film header and the tab titles can arrive in
        // either order.
        recommendFilmInfo();
        recommendList();
    }


    /**
     * Called only from the film info success callback after filmInfoBean is checked non-null,
     * because the pager fragments and several handlers dereference it.
     */
    private void setOnclick() {
        initTabLayout();
        initViewPager();
        binding.filmWrapContent.filmExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the ellipsize and turning single-line mode off lets the summary show
                // past the five-line clamp applied after layout.
                flag = false;
                binding.filmWrapContent.filmContent.setEllipsize(null);
                binding.filmWrapContent.filmContent.setSingleLine(flag);
                binding.filmWrapContent.filmExpand.setVisibility(View.GONE);
                binding.filmWrapContent.filmPutaway.setVisibility(View.VISIBLE);
            }
        });

        binding.filmWrapContent.filmPutaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing re-applies the same five-line limit the layout listener in
                // recommendFilmInfo sets and swaps the two toggle buttons back.
                flag = true;
                binding.filmWrapContent.filmContent.setLines(5);
                binding.filmWrapContent.filmExpand.setVisibility(View.VISIBLE);
                binding.filmWrapContent.filmPutaway.setVisibility(View.GONE);
            }
        });

        binding.filmWrapContent.sourceplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup lists the same play sources shown in the horizontal source list.
                PlaySourcePupupWindow playSourcePupupWindow = new PlaySourcePupupWindow(FilmInfoActivity.this, filmInfoBean.getPlayList());
                playSourcePupupWindow.setFocusable(false);
                playSourcePupupWindow.showAtLocation(binding.filmWrapContent.sourceplay, Gravity.BOTTOM, 0, 0);
            }
        });

        binding.filmWrapContent.seed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the state. It reads 看过 only when the user has no score, so only
                // unrated films open the editor; once it reads 已看过 the tap does nothing.
                if (binding.filmWrapContent.tvSeed.getText().equals("看过")) {
                    Intent intent = new Intent(FilmInfoActivity.this, PublishActivity.class);
                    intent.putExtra("movieCover", filmInfoBean.getCover());
                    intent.putExtra("movieId", filmInfoBean.getId());
                    intent.putExtra("movieName", filmInfoBean.getName());
                    startActivity(intent);
                }

            }
        });

        binding.filmWrapContent.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 collects and 2 removes; the label, set from collectFlag or by the last
                // successful collectMovie call, decides which is sent.
                if (binding.filmWrapContent.tvCollect.getText().equals("收藏")) {
                    collectMovie(1);
                } else {
                    collectMovie(2);
                }
            }
        });

        //发布文章，需判断是否登录
        binding.filmCommentPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by a non-empty userId in shared preferences.
                if (TextUtils.isEmpty(SPFUtil.getStringValue("userId"))) {
                    Intent intent = new Intent(FilmInfoActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FilmInfoActivity.this, PublishActivity.class);
                    intent.putExtra("movieCover", filmInfoBean.getCover());
                    // Unlike the watched handler, this takes the movie id from the intent rather
                    // than from the film bean.
                    intent.putExtra("movieId", getIntent().getStringExtra("id"));
                    intent.putExtra("movieName", filmInfoBean.getName());
                    startActivity(intent);
                }
            }
        });
    }

    private void initTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the review tab because recommendList adds it before reActivityList
                // adds the activity tab, so the publish button shows only there.
                binding.vpMain.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    binding.filmCommentPublish.setVisibility(View.VISIBLE);
                } else {
                    binding.filmCommentPublish.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Fragment order must match tab order: reviews at index 0, activities at index 1,
        // mirroring the order the request chain adds the tabs.
        mFragments.add(FilmCommentFragment.newInstance(getIntent().getStringExtra("id"), filmInfoBean.getCover(), filmInfoBean.getName()));
        mFragments.add(FilmActivityInfoFragment.newInstance(getIntent().getStringExtra("id"), filmInfoBean.getName(),
                filmInfoBean.getReservationAble(), filmInfoBean.getReservationStart(), filmInfoBean.getReservationEnd(), filmInfoBean.getIsLongTermReservation()));

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.vpMain.setAdapter(mAdapter);
        // This keeps the tab selection in step when the user swipes; the tab listener handles the
        // opposite direction.
        binding.vpMain.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the pull-to-refresh animation after a 2000 ms delay without reloading any data.
        refreshLayout.finishRefresh(2000);
    }

    private void recommendFilmInfo() {
        Map<String, Object> filmInfoMaps = new HashMap<>();
        // Without an id in the intent, the request goes out with an empty map.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            filmInfoMaps.put("id", getIntent().getStringExtra("id"));
        }
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getFilmInfo(filmInfoMaps).enqueue(new RequestCallback<HttpResult<FilmInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<FilmInfoBean> response) {
                filmInfoBean = response.data;

                // A null payload leaves the page unwired, with no click handlers and no fragments.
                if (filmInfoBean != null) {
                    setOnclick();
                    binding.topbarTitle.setText(filmInfoBean.getName());
                    binding.filmWrapContent.filmname.setText(filmInfoBean.getName());
                    // Joins country, category, release date and runtime with slashes in that
                    // order.
                    binding.filmWrapContent.filmBrief.setText(filmInfoBean.getCountryName() + "/" + filmInfoBean.getCatgory() + "/" + filmInfoBean.getReleaseDate() + "/" + filmInfoBean.getRuntime());

                    // Flag 0 means not collected and 1 collected; any other value leaves the
                    // layout's default label and icon.
                    if (filmInfoBean.getCollectFlag() == 0) {
                        binding.filmWrapContent.tvCollect.setText("收藏");
                        binding.filmWrapContent.ivCollect.setImageResource(R.mipmap.film_brief_introduction_btn_see);
                    } else if (filmInfoBean.getCollectFlag() == 1) {
                        binding.filmWrapContent.tvCollect.setText("已收藏");
                        binding.filmWrapContent.ivCollect.setImageResource(R.mipmap.film_brief_introduction_btn_collected);
                    }

                    // A score of 0 means the user has not rated. Otherwise the rating bar shows
                    // half the score, so 8 becomes 4.0.
                    if (filmInfoBean.getMyScore() == 0) {
                        binding.filmWrapContent.tvSeed.setText("看过");
                        binding.filmWrapContent.ivSeed.setVisibility(View.VISIBLE);
                        binding.filmWrapContent.rb.setVisibility(View.GONE);
                    } else {
                        binding.filmWrapContent.tvSeed.setText("已看过");
                        binding.filmWrapContent.ivSeed.setVisibility(View.GONE);
                        binding.filmWrapContent.rb.setVisibility(View.VISIBLE);
                        binding.filmWrapContent.rb.setRating(filmInfoBean.getMyScore() / 2.0f);
                    }

                    binding.filmWrapContent.score.setText("" + filmInfoBean.getScore());

                    // Buckets run from five stars down to one, matching progressBar1 to
                    // progressBar5.
                    int[] scores = new int[]{filmInfoBean.getScoreDetail().getStars5(),
                            filmInfoBean.getScoreDetail().getStars4(),
                            filmInfoBean.getScoreDetail().getStars3(),
                            filmInfoBean.getScoreDetail().getStars2(),
                            filmInfoBean.getScoreDetail().getStars1()};
                    // Every bar uses the largest bucket as its maximum, so the most common rating
                    // fills its bar and the others are relative. Counts {10, 30, 5, 0, 2} give a
                    // maximum of 30, so the five-star bar is one third full.
                    int maxScore = getMax(scores);

                    binding.filmWrapContent.progressBar1.setMax(maxScore);
                    binding.filmWrapContent.progressBar1.setProgress(filmInfoBean.getScoreDetail().getStars5());
                    binding.filmWrapContent.progressBar2.setMax(maxScore);
                    binding.filmWrapContent.progressBar2.setProgress(filmInfoBean.getScoreDetail().getStars4());
                    binding.filmWrapContent.progressBar3.setMax(maxScore);
                    binding.filmWrapContent.progressBar3.setProgress(filmInfoBean.getScoreDetail().getStars3());
                    binding.filmWrapContent.progressBar4.setMax(maxScore);
                    binding.filmWrapContent.progressBar4.setProgress(filmInfoBean.getScoreDetail().getStars2());
                    binding.filmWrapContent.progressBar5.setMax(maxScore);
                    binding.filmWrapContent.progressBar5.setProgress(filmInfoBean.getScoreDetail().getStars1());

                    binding.filmWrapContent.wantNum.setText("" + filmInfoBean.getWantNum());
                    binding.filmWrapContent.watchedNum.setText("" + filmInfoBean.getWatchedNum());

                    binding.filmWrapContent.filmContent.setText(filmInfoBean.getSummary());
                    // The line count is known only after layout, so a one-shot listener checks it.
                    // Under 5 lines, the expand button is hidden; otherwise the text is clamped to
                    // 5 lines and the button shown.
                    binding.filmWrapContent.filmContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int lineCount = binding.filmWrapContent.filmContent.getLineCount();
                            if (lineCount < 5) {
                                binding.filmWrapContent.filmExpand.setVisibility(View.GONE);
                            } else {
                                binding.filmWrapContent.filmContent.setLines(5);
                                binding.filmWrapContent.filmExpand.setVisibility(View.VISIBLE);
                            }
                            // Removing the listener makes the check run once; left attached, every
                            // later layout pass, including after expanding, would clamp the text
                            // again.
                            binding.filmWrapContent.filmContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    // Rounds all four corners of the cover by 5 dp converted to pixels.
                    RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(FilmInfoActivity.this, DensityUtil.dp2px(FilmInfoActivity.this, 5.0f));
                    roundedCornersTransform.setNeedCorner(true, true, true, true);
                    RequestOptions myOptions = new RequestOptions()
                            .placeholder(R.mipmap.placeholder_home_top)
                            .transform(roundedCornersTransform);
                    Glide.with(FilmInfoActivity.this).asBitmap().load(filmInfoBean.getCover()).apply(myOptions).into(binding.filmWrapContent.filmImg);

                    // Tags and play sources each get their own horizontal list with a separate
                    // layout manager.
                    FilmSortAdapter filmSortAdapter = new FilmSortAdapter(filmInfoBean.getTags());
                    LinearLayoutManager manager = new LinearLayoutManager(FilmInfoActivity.this, RecyclerView.HORIZONTAL, false);
                    binding.filmWrapContent.rvSort.setLayoutManager(manager);
                    binding.filmWrapContent.rvSort.setAdapter(filmSortAdapter);

                    FilmSourcePlayAdapter filmSourcePlayAdapter = new FilmSourcePlayAdapter(filmInfoBean.getPlayList());
                    LinearLayoutManager sourcePlayManager = new LinearLayoutManager(FilmInfoActivity.this, RecyclerView.HORIZONTAL, false);
                    binding.filmWrapContent.rvSourceplay.setLayoutManager(sourcePlayManager);
                    binding.filmWrapContent.rvSourceplay.setAdapter(filmSourcePlayAdapter);
                    // The divider appears only after the content above it has been filled.
                    binding.filmWrapContent.filmBriefIntroductionLine.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    //提取图片中的色调
    private void setBackground() {
        new Thread(() -> {
            if (filmInfoBean.getCover() == null) {
                return;
            }
            Palette.from(BitmapUtil.getBitmap(filmInfoBean.getCover())).generate(palette -> {
                // 优先取暗柔和色调（DarkMutedSwatch）
                Palette.Swatch swatch = palette.getDarkMutedSwatch();
                if (swatch == null) {
                    //没有则取第一个色调
                    for (Palette.Swatch candidate : palette.getSwatches()) {
                        swatch = candidate;
                        break;
                    }
                }
                //得到当前色调的rgb颜色值
                final int rgb = swatch.getRgb();
                runOnUiThread(() -> {
                    LogUtils.eTag("rgbColor", "" + rgb);
                    binding.container.setBackgroundColor(rgb);
                    binding.toolbar.setBackgroundColor(rgb);
                    immersionBar.statusBarColor("#" + String.format("%08x", rgb)).init();
                });
            });
        }).start();
    }

    private void recommendList() {
        Map<String, Object> recommendMaps = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            recommendMaps.put("movieId", getIntent().getStringExtra("id"));
            // sortType is sent only together with a movie id.
            recommendMaps.put("sortType", "hot");
        }

        HttpManager.getInstance().SERVICE.listPostComment(recommendMaps).enqueue(new RequestCallback<HttpResult<CommentBean>>() {
            @Override
            public void onSuccess(HttpResult<CommentBean> response) {
                // A missing payload stops the chain here, so neither the review tab nor the
                // activity tab is added.
                if (response == null || response.data == null) {
                    return;
                }
                filmCommentSize = response.data.getList().size();
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("影评 " + filmCommentSize));
                // The activity request starts only after the review tab exists, which fixes the
                // tab order at reviews then activities.
                reActivityList();
            }
        });
    }

    private void reActivityList() {
        Map<String, Object> recommendMaps = new HashMap<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            recommendMaps.put("movieId", getIntent().getStringExtra("id"));
        }

        HttpManager.getInstance().SERVICE.getListActivity(recommendMaps).enqueue(new RequestCallback<HttpResult<List<ActivityBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ActivityBean>> response) {
                // A film without activities may come back with no list: its tab then counts 0.
                filmActivitySize = response.data == null ? 0 : response.data.size();
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText("活动 " + filmActivitySize));
            }
        });

    }

    //收藏影片
    private void collectMovie(int action) {
        Map<String, Object> recommendMaps = new HashMap<>();
        recommendMaps.put("movieId", getIntent().getStringExtra("id"));
        recommendMaps.put("action", action);
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.collectMovie(recommendMaps).enqueue(new RequestCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response) {
                // The captured action, not the current label, decides which state to show.
                if (action == 1) {
                    binding.filmWrapContent.tvCollect.setText("已收藏");
                    binding.filmWrapContent.ivCollect.setImageResource(R.mipmap.film_brief_introduction_btn_collected);
                } else {
                    binding.filmWrapContent.tvCollect.setText("收藏");
                    binding.filmWrapContent.ivCollect.setImageResource(R.mipmap.film_brief_introduction_btn_see);
                }
            }
        });
    }

    /**
     * Returns the largest element, starting from the first so every value is compared. The array
     * must be non-empty, and the only caller passes five. All zeros give 0, leaving every bar
     * empty.
     */
    private int getMax(int[] scores) {
        int max = scores[0];
        for (int i = 0; i < scores.length; i++) {
            if (scores[i] > max) {
                max = scores[i];
            }
        }
        return max;
    }
}
