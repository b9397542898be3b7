// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served: the adapter that makes one tag view per item of
// the caller's list; notifyDataChanged() makes the TagFlowLayout re-read that list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    /**
     * getCount and getItem are package-private here but public in the library, so app code outside
     * this package cannot call them.
     */
    int getCount() {
        return tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    void setFlowLayout(TagFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.changeAdapter();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
