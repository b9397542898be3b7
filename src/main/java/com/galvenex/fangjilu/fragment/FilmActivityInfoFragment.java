/*
 * Lists the activities for one movie inside a BaseDetailFrag. newInstance puts the movie id and
 * name, the reservation flag, the start and end strings and the long-term flag into both fields
 * and arguments, and onCreate reloads them from the arguments. onCreateView finds the views,
 * attaches the adapter and click handlers, then fetches the list once through getListActivity;
 * each success replaces the shared list and toggles the no-data view. Tapping a row opens its
 * detail page in MyWebViewActivity. The point button is shown only when reservationAble is 1; it
 * opens login when no userId is stored, and otherwise passes the stored values to
 * PointMappingFirstActivity.
 */
package com.galvenex.fangjilu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.adapter.FilmActivityInfoAdapter;
import com.galvenex.fangjilu.bean.ActivityBean;
import com.galvenex.fangjilu.http.HttpManager;
import com.galvenex.fangjilu.http.HttpResult;
import com.galvenex.fangjilu.http.RequestCallback;
import com.galvenex.fangjilu.ui.MyWebViewActivity;
import com.galvenex.fangjilu.ui.PointMappingFirstActivity;
import com.galvenex.fangjilu.ui.UserLoginActivity;
import com.galvenex.fangjilu.utils.NetworkUtils;
import com.galvenex.fangjilu.utils.SPFUtil;
import com.galvenex.fangjilu.widgets.mywidgets.detailView.fragment.BaseDetailFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmActivityInfoFragment extends BaseDetailFrag {
    private RecyclerView recyclerView;
    private FilmActivityInfoAdapter tadapter;
    private FrameLayout noDataContainer;
    /**
     * The same instance is given to the adapter, indexed by position in the row click handler, and
     * cleared and refilled in onSuccess.
     */
    private List<ActivityBean> list = new ArrayList<>();
    private String movieId;
    private String movieName;
    private String start;
    private String end;
    /**
     * A value of 1 shows the point button; any other value hides it.
     */
    private int reservationAble;

    private LinearLayout point_btn;
    /**
     * Only forwarded to PointMappingFirstActivity; nothing here reads it otherwise.
     */
    private int isLongTermReservation;

    /**
     * A public no-argument constructor lets the system recreate the fragment; the fields are then
     * filled from the arguments in onCreate.
     */
    public FilmActivityInfoFragment() {
    }

    /**
     * Values are held in fields; newInstance also puts them into the arguments, which onCreate reads
     * back when the fragment is recreated.
     */
    private FilmActivityInfoFragment(String mId, String mName, int reservationAble, String start, String end, int isLongTermReservation) {
        movieId = mId;
        movieName = mName;
        this.reservationAble = reservationAble;
        this.start = start;
        this.end = end;
        this.isLongTermReservation = isLongTermReservation;
    }

    /**
     * The arguments set here let onCreate restore every value after the fragment is recreated with
     * the no-argument constructor.
     */
    public static FilmActivityInfoFragment newInstance(String movieId, String movieName, int reservationAble, String start, String end, int isLongTermReservation) {
        Bundle args = new Bundle();
        args.putString("movieId", movieId);
        args.putString("movieName", movieName);
        args.putInt("reservationAble", reservationAble);
        args.putString("start", start);
        args.putString("end", end);
        args.putInt("isLongTermReservation", isLongTermReservation);
        FilmActivityInfoFragment fragment = new FilmActivityInfoFragment(movieId, movieName, reservationAble, start, end,isLongTermReservation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields keep whatever the constructor set: the given values, or
        // null and 0 after the no-argument constructor.
        if (getArguments() != null) {
            movieId = getArguments().getString("movieId");
            movieName = getArguments().getString("movieName");
            reservationAble = getArguments().getInt("reservationAble");
            start = getArguments().getString("start");
            end = getArguments().getString("end");
            isLongTermReservation = getArguments().getInt("isLongTermReservation");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run first because initRecyclerView uses the views it finds. The request is
        // sent last, so the adapter already exists when onSuccess notifies it.
        View view = inflater.inflate(R.layout.fragment_list_recycler, container, false);
        initView(view);
        initRecyclerView();
        recommendList();
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.list_RecyclerView);
        noDataContainer = view.findViewById(R.id.film_activity_no_data_container);
        point_btn = view.findViewById(R.id.film_activity_pointmapping_btn);
        if (reservationAble == 1) {
            point_btn.setVisibility(View.VISIBLE);
        } else {
            point_btn.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        tadapter = new FilmActivityInfoAdapter(list);
        recyclerView.setAdapter(tadapter);
        recyclerView.addOnScrollListener(getOnScrollListener());
        tadapter.setOnItemClickListener(new FilmActivityInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL takes the id of the row at the clicked position in list.
                String url = "https://app.movieclub.example/#/pages/activityDetail/activityDetail?itemId=" + list.get(position).getId();
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyWebViewActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("showTopBar", false);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        point_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sId = SPFUtil.getStringValue("userId");
                // An empty stored userId counts as logged out and leads to the login screen
                // instead.
                if (TextUtils.isEmpty(sId)) {
                    Intent login = new Intent(getActivity(), UserLoginActivity.class);
                    startActivity(login);
                } else {
                    Intent intent = new Intent(getActivity(), PointMappingFirstActivity.class);
                    intent.putExtra("isLongTermReservation", isLongTermReservation);
                    intent.putExtra("start", start);
                    intent.putExtra("end", end);
                    intent.putExtra("movieId", movieId);
                    intent.putExtra("movieName", movieName);
                    startActivity(intent);
                }
            }
        });
    }

    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        // movieId is sent only when non-empty; otherwise the request goes out with an empty map.
        // No paging parameters are sent, so one response holds the whole list.
        if (!TextUtils.isEmpty(movieId)) {
            map.put("movieId", movieId);
        }
        NetworkUtils.showLoadingDialog();
        HttpManager.getInstance().SERVICE.getListActivity(map).enqueue(new RequestCallback<HttpResult<List<ActivityBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ActivityBean>> result) {
                // Clearing first means each response replaces the rows; a null or empty data list
                // leaves the list empty and shows the no-data view.
                list.clear();
                if (result.data != null && result.data.size() > 0) {
                    list.addAll(result.data);
                    noDataContainer.setVisibility(View.INVISIBLE);
                } else {
                    noDataContainer.setVisibility(View.VISIBLE);
                }
                tadapter.notifyDataSetChanged();

            }
        });
    }
}
