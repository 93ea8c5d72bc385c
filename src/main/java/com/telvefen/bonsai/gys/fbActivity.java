/*
 * Form where a merchant publishes a product: name, price, description, freight template, category,
 * up to nine uploaded pictures and spec rows, then posts everything through FbspPresenter.
 * initData requests the freight templates and the categories, and their results fill the lists
 * that the two picker dialogs read. Choosing a category clears the spec rows and fetches that
 * category type's specs into skusBean, and spec rows can only be added once skusBean is set. A
 * picked picture goes through onActivityResult and uploadImgUrl to the presenter. loadresult2 then
 * inserts the returned URL ahead of the add tile. Submit checks the fields in a fixed order and
 * posts once all of them pass.
 */
package com.telvefen.bonsai.gys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.Gson;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.adapter.GridImgAdapter;
import com.telvefen.bonsai.adapter.SpggAdapter;
import com.telvefen.bonsai.base.BaseActivity;
import com.telvefen.bonsai.mvp.currency.CategoriesBean;
import com.telvefen.bonsai.mvp.fbsp.FbspBean;
import com.telvefen.bonsai.mvp.fbsp.FbspContract;
import com.telvefen.bonsai.mvp.fbsp.FbspPresenter;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.mvp.fbsp.SkusBean;
import com.telvefen.bonsai.mvp.fbsp.YfBean;
import com.telvefen.bonsai.utils.DecimalInputTextWatcher;
import com.telvefen.bonsai.utils.DialogUtils;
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
 * @ClassName fbActivity
 * @Description 供应: a merchant publishes a product with its pictures and spec rows
 */
public class fbActivity extends BaseActivity implements FbspContract.View {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_fl)
    TextView tv_fl;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gg_rv)
    RecyclerView gg_rv;

    FbspPresenter _fbspPresenter;
    GridImgAdapter gridImgAdapter;
    SpggAdapter spggAdapter;
    /**
     * Built once in initView, shown before each upload and dismissed on upload success or error.
     */
    BasePopupView popupView;
    private List<String> paths;  // 图片地址列表
    /**
     * The same list instance is handed to spggAdapter, so changes here take effect after
     * notifyDataSetChanged.
     */
    List<FbspBean> gglist = new ArrayList<>();
    /**
     * Replaced wholesale by loadresult; until that result arrives the freight dialog lists
     * nothing.
     */
    List<YfBean.FreightTemplateBean> yflist = new ArrayList<>();
    List<CategoriesBean> categorieslist = new ArrayList<>();
    /**
     * The specs offered by the chosen category's type; null until a category is chosen.
     */
    SkusBean skusBean;
    /**
     * 0 means none chosen, and submit rejects 0. The same holds for categoryId.
     */
    int freightTemplate = 0;
    int categoryId = 0;
    /**
     * Set together with categoryId from the chosen CategoriesBean and posted unchanged.
     */
    String categoryPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fb;
    }

    @Override
    protected void initPresenter() {
        _fbspPresenter = new FbspPresenter(this, this);
    }

    @Override
    protected void initView() {
        popupView = new XPopup.Builder(this).asLoading("正在加载中");
        edt_price.addTextChangedListener(new DecimalInputTextWatcher(edt_price, 8, 2));
        // A grid of three columns for the pictures and the add tile.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        paths = new ArrayList<>();
        // As in tpActivity, the empty string is the add-image tile and stays the last entry.
        paths.add("");
        // The adapter holds paths itself, so inserting into or removing from paths followed by a
        // notify updates the grid.
        gridImgAdapter = new GridImgAdapter(paths);
        recyclerView.setAdapter(gridImgAdapter);
        gg_rv.setLayoutManager(new LinearLayoutManager(this));
        spggAdapter = new SpggAdapter(gglist);
        gg_rv.setAdapter(spggAdapter);
    }

    @Override
    protected void initListener() {
        // Registers both child views so that taps on them reach the listener below.
        gridImgAdapter.addChildClickViewIds(R.id.imageView, R.id.deleteIv);
        gridImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.deleteIv:
                    // The adapter's position equals the index in paths, because the adapter shows
                    // that list.
                    paths.remove(position);
                    gridImgAdapter.notifyDataSetChanged();
                    break;
                case R.id.imageView:
                    // Only the add tile, the empty entry, opens the picker; tapping a picture does
                    // nothing.
                    if (TextUtils.isEmpty(paths.get(position))) {
                        // paths counts the tile, so with 8 pictures the size is 9 and a ninth is
                        // allowed; with 9 pictures the size is 10 and the toast stops a tenth.
                        if (paths.size() > 9) {
                            ToastUtils.getInstance().showToastNormal("最多上传9张图");
                            return;
                        }
                        // The picker opens only after all three permissions are granted; a denial
                        // shows a toast instead.
                        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                .onGranted(permissions ->
                                        LubanUtils.getInstance().chooseImg(fbActivity.this, null, PictureMimeType.ofImage())
                                )
                                .onDenied(permissions -> ToastUtils.getInstance().showToastNormal("缺少权限，请授权")
                                )
                                .start();
                    }
                    break;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shop id stored in SharedPreferences selects whose freight templates are loaded.
        _fbspPresenter.GetFreightTemplate(SharedPreferencesUtil.getInstance().getSP("Shopid"));
        _fbspPresenter.GetCategories();
    }

    @Override
    protected void setTitle(TextView textView) {
        textView.setText("供应");
    }

    @OnClick({R.id.tv_yf, R.id.tv_fl, R.id.tv_addgg, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yf:
                // Names are copied in list order, so the dialog position indexes yflist directly.
                String[] yfnames = new String[yflist.size()];
                for (int i = 0; i < yflist.size(); i++) {
                    yfnames[i] = yflist.get(i).getName();
                }
                DialogUtils.getInstance().showCenterListDialog(this, yfnames, new DialogUtils.ICenterClickListener() {
                    @Override
                    public void onclick(int position) {
                        freightTemplate = yflist.get(position).getId();
                        tv_yf.setText(yflist.get(position).getName());
                    }
                });
                break;
            case R.id.tv_fl:
                // Same positional mapping as the freight dialog, here over categorieslist.
                String[] flnames = new String[categorieslist.size()];
                for (int i = 0; i < categorieslist.size(); i++) {
                    flnames[i] = categorieslist.get(i).getName();
                }
                DialogUtils.getInstance().showCenterListDialog(this, flnames, new DialogUtils.ICenterClickListener() {
                    @Override
                    public void onclick(int position) {
                        CategoriesBean bean = categorieslist.get(position);
                        categoryId = bean.getId();
                        categoryPath = bean.getPath();
                        tv_fl.setText(bean.getName());
                        // The spec values belong to the category's type, so rows made for another
                        // category are dropped and that type's specs are fetched.
                        skusBean = null;
                        gglist.clear();
                        spggAdapter.notifyDataSetChanged();
                        // typeId is turned into a string by concatenation before it is sent.
                        _fbspPresenter.GetSkus(bean.getTypeId() + "");
                    }
                });
                break;
            case R.id.tv_addgg:
                // Spec rows depend on the specs fetched for the chosen category, so none can be
                // added before loadresult1 has run.
                if (skusBean == null) {
                    ToastUtils.getInstance().showToastNormal("请先选择商品分类");
                    return;
                }
                // The dialog fills a new FbspBean, which the callback appends; the code passed to
                // the callback is not used.
                DialogUtils.getInstance().bottomggDialog(this, new FbspBean(), skusBean, gglist.size(), new DialogUtils.addggClickListenner() {
                    @Override
                    public void onClick(FbspBean fbspBean, int code) {
                        gglist.add(fbspBean);
                        spggAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btnSubmit:
                // The keyboard is hidden before any validation toast can appear.
                SoftKeyboardUtil.hideSoftKeyboard(this);
                String name = edt_name.getText().toString();
                String price = edt_price.getText().toString();
                String content = edt_content.getText().toString();
                // Checks run in a fixed order and the first failure shows its toast and returns.
                // Empty strings are matched exactly, so input made only of spaces passes.
                if ("".equals(name)) {
                    ToastUtils.getInstance().showToastNormal("请先输入商品名称");
                    return;
                }
                if ("".equals(price)) {
                    ToastUtils.getInstance().showToastNormal("请先输入商品价格");
                    return;
                }
                if (freightTemplate == 0) {
                    ToastUtils.getInstance().showToastNormal("请先选择运费模板");
                    return;
                }
                if (categoryId == 0) {
                    ToastUtils.getInstance().showToastNormal("请先选择商品分类");
                    return;
                }
                if ("".equals(content)) {
                    ToastUtils.getInstance().showToastNormal("请先输入商品描述");
                    return;
                }
                // A size of 1 means only the add tile is present.
                if (paths.size() == 1) {
                    ToastUtils.getInstance().showToastNormal("请先上传图片信息");
                    return;
                }
                if (gglist.size() == 0) {
                    ToastUtils.getInstance().showToastNormal("请先添加商品规格");
                    return;
                }
                String UserId = SharedPreferencesUtil.getInstance().getSP("UserId");
                // The pictures go as one comma-joined string, the specs as a JSON array of FbspBean.
                String pic = TextUtils.join(",", paths.subList(0, paths.size() - 1));
                _fbspPresenter.PostAddProduct(UserId, name, price, freightTemplate, categoryId, categoryPath, content, pic, new Gson().toJson(gglist));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that came back OK are handled.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded.
            if (localMedias.size() > 0) {
                // Above API 28 the picker's Android Q copy path is read, as in tpActivity.
                File file = new File(Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? localMedias.get(0).getAndroidQToPath() : localMedias.get(0).getPath());
                // The loading popup stays up until loadresult2 or onError dismisses it.
                popupView.show();
                uploadImgUrl(file);
            }
        }
    }

    /**
     * 将图片转成base64格式字符串并上传
     */
    public void uploadImgUrl(File file) {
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
                        // The encoded image goes to the presenter; the stored URL arrives later in
                        // loadresult2.
                        _fbspPresenter.UploadPhoto(s);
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
    public void loadresult(YfBean obj) {
        // Replaces the list reference; the freight dialog reads this field when it is opened, so
        // it shows the latest list.
        yflist = obj.getFreightTemplate();
    }

    @Override
    public void loadresult1(SkusBean obj) {
        // Setting this lets the add-spec button open its dialog.
        skusBean = obj;
    }

    @Override
    public void loadresult2(ImgBean obj) {
        popupView.dismiss();
        // Inserting at size minus one keeps the tile last: [a, ""] becomes [a, url, ""].
        paths.add(paths.size() - 1, obj.getUrl());
        gridImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadresult3(Object obj) {
        ToastUtils.getInstance().showToastSuccess("发布成功");
        // The screen closes once the presenter reports that the product was added.
        finish();
    }

    @Override
    public void resultList3(List<CategoriesBean> result) {
        // Replaces the list that the category dialog reads when it is opened.
        categorieslist = result;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void exit() {

    }
}
