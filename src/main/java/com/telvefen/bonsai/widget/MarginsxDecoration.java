/*
 * Gives every item a full 10 dp inset on the left and half of that on the top, right and bottom.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.bonsai.utils.WindowUtil;

public class MarginsxDecoration extends RecyclerView.ItemDecoration
{
    private int margin;

    public MarginsxDecoration(Context context)
    {
        margin = WindowUtil.getInstance().dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // Integer halving, so two stacked items meet with margin/2 + margin/2; an odd margin such
        // as 25 gives 12 + 12 = 24.
        outRect.set(margin, margin / 2, margin / 2, margin / 2);
    }
}
