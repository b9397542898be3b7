/*
 * A LinearLayout of TabButton children that tracks which one is selected and can drive a
 * ViewPager. After inflation, each child is tagged with its index and reports taps. onClick only
 * forwards that index to the OnTabChangeListener, while setCurPosition changes the checked button
 * and the pager page. Selecting position 0 again fires the OnHomeRefreshListener instead.
 */
package com.galvenex.fangjilu.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class TabButtonGroup extends LinearLayout implements View.OnClickListener {

    /**
     * 当前选中位置
     */
    private int mCurPosition;

    /**
     * 所关联的视图页
     */
    private ViewPager mViewPager;

    private TabButton mTabButtons[];

    private OnTabChangeListener onTabChangeListener;

    private OnHomeRefreshListener onHomeRefreshListener;

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();//获取现有子View，并给子View绑定监听事件
        if (count > 0) {
            // Every child is cast to TabButton, so any other child type throws ClassCastException
            // here. With no children the array stays null.
            mTabButtons = new TabButton[count];

            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // The tag is the boxed index that onClick reads back.
                child.setTag(i);
                child.setOnClickListener(this);
                mTabButtons[i] = (TabButton) child;
            }

        }
    }

    public void setCurPosition(int position) { //设置当前显示位置的导航按钮，重复点击首页时触发刷新
        // Selecting the current position again changes nothing. Only position 0 triggers the home
        // refresh listener.
        if (position == mCurPosition) {
            switch (position){
                case 0:
                    if (onHomeRefreshListener != null)
                        onHomeRefreshListener.onRefresh();
                    break;
            }
            return;
        }
        // For example, going from 0 to 2 unchecks button 0 and checks button 2. mCurPosition then
        // becomes 2 and the pager jumps to page 2 without smooth scrolling. The position must lie
        // within the button array.
        mTabButtons[mCurPosition].setChecked(false); //将之前被选中的导航取消
        mTabButtons[position].setChecked(true); //点亮新选中的位置
        mCurPosition = position;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, false);
        }

    }

    // 返回当前选中的位置
    public int getCurPosition() {
        return mCurPosition;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(); //获取tag值
        if (tag != null) {
            if (onTabChangeListener != null)
                onTabChangeListener.onChanged((int) tag);
        }
    }

    // 设置视图页，用于关联切换事件
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    /**
     * 取消所有按钮的动画
     */

    public void cancelAnim() {
        // Does nothing if inflation found no children, and null entries are skipped.
        if (mTabButtons != null) {
            for (TabButton btn : mTabButtons) {
                if (btn != null) {
                    btn.cancelAnim();
                }
            }
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void setOnHomeRefreshListener(OnHomeRefreshListener onHomeRefreshListener){
        this.onHomeRefreshListener = onHomeRefreshListener;
    }

    public interface OnTabChangeListener {
        void onChanged(int tabId);
    }

    public interface OnHomeRefreshListener{
        void onRefresh();
    }

}
