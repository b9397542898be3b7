/*
 * A ViewPager whose paging by touch can be switched off. isScroll starts false, and while it is
 * false the pager never intercepts its children's touches and consumes every touch that reaches
 * it, so a swipe cannot change the page. After setScroll(true), both methods defer to ViewPager.
 */
package com.galvenex.fangjilu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    //No ScrollViewPager 不可滑动的viewpager

    private  boolean isScroll;//设置参数控制点击事件 是否可以传递 到子视图中

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll) {
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;//不拦截事件
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isScroll) {
            return super.onTouchEvent(event);
        }else{
            // Returning true consumes the event without running ViewPager's own handler, so no
            // drag starts here.
            return true;//自己处理事件，不向下传递
        }
    }

    //设置是否可以滚动，是否传递到子视图
    public  void setScroll(boolean scroll){
        isScroll=scroll;
    }


}
