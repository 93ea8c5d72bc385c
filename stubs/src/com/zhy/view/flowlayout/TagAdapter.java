/*
 * Stand-in for zhy's FlowLayout (com.zhy.view.flowlayout), which no registry serves: the adapter of a
 * TagFlowLayout. It holds the items, makes each tag's view through getView, and keeps the positions
 * that setSelectedList pre-selects (shown as selected without calling the layout's OnSelectListener).
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    final Set<Integer> preSelected = new HashSet<>();
    /** The layout showing this adapter, told when the pre-selection changes. */
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... poses) {
        preSelected.clear();
        for (int pos : poses) {
            preSelected.add(pos);
        }
        if (layout != null) {
            layout.selectOnly(preSelected);
        }
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
