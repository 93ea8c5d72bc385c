/*
 * Lets the user build a picture-and-text post from a title, a body and a three-column grid of
 * uploaded image URLs that ends in an empty add cell. Tapping the add cell asks for permissions
 * and opens the image picker. The picked file comes back in onActivityResult, is Base64-encoded on
 * an io thread and handed to the presenter, whose loadresult2 callback puts the returned URL
 * before the add cell. Submit checks the fields, joins the URLs with commas and posts through the
 * presenter, whose loadresult callback closes the screen. Touches outside a focused EditText hide
 * the soft keyboard.
 */
package com.telvefen.bonsai.mjx;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.GridImgAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.mvp.sq.AddSqPicContract;
import com.telvefen.bonsai.mvp.sq.AddSqPicPresenter;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.LubanUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.SoftKeyboardUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.utils.aop.SingleClick;
import com.telvefen.bonsai.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName tpActivity
 * @Description 图文
 */
public class tpActivity extends BaseActivity implements AddSqPicContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Built over the same list object as paths, so edits to paths show in the grid after a notify.
     */
    GridImgAdapter gridImgAdapter;
    /**
     * Holds uploaded image URLs followed by one empty string for the add cell. Submit skips the
     * last entry and loadresult2 replaces it, so both depend on the placeholder staying last.
     */
    private List<String> paths;  // 图片地址列表
    /**
     * Loading popup shown while an image is encoded and uploaded, and dismissed on success or
     * failure.
     */
    BasePopupView popupView;

    List<String> list;

    /**
     * Gets this activity as both context and view, so its results come back through refresh,
     * loadresult and loadresult2.
     */
    AddSqPicPresenter _addSqPicPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {
        _addSqPicPresenter = new AddSqPicPresenter(this,this);
    }



    @Override
    protected void initView() {
        // Built once here and reused for every upload.
        popupView = new XPopup.Builder(this).asLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        HintSet.sethint(edt_title,"\u6807\u9898(\u5fc5\u586b\uff0c\u4e0d\u8d85\u8fc750\u5b57)");
        HintSet.sethint(edt_content, "\u6dfb\u52a0\u6b63\u6587(\u4e0d\u8d85\u8fc7250\u5b57)");
        // Three columns, scrolling vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //此处初始化 图片地址列表
        paths = new ArrayList<>();
        paths.add("");   // 必须赋值个空值，用于加号图片
        // The adapter starts with just the placeholder, so a fresh screen shows only the add cell.
        gridImgAdapter = new GridImgAdapter(paths);
        recyclerView.setAdapter(gridImgAdapter);

        list = new ArrayList<>();
    }

    @Override
    protected void initListener() {

        //添加子View 的点击事件（图片、移除）
        gridImgAdapter.addChildClickViewIds(R.id.imageView, R.id.deleteIv);
        gridImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 根据 图片地址 判断
            String getImageUrl = (String) adapter.getData().get(position);  //获取图片
            switch (view.getId()) {
                case R.id.deleteIv:
                    // Removes the entry at the tapped position and redraws the whole grid.
                    paths.remove(position);
                    gridImgAdapter.setNewData(paths);
                    gridImgAdapter.notifyDataSetChanged();
                    break;
                case R.id.imageView:
                    // An empty URL marks the add cell. With 9 images plus the placeholder the size
                    // is 10 and picking is refused; with 8 images the size is 9 and the picker
                    // still opens.
                    if (TextUtils.isEmpty(getImageUrl)) {
                        // 数量限制
                        if (paths.size() > 9) {
                            ToastUtils.getInstance().showToastNormal("\u6700\u591a\u4e0a\u4f209\u5f20\u56fe");
                            return;
                        }
                        // The picker opens only in the granted callback. Denial shows a toast and
                        // changes nothing.
                        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                                .onGranted(permissions ->
                                        LubanUtils.getInstance().chooseImg(tpActivity.this, null, PictureMimeType.ofImage())
                                )
                                .onDenied(permissions -> ToastUtils.getInstance().showToastNormal("\u7f3a\u5c11\u6743\u9650\uff0c\u8bf7\u6388\u6743")
                                )
                                .start();
                        // Returns so that a tap on the add cell never reaches the preview dialog
                        // below.
                        return;
                    }
                    // Any filled cell opens a preview of its image.
                    DialogUtils.getInstance().showOneImageDialog(tpActivity.this, getImageUrl, (ImageView) view);
                    break;
            }
        });
        // 表单提交事件
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Collects the uploaded URLs as one comma-separated string.
                StringBuilder paths_STR = new StringBuilder("");   // str_url集合
                SoftKeyboardUtil.hideSoftKeyboard(tpActivity.this);

                // The stored user id is passed as the last argument of the post request.
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId"); //UserID

                String title = edt_title.getText().toString();     // title
                String content = edt_content.getText().toString(); // content

                // Only an exactly empty title is rejected; a title of spaces passes.
                if("".equals(title)){
                    ToastUtils.getInstance().showToastNormal("\u8bf7\u5148\u8f93\u5165\u6807\u9898");
                    return;
                }

                if("".equals(content)){
                    ToastUtils.getInstance().showToastNormal("\u8bf7\u5148\u8f93\u5165\u6b63\u6587");
                    return;
                }

                // A size of 1 means only the placeholder is present, so no image has been
                // uploaded.
                if(paths.size()==1){
                    ToastUtils.getInstance().showToastNormal("\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247\u4fe1\u606f");
                    return;
                }
                // 循环取出 数组中的 str，跳过最后的加号占位
                for(int i = 0;i<(paths.size()-1) ;i++){
                    // For example, ["u1","u2",""] builds "u1,u2," here, and the trim below turns
                    // it into "u1,u2".
                    paths_STR.append(paths.get(i)).append(",");
                }

                if(paths_STR.length()>0){
                    // Drops the trailing comma left by the loop.
                    paths_STR = new StringBuilder(paths_STR.substring(0, paths_STR.length() - 1));
                }

                _addSqPicPresenter.PostAddCommunity(title,content,paths_STR.toString(),"1","","",UserId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker request is handled; cancels and other requests fall
        // through.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Only the first selected item is used, even when several come back.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias.size() > 0) {
                    try {
                        // Above API 28 the picker's Android Q copy path is read; older versions
                        // use the plain path. Both branches show the loader before the upload
                        // starts.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            File file = new File(localMedias.get(0).getAndroidQToPath());
                            popupView.show();
                            uploadImgUrl(file);
                        } else {
                            File file = new File(localMedias.get(0).getPath());
                            popupView.show();
                            uploadImgUrl(file);
                        }
                    } catch (Exception e) {
                        // Any exception while building the file or starting the upload ends here
                        // with a failure toast.
                        ToastUtils.getInstance().showToastFail("\u56fe\u7247\u8bfb\u53d6\u5931\u8d25");
                    }
                }
            }
        }
    }

    /**
     * 将图片转成base64格式字符串并上传
     *
     * @param file 图片文件
     */
    public void uploadImgUrl(File file) {
        // Reading and encoding run on the io scheduler, and the result is delivered on the main
        // thread for the presenter.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                InputStream is = null;
                byte[] data = null;
                String result = null;
                try {
                    is = new FileInputStream(file);
                    //创建一个字节数组
                    data = new byte[is.available()];
                    //将文件内容写入字节数组
                    int length = is.read(data);
                    //将字节数组转换成base64编码
                    result = Base64.encodeToString(data, 0, length, Base64.DEFAULT);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // This code runs on an io thread, so the popup is dismissed by posting to the
                    // main thread rather than directly.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                } catch (IOException e) {
                    e.printStackTrace();
                    AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                        }
                    }
                }

                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        //上传图片获取url
                        _addSqPicPresenter.UploadPhoto(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the loader so the screen is not left blocked after a failed
                        // stream.
                        popupView.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    protected void backListener(int statu) {
        // Only status 1 closes the screen; other values are ignored.
        if (statu == 1) {
            finish();
        }
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("\u56fe\u6587");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, so each gesture is tested once, and the event is always
        // passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideSoftKeyBoard(v, ev)) {
                // v is non-null here, because the check returns false for a null view.
                hideSoftKeyBoard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param ev
     * @return
     */
    private boolean isShouldHideSoftKeyBoard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates, matching the frame of the event coordinates this activity
            // receives.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict: for an EditText at left 20 with width 100, a touch at x 120
            // counts as outside and hides the keyboard.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideSoftKeyBoard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadresult() {
        ToastUtils.getInstance().showToastSuccess("\u53d1\u5e03\u6210\u529f");
        // Closes the screen after a successful post.
        finish();
    }

    @Override
    public void loadresult2(ImgBean _imgBean) {
        // Dismissing the loader here ends the upload started in uploadImgUrl.
        popupView.dismiss();
        // Swaps the placeholder for the new URL and appends it again, so ["u1",""] becomes
        // ["u1","u2",""] and the add cell stays last.
        paths.remove(paths.size() - 1);
        paths.add(_imgBean.getUrl());
        paths.add("");
        // Rebinds the adapter to paths and redraws so the new cell appears.
        gridImgAdapter.setList(paths);
        gridImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void exit() {

    }
}
