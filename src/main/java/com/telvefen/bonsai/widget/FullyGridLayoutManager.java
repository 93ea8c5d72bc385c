package com.telvefen.bonsai.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid for RecyclerViews nested in a scrolling page: GridLayoutManager's auto-measure gives the
 * list the full height of its rows when the list wraps its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
