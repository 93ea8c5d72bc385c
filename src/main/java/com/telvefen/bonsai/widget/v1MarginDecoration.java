/*
 * Adds a 1 dp gap under every RecyclerView item and no offset on the other sides, giving thin
 * separations between rows.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvefen.bonsai.utils.WindowUtil;

public class v1MarginDecoration extends RecyclerView.ItemDecoration
{
    //item的间隔
    private int margin;

    public v1MarginDecoration(Context context)
    {
        margin = WindowUtil.getInstance().dip2px(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // Only the bottom is set, so the last item also gets the gap below it.
        outRect.set(0, 0, 0, margin);
    }
}
