/*
 * Base for fragments that carry a title bar. onCreateView passes any arguments to getDataBundle.
 * On the first call it inflates getLayoutId, binds ButterKnife, and runs initView, initPresenter,
 * initData, initListener and the title-bar setup in that order. Later calls reuse mContentView
 * after detaching it from its old parent, so those hooks run once per fragment instance. The two
 * showDialog helpers delegate to DialogUtils with the host activity.
 */
package com.telvefen.bonsai.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.utils.DialogUtils;

/**
 * 带标题栏的Fragment基类，减少冗余代码
 */

public abstract class BaseFragment extends Fragment{

    protected View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //读取传入的参数
        if (getArguments()!=null) {
            // This runs on every onCreateView, including calls that reuse the view, so argument
            // handling can repeat.
            getDataBundle(getArguments());
        }

        if (mContentView == null) {
            //初始化界面, 设置contentView,初始化内部事件
            if (getLayoutId() != 0) {
                mContentView = inflater.inflate(getLayoutId(), container, false);
                //Butter在fragment中的用法
                ButterKnife.bind(this, mContentView);
            }
            // initView runs before initPresenter here, the reverse of BaseActivity's order.
            initView();
            initPresenter();
            initData();
            initListener();
            initTitleBar();
        } else {
            //复用已有的view，先从原来的父布局中移除
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // A view can have only one parent, so the cached root is detached first; otherwise
            // attaching it again throws IllegalStateException.
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initListener();
    protected abstract void initPresenter();
    protected abstract void initData();

    /**
     * 展示弹出框
     */
    protected void showDialog(String promptInfo) {
        DialogUtils.getInstance().showDialog(getActivity(), promptInfo);
    }

    /**
     * 展示弹出框，包含接口内容，回调接口
     */
    protected void showDialog(String promptInfo, DialogUtils.IClickListener iClickListener) {
        DialogUtils.getInstance().showDialog(getActivity(), promptInfo, iClickListener);
    }


    private void initTitleBar() {
        if (mContentView == null) {
            return;
        }
        //找到最外头的titleBar ,通过include
        View titleBarLayout = mContentView.findViewById(R.id.titleBarLayout);
        if (titleBarLayout == null) return;

        //返回按钮始终隐藏
        View backLayout = mContentView.findViewById(R.id.backLayout);
        // In fragments the back button is always hidden, whatever the subclass returns from its
        // hooks.
        backLayout.setVisibility(View.GONE);

        //左侧是否需要显示
        if (getLeftIvResourceId() != -1) {
            View leftLayout = mContentView.findViewById(R.id.leftLayout);
            leftLayout.setVisibility(View.VISIBLE);
            ImageView ivLeft = mContentView.findViewById(R.id.ivLeft);
            ivLeft.setImageResource(getLeftIvResourceId());
            ivLeft.setVisibility(View.VISIBLE);
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    leftLayoutClick();
                }
            });
        }

        //标题需不需要设置
        TextView titleCenterTv = mContentView.findViewById(R.id.titleCenterTv);
        setTitle(titleCenterTv);

        //标题底部的线是否需要显示
        View titleBottomView = mContentView.findViewById(R.id.titleBottomLinView);
        if (isShowTitleBottomView()) {
            titleBottomView.setVisibility(View.VISIBLE);
        } else {
            titleBottomView.setVisibility(View.GONE);
        }

        View titleRightLayout = mContentView.findViewById(R.id.titleRightLayout);
        ImageView titleRightIv = mContentView.findViewById(R.id.titleRightIv);
        if (getRightIvResourceId() != -1) {
            titleRightIv.setImageResource(getRightIvResourceId());
            titleRightIv.setVisibility(View.VISIBLE);
            titleRightLayout.setVisibility(View.VISIBLE);
            //右侧的图标点击
            getRightView(titleRightIv);
        }


        //文字的显示
        TextView titleRightTv = mContentView.findViewById(R.id.titleRightTv);
        //TextUtils.isEmpty判断是否为“”， null
        if (!TextUtils.isEmpty(getRightTvText())) {
            // This branch shows the layout and sets the text but never changes titleRightTv's own
            // visibility, so that follows the layout file.
            titleRightTv.setText(getRightTvText());
            titleRightLayout.setVisibility(View.VISIBLE);
        }

        //右侧的图标点击和text的点击都是响应titleRightLayout
        titleRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both right-click hooks run on each tap, the no-argument one first.
                rightLayoutClick();
                rightLayoutClick(view);
            }
        });
    }

    protected void leftLayoutClick() {}

    protected void rightLayoutClick() {}

    protected void getDataBundle(Bundle bundle) {}

    protected boolean isHiddenSystemTitleBar() {
        return false;
    }

    /**
     * 是否需要显示View
     * @return 默认显示
     */
    protected boolean isShowTitleBottomView() {
        return true;
    }

    /**
     * 提供的接口，获得左边的Icon 资源Id
     * @return int
     */
    protected int getLeftIvResourceId() {
        return -1;
    }

    /**
     * 提供的接口，获得右边的Icon 资源Id
     * @return int
     */
    protected int getRightIvResourceId() {
        return -1;
    }

    /**
     * 提供的接口，获得右边的text 的内容
     * @return string ,默认为""
     */
    protected String getRightTvText() {
        return "";
    }

    protected void getRightView(ImageView ivRight) {

    }

    protected void rightLayoutClick(View view) {

    }

    /**
     * 提供的接口， 标题栏的标题的显示
     * @param  titleCenterTv 标题的内容
     */
    protected abstract void setTitle(TextView titleCenterTv);

}
