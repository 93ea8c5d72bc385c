/*
 * A RecyclerView for nesting inside another scrolling container: it measures itself at the full
 * height of its content and lets its parent keep intercepting touches.
 */
package com.telvefen.bonsai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecycleView extends RecyclerView
{
    public NestRecycleView(Context context)
    {
        super(context);
    }

    public NestRecycleView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NestRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit. AT_MOST with this huge bound lets the list measure all its items rather than clip
        // to the offered height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        // Clears any earlier disallow request on every intercept check, so the outer container can
        // still take over the gesture.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onInterceptTouchEvent(e);
    }
}
