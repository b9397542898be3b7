/*
 * Takes an expected-count choice from a radio group of seven ranges and passes it on to
 * PointMappingSecondActivity, together with the movie and time extras this screen was started
 * with.
 */
package com.galvenex.fangjilu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvenex.fangjilu.R;
import com.galvenex.fangjilu.databinding.ActivityPointMappingFirstBinding;
import com.galvenex.fangjilu.widgets.MultiLineRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class PointMappingFirstActivity extends BaseActivity {

    private ActivityPointMappingFirstBinding binding;
    private String expectCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_point_mapping_first);
        binding.tvCenter.setText("选影院&时间");
        // Defaults to the first option, so the next button always sends a value even when nothing
        // has been chosen.
        expectCount = "1";
        //初始化数据
        List<String> includeStars = new ArrayList<>();
        includeStars.add("30~39");
        includeStars.add("40~49");
        includeStars.add("50~59");
        includeStars.add("60~69");
        includeStars.add("70~79");
        includeStars.add("80~89");
        includeStars.add("90以上");
        binding.radioGroup.setData(includeStars);
        binding.radioGroup.setOnChoseListener(new MultiLineRadioGroup.OnChoseListener() {
            @Override
            public void onChose(int index) {
                // Stores the one-based position as a string, not the range label; for example,
                // choosing the third entry (index 2) sends "3".
                expectCount = (index+1)+"";
            }
        });

        binding.pointMappingFirstNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(PointMappingFirstActivity.this,PointMappingSecondActivity.class);
               intent.putExtra("expectCount",expectCount);
                // Start, end, movie id and movie name are forwarded unchanged;
                // isLongTermReservation falls back to 0 when the launch intent lacks it.
                intent.putExtra("start",getIntent().getStringExtra("start"));
                intent.putExtra("end",getIntent().getStringExtra("end"));
                intent.putExtra("isLongTermReservation",getIntent().getIntExtra("isLongTermReservation",0));
               intent.putExtra("movieId",getIntent().getStringExtra("movieId"));
               intent.putExtra("movieName",getIntent().getStringExtra("movieName"));
               startActivity(intent);
            }
        });

    }
}
