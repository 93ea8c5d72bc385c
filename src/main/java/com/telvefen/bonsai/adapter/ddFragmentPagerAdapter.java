/*
 * Supplies a ViewPager with five fixed order-status pages and builds custom tab views labelled
 * from tabTitles by position. The five fragments are created with the adapter, and getItem returns
 * the same instance for a position on every call. getPageTitle returns null, so tab text comes
 * only from getTabView.
 */
package com.telvefen.bonsai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.shopping.fragment.dfhFragment;
import com.telvefen.bonsai.shopping.fragment.dfkFragment;
import com.telvefen.bonsai.shopping.fragment.dpjFragment;
import com.telvefen.bonsai.shopping.fragment.dshFragment;
import com.telvefen.bonsai.shopping.fragment.qbFragment;

public class ddFragmentPagerAdapter extends FragmentPagerAdapter {
    //Context类的对象
    private Context context;
    //Fragment的数量
    final int PAGE_COUNT = 5;
    //标题栏内容
    private String tabTitles[] = new String[]{ "全部", "待付款", "待发货", "待收货","待评价"};
    //定义五个Fragment对象
    qbFragment qb=new qbFragment();
    dfkFragment dfk=new dfkFragment();
    dfhFragment dfh=new dfhFragment();
    dshFragment dsh=new dshFragment();
    dpjFragment dpj=new dpjFragment();

    public ddFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        //获取Context类的对象context
        this.context = context;
    }

    //返回对应页号的Fragment对象
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return qb;
            case 1:
                return dfk;
            case 2:
                return dfh;
            case 3:
                return dsh;
            case 4:
                return dpj;
            default:
                // Positions outside 0 to 4 give null; getCount keeps the pager within range.
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No title is supplied here, so tabs must be labelled through getTabView.
        return null;
    }

    //返回对应页号的自定义视图
    public View getTabView(int position){
        //实例化自定义视图tab_item.xml
        View view= LayoutInflater.from(context).inflate(R.layout.tab_item,null);
        //获取tab_item.xml中的TextView
        TextView tv= (TextView) view.findViewById(R.id.textView);
        // A position above 4 throws ArrayIndexOutOfBoundsException.
        tv.setText(tabTitles[position]);
        //返回自定义视图
        return view;
    }
}
