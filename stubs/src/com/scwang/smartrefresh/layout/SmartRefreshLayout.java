/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no registry
 * serves. It is the 2.x layout of io.github.scwang90:refresh-layout-kernel 2.0.6 (package
 * com.scwang.smart.refresh.layout), which does the pulling, the state machine and finishRefresh/finishLoadMore;
 * this class gives it the 1.x name and hands the kernel's refresh and load-more callbacks to a 1.x listener.
 * The kernel has no pull distance without a header and footer, and the header libraries are not served, so
 * this class also registers a default header and footer: a line of text telling the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new Header(context);
            }
        });
        setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new Footer(context);
            }
        });
    }

    /**
     * Only this two-argument constructor exists, unlike the library's SmartRefreshLayout, which
     * also offers a Context-only constructor and a constructor that takes a Context, attributes
     * and a style. A layout made in code with new SmartRefreshLayout(context) therefore does not
     * compile against this class.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener is still wrapped into a non-null kernel listener, unlike the library, where
     * passing null clears the refresh and load-more listeners.
     */
    public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** A 60dp high line of grey text that follows the layout's state. */
    static class StateText extends SimpleComponent {
        final TextView text;

        StateText(Context context, String idle) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF888888);
            text.setText(idle);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (60 * getResources().getDisplayMetrics().density)));
        }
    }

    static class Header extends StateText implements RefreshHeader {
        Header(Context context) {
            super(context, "下拉刷新");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (newState == RefreshState.PullDownToRefresh) {
                text.setText("下拉刷新");
            } else if (newState == RefreshState.ReleaseToRefresh) {
                text.setText("释放立即刷新");
            } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
                text.setText("正在刷新...");
            } else if (newState == RefreshState.RefreshFinish) {
                text.setText("刷新完成");
            }
        }
    }

    static class Footer extends StateText implements RefreshFooter {
        Footer(Context context) {
            super(context, "上拉加载更多");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (newState == RefreshState.PullUpToLoad) {
                text.setText("上拉加载更多");
            } else if (newState == RefreshState.ReleaseToLoad) {
                text.setText("释放立即加载");
            } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
                text.setText("正在加载...");
            } else if (newState == RefreshState.LoadFinish) {
                text.setText("加载完成");
            }
        }
    }
}
