/*
 * Tightens item spacing in a RecyclerView with negative offsets, which pull neighbouring items
 * together by margin (10 dp) instead of pushing them apart.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.bonsai.utils.WindowUtil;

public class MarginDecoration extends RecyclerView.ItemDecoration
{
    //item的间隔
    private int margin;

    public MarginDecoration(Context context)
    {
        margin = WindowUtil.getInstance().dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        //偶数位置的item收缩右侧和底部间距，奇数位置的item只收缩底部间距
        if (parent.getChildLayoutPosition(view) % 2 == 0)
        {
            // Position 4 gives 4 % 2 == 0 and lands here; NO_POSITION (-1) gives -1 and takes the
            // other branch.
            outRect.set(0, 0, -margin, -margin);
        }
        else
        {
            outRect.set(0, 0, 0, -margin);
        }
    }
}
