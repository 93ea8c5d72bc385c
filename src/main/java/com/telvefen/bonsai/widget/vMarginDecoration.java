/*
 * Puts a 10 dp gap below each RecyclerView item; the size is computed once in the constructor and
 * reused for every item.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.bonsai.utils.WindowUtil;

public class vMarginDecoration extends RecyclerView.ItemDecoration
{
    private int margin;

    public vMarginDecoration(Context context)
    {
        margin = WindowUtil.getInstance().dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // Left, top and right stay zero, so only the space under each item changes, including
        // under the last one.
        outRect.set(0, 0, 0, margin);
    }
}
