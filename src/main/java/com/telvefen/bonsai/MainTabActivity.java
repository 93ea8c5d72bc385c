/*
 * Runs the app's bottom-tab screen, where four tab fragments share one FrameLayout. Switching
 * hides the visible fragment and then shows the chosen one, adding it the first time it is picked,
 * and nowfrag tracks which one is visible. onAttachFragment fills the tab fields from fragments
 * the manager restores; initView creates any still missing and shows the home tab. onViewClicked
 * maps each bottom view to a tab, or for the middle view to login or a MaskDialog. The screen also
 * asks for camera, storage and phone permissions, and needs two back presses within two seconds to
 * exit.
 */
package com.telvefen.bonsai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.fragment.classFragment;
import com.telvefen.bonsai.fragment.communityFragment;
import com.telvefen.bonsai.fragment.mainFragment;
import com.telvefen.bonsai.fragment.myFragment;
import com.telvefen.bonsai.gys.fbActivity;
import com.telvefen.bonsai.mjx.spActivity;
import com.telvefen.bonsai.mjx.tpActivity;
import com.telvefen.bonsai.utils.ActivityMangerUtils;
import com.telvefen.bonsai.utils.MaskDialog;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.utils.permission.PermissionUtil;
import com.telvefen.bonsai.utils.permission.RuntimeRationale;
import com.yanzhenjie.permission.AndPermission;

public class MainTabActivity extends BaseActivity {

    /**
     * Request code that setPermission passes to the settings page; onActivityResult matches it to
     * show a toast on return.
     */
    private static final int REQUEST_CODE_SETTING = 1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long firstBackTime;

    @BindView(R.id.frame_main_layout)
    FrameLayout frameMainLayout;
    @BindView(R.id.bottom_1)
    TextView bottom1;
    @BindView(R.id.bottom_2)
    TextView bottom2;
    @BindView(R.id.bottom_3)
    TextView bottom3;
    @BindView(R.id.bottom_4)
    TextView bottom4;
    @BindView(R.id.bottom_5)
    TextView bottom5;

    @BindView(R.id.iv_sy)
    ImageView ivSy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitle(TextView titleBarTv) {


    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager has restored the tabs that were added, and
        // onAttachFragment has put them in these fields; only the missing ones are made.
        if (mainfrag == null) mainfrag = new mainFragment();
        if (classfra == null) classfra = new classFragment();
        if (commfra == null) commfra = new communityFragment();
        if (myfra == null) myfra = new myFragment();
        // Only mainfrag is added here; the other tabs are added by checkFrag when first chosen.
        // A restored tab is hidden, so the home tab shows. nowfrag must always be the visible
        // fragment, because checkFrag hides it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment frag : new Fragment[]{classfra, commfra, myfra}) {
            if (frag.isAdded()) transaction.hide(frag);
        }
        (mainfrag.isAdded() ? transaction.show(mainfrag) : transaction.add(R.id.frame_main_layout, mainfrag)).commit();
        nowfrag = mainfrag;
        bottom1.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;

    }

    /**
     * Fragment currently shown in the container. checkFrag hides it, so it has to be updated after
     * every switch.
     */
    private Fragment nowfrag;
    /**
     * One instance per tab, reused on every switch, so a hidden tab keeps its fragment rather than
     * being rebuilt.
     */
    private Fragment mainfrag;
    private Fragment classfra;
    private Fragment commfra;
    private Fragment myfra;

    @Override
    protected void initListener() {

    }

    /**
     * Runs as each fragment attaches, including those the fragment manager restores. A field is
     * filled only while it is null, so the first instance of each tab class is kept and initView
     * makes no duplicate.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (mainfrag == null && fragment instanceof mainFragment) {
            mainfrag = fragment;
        }
        if (classfra == null && fragment instanceof classFragment) {
            classfra = fragment;
        }
        if (commfra == null && fragment instanceof communityFragment) {
            commfra = fragment;
        }
        if (myfra == null && fragment instanceof myFragment) {
            myfra = fragment;
        }
    }

    /**
     * Hides nowfrag and shows frag in one transaction, adding frag to the container on its first
     * use; choosing the tab already shown does nothing. It does not update nowfrag: callers set it
     * right after.
     */
    public void checkFrag(Fragment frag) {

        if (frag != nowfrag) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment manager refuses to add a fragment twice, so an already added tab is
            // only shown.
            if (frag.isAdded()) {
                transaction.hide(nowfrag).show(frag).commit();
            } else {
                transaction.hide(nowfrag).add(R.id.frame_main_layout, frag).show(frag).commit();
            }


        }
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void initData(Bundle savedInstanceState) {

       try {
           // Requests four runtime permissions through PermissionUtil under request code 2 when
           // the screen's data is initialised.
           PermissionUtil.requestPermissions(MainTabActivity.this, new String[]{
                           "android.permission.CAMERA",
                           "android.permission.READ_EXTERNAL_STORAGE",
                           "android.permission.WRITE_EXTERNAL_STORAGE",
                           "android.permission.READ_PHONE_STATE"},
                   2);
       }catch (Exception  e){

       }

    }


    @OnClick({R.id.bottom_1, R.id.bottom_2, R.id.bottom_3, R.id.bottom_4, R.id.bottom_5, R.id.iv_sy})
    public void onViewClicked(View view) {
        // Every bottom view is cleared first, so only the case below marks the chosen one.
        bottom1.setSelected(false);
        bottom2.setSelected(false);
        bottom3.setSelected(false);
        bottom4.setSelected(false);
        bottom5.setSelected(false);
        switch (view.getId()) {
            case R.id.bottom_1:
                checkFrag(mainfrag);
                // Order matters: checkFrag needs the old nowfrag to hide it, so nowfrag is
                // reassigned only after the switch.
                nowfrag = mainfrag;
                bottom1.setSelected(true);
                break;
            case R.id.bottom_2:
                checkFrag(classfra);
                nowfrag = classfra;
                bottom2.setSelected(true);
                break;
            case R.id.bottom_3:
                // The middle view switches no fragment and leaves nowfrag as it was. An empty
                // stored UserId opens LoginActivity; any other stored value opens the dialog from
                // startVideoCamera.
                bottom3.setSelected(true);
                if ("".equals(SharedPreferencesUtil.getInstance().getSP("UserId"))) {
                    //未登陆跳转登陆页面
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    startVideoCamera();
                }
                break;
            case R.id.bottom_4:
                checkFrag(commfra);
                nowfrag = commfra;
                bottom4.setSelected(true);
                break;
            case R.id.bottom_5:
                checkFrag(myfra);
                nowfrag = myfra;
                bottom5.setSelected(true);
                break;
        }
    }

    /**
     * Shows a MaskDialog with three image and label choices plus the stored Usertype. The negative
     * button opens spActivity, the positive opens fbActivity and the centre opens tpActivity, each
     * through ActivityUtils.
     */
    public void startVideoCamera() {
        String type=SharedPreferencesUtil.getInstance().getSP("Usertype");
        new MaskDialog(this, R.mipmap.gyl, R.mipmap.tpl, R.mipmap.gyl,"供应", "图片", "视频",type).builder().setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(spActivity.class);
            }
        }).setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(fbActivity.class);
            }
        }).setcenterButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(tpActivity.class);

            }
        }).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Worked example: firstBackTime is 0 and back is pressed at 10000 ms; 10000 > 2000, so the
        // toast shows and firstBackTime becomes 10000. A press at 11500 gives 1500 ≤ 2000, so
        // every tracked activity is cleared.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstBackTime > 2000) {
                ToastUtils.getInstance().showToastNormal(getString(R.string.clickexit));
                firstBackTime = secondTime;
            } else {
                //退出
                ActivityMangerUtils.getInstances().ClearAllActivity();
            }
            // The key-down is consumed here, so the default back handling does not act on this
            // press.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void initPresenter() {

    }


    /**
     * Asks AndPermission for the given runtime permissions, with RuntimeRationale handling the
     * case where a rationale is wanted.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .start();
    }

    /**
     * Opens AndPermission's settings page under REQUEST_CODE_SETTING, so onActivityResult can
     * react when the user comes back.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings page shows the toast; other results just go to super.
        if (requestCode == REQUEST_CODE_SETTING) {
            Toast.makeText(this, R.string.message_setting_comeback, Toast.LENGTH_SHORT).show();
        }
    }
}
