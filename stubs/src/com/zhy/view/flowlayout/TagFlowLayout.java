/*
 * Stand-in for zhy's FlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout of tags made
 * by a TagAdapter, with single choice. Tapping a tag selects it (and deselects the other); tapping the selected
 * tag deselects it. Each tap reports the selected positions (one, or none) to the OnSelectListener. A selected
 * tag's view is marked with setSelected(true), so a state_selected drawable shows it.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Set<Integer> now = new HashSet<>();
                    if (!selected.contains(position)) {
                        now.add(position);
                    }
                    selectOnly(now);
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(new HashSet<>(selected));
                    }
                }
            });
            addView(tag);
        }
        selectOnly(adapter.preSelected);
    }

    void selectOnly(Set<Integer> positions) {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = positions.contains(i);
            if (on) {
                selected.add(i);
            }
            getChildAt(i).setSelected(on);
        }
    }
}
