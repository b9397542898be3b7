/*
 * Pages through a list of image URLs with a ViewPager whose adapter builds one ImageView per page
 * on demand and removes it when the pager discards the page. Glide fills each page, and every page
 * finishes the Activity on click.
 */
package com.galvenex.fangjilu.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galvenex.fangjilu.R;

import java.util.ArrayList;

/**
 * Full-screen image viewer over the "urls" extra, opened at "currentPosition". A tap closes it.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_view);
        // The "urls" extra must be present, because getCount reads its size with no null check.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        // Falls back to the first page when the extra is missing.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a page matches only
                // its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The same placeholder shows while loading and stays if the load fails.
                Glide.with(PhotoViewActivity.this)
                        .load(urls.get(position))
                        .placeholder(R.mipmap.placeholder_post)
                        .error(R.mipmap.placeholder_post)
                        .into(imageView);
                // The page has to be added to the container here; returning it without adding it
                // would leave the page blank.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, because the pager needs the page count before it can move to a
        // page.
        viewPager.setCurrentItem(currentPosition);
    }
}
