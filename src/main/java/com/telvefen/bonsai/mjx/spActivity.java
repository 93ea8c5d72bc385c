/*
 * Lets the user post a video to the community. The grid's list paths keeps an empty string last,
 * and that entry draws the add tile. Tapping the tile asks for camera, storage and audio
 * permission and then opens the picker for videos. The chosen file comes back in onActivityResult,
 * is Base64-encoded off the main thread and handed to the presenter, and loadresult2 inserts the
 * returned URL before the add tile. Submit checks the title, body and video before posting, and
 * loadresult closes the screen.
 */
package com.telvefen.bonsai.mjx;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileIOUtils;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.GridvideoAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.sq.AddSqVideoContract;
import com.telvefen.bonsai.mvp.sq.AddSqVideoPresenter;
import com.telvefen.bonsai.mvp.sq.VideoBean;
import com.telvefen.bonsai.utils.HintSet;
import com.telvefen.bonsai.utils.LubanUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.SoftKeyboardUtil;
import com.telvefen.bonsai.utils.ToastUtils;
import com.telvefen.bonsai.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName spActivity
 * @Description 视频: the same flow as tpActivity with one video, posted as community type 2
 */
public class spActivity extends BaseActivity implements AddSqVideoContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    GridvideoAdapter gridvideoAdapter;
    private List<String> paths;  // 视频地址列表
    /**
     * Loading popup, shown from onActivityResult until loadresult2 or an encoding error dismisses
     * it.
     */
    BasePopupView popupView;

    AddSqVideoPresenter _addSqVideoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {
        _addSqVideoPresenter = new AddSqVideoPresenter(this, this);
    }

    @Override
    protected void initView() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中");
        HintSet.sethint(edt_title, "标题(必填，不超过50字)");
        HintSet.sethint(edt_content, "添加正文(不超过250字)");
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        paths = new ArrayList<>();
        // As in tpActivity, the empty string is the add tile and stays the last entry.
        paths.add("");
        gridvideoAdapter = new GridvideoAdapter(paths);
        recyclerView.setAdapter(gridvideoAdapter);
    }

    @Override
    protected void initListener() {
        // Only an item's picture and its delete icon report clicks.
        gridvideoAdapter.addChildClickViewIds(R.id.imageView, R.id.deleteIv);
        gridvideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.deleteIv:
                    // Removing the uploaded entry leaves just the add tile, which lets the picker
                    // open again.
                    paths.remove(position);
                    gridvideoAdapter.notifyDataSetChanged();
                    break;
                case R.id.imageView:
                    // Only the add tile, the entry holding an empty string, opens the picker; taps
                    // on an uploaded video do nothing.
                    if (TextUtils.isEmpty(paths.get(position))) {
                        // A post carries one video.
                        if (paths.size() > 1) {
                            ToastUtils.getInstance().showToastNormal("最多上传1个视频");
                            return;
                        }
                        // The picker opens only when all four permissions are granted; otherwise a
                        // toast asks for them.
                        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                                .onGranted(permissions ->
                                        LubanUtils.getInstance().chooseImg(spActivity.this, null, PictureMimeType.ofVideo())
                                )
                                .onDenied(permissions -> ToastUtils.getInstance().showToastNormal("缺少权限，请授权")
                                )
                                .start();
                    }
                    break;
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.hideSoftKeyboard(spActivity.this);
                // The stored user id is read again on each submit and sent as the poster.
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                String title = edt_title.getText().toString();
                String content = edt_content.getText().toString();
                if ("".equals(title)) {
                    ToastUtils.getInstance().showToastNormal("请先输入标题");
                    return;
                }
                if ("".equals(content)) {
                    ToastUtils.getInstance().showToastNormal("请先输入正文");
                    return;
                }
                // A size of 1 means only the add tile is left, so no video has been uploaded yet.
                if (paths.size() == 1) {
                    ToastUtils.getInstance().showToastNormal("请先上传视频");
                    return;
                }
                // paths.get(0) is the uploaded URL, because the single video sits before the add
                // tile.
                _addSqVideoPresenter.PostAddCommunity(title, content, paths.get(0), "2", "", "", UserId);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return to the picker's own request code is handled.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Just the first picked item is used, in line with the one-video limit.
            if (localMedias.size() > 0) {
                // Above API 28 the picker's Android Q copy path is read, as in tpActivity.
                File file = new File(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? localMedias.get(0).getAndroidQToPath() : localMedias.get(0).getPath());
                popupView.show();
                uploadVideoUrl(file);
            }
        }
    }

    /**
     * 将视频转成base64格式字符串并上传; the file's extension goes along as videotype
     */
    public void uploadVideoUrl(File file) {
        // The text after the last dot is sent as the type, so clip.mp4 gives mp4. A name with no
        // dot is sent whole, because lastIndexOf returns -1 and substring then starts at 0.
        String name = file.getName();
        String videotype = name.substring(name.lastIndexOf(".") + 1);
        // Read and encoded on the io scheduler. A file that cannot be read gives null, which ends
        // in onError and dismisses the loading popup.
        Observable.<String>create(emitter ->
                emitter.onNext(Base64.encodeToString(FileIOUtils.readFile2BytesByStream(file), Base64.DEFAULT))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread with the whole file as one Base64 string.
                        _addSqVideoPresenter.UploadVideo(s, videotype);
                    }

                    @Override
                    public void onError(Throwable e) {
                        popupView.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("视频");
    }

    @Override
    public void loadresult() {
        // Reply to the post: the screen closes after the success toast.
        ToastUtils.getInstance().showToastSuccess("发布成功");
        finish();
    }

    @Override
    public void loadresult2(VideoBean result) {
        popupView.dismiss();
        // Inserting at size - 1 keeps the add tile last. For example [""] becomes [url, ""], so
        // the size is now 2 and further picks are refused.
        paths.add(paths.size() - 1, result.getUrl());
        gridvideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }
}
