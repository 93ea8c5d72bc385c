/*
 * Pages through a caller's list whose elements must be Views: each page is the element itself,
 * added to the container when shown and removed when dropped. The list is held by reference, so
 * changing it changes the page count.
 */
package com.telvefen.bonsai.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GuidePagerAdapter<T> extends PagerAdapter {
    private ArrayList<T> list;

    public GuidePagerAdapter(ArrayList<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object o = list.get(position);
        // An element that is not a View throws ClassCastException here.
        container.addView((View) o);
        return o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((View) object));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
