/*
 * Shows the user's profile page and routes its taps. onResume reads the stored UserId. With none,
 * it resets every field to logged-out placeholders; otherwise it asks MyPresenter for the user,
 * and loadresult fills the widgets. Tapping the avatar asks for permissions and opens an image
 * picker; onActivityResult then passes the chosen file to uploadImgUrl, which Base64-encodes it
 * off the main thread and hands it to UploadPhoto. loadresult2 saves the returned URL and
 * loadresult1 reloads the profile. Views are bound in onCreateView and released in onDestroyView,
 * and the loading popup made in initView covers the upload.
 */
package com.telvefen.bonsai.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.telvefen.bonsai.LoginActivity;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.WebviewActivity;
import com.telvefen.bonsai.base.BaseFragment;
import com.telvefen.bonsai.gys.gysxxActivity;
import com.telvefen.bonsai.gys.spcgActivity;
import com.telvefen.bonsai.mvp.fbsp.ImgBean;
import com.telvefen.bonsai.mvp.user.UserBean;
import com.telvefen.bonsai.mvp.wd.MyContract;
import com.telvefen.bonsai.mvp.wd.MyPresenter;
import com.telvefen.bonsai.net.NetAddress;
import com.telvefen.bonsai.shopping.MyddActivity;
import com.telvefen.bonsai.shopping.myaddressActivity;
import com.telvefen.bonsai.shopping.scActivity;
import com.telvefen.bonsai.utils.DialogUtils;
import com.telvefen.bonsai.utils.ImageLoaderUtil;
import com.telvefen.bonsai.utils.LubanUtils;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.utils.SytstemUtils;
import com.telvefen.bonsai.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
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
import java.util.List;

public class myFragment extends BaseFragment implements MyContract.View {
    @BindView(R.id.iv_zp_center_header)
    RoundedImageView ivZpCenterHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvtype)
    TextView tvtype;
    @BindView(R.id.llsh)
    LinearLayout llsh;
    @BindView(R.id.tvsc)
    TextView tvsc;
    @BindView(R.id.tvjf)
    TextView tvjf;
    @BindView(R.id.tvphone)
    TextView tvphone;
    @BindView(R.id.btnexit)
    Button btnexit;
    @BindView(R.id.llxy)
    LinearLayout llxy;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, so it must be set
     * before the view is destroyed.
     */
    Unbinder unbinder;

    /**
     * Created in initPresenter; onResume, the upload observer and the result callbacks all call
     * into it and assume it already exists.
     */
    MyPresenter _myPresenter;

    /**
     * Loading popup built once in initView, shown in onActivityResult before an upload and
     * dismissed by loadresult2 or by any failure path in uploadImgUrl.
     */
    BasePopupView popupView;

    @Override
    protected int getLayoutId() {
        return R.layout.farg_my_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initView() {
        popupView = new XPopup.Builder(getActivity())
                .asLoading("正在加载中");
    }

    @Override
    protected void setTitle(TextView tv) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty UserId marks the logged-out state; onViewClicked checks it the same way, and
        // the exit button writes it.
        String id=SharedPreferencesUtil.getInstance().getSP("UserId");
        if("".equals(id)){
            // Logged out: the avatar loads an image URL built from an empty name, with the default
            // drawable on error, and each label and counter is reset so no earlier user's data
            // stays visible.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.default_view_bg);
            ImageLoaderUtil.LoadImage(getContext(), NetAddress.getImageUrl(""),ivZpCenterHeader,options);
            tvName.setText("请登录");
            tvtype.setText("——");
            llsh.setVisibility(View.GONE);
            tvsc.setText("0");
            tvjf.setText("0");
            tvphone.setText("——");
            btnexit.setText("登    录");
        }else{
            // Logged in: only the button label is set here; name, counts and phone are filled
            // later by loadresult.
            btnexit.setText("退    出");
            _myPresenter.GetUserApp(id);
        }

    }

    @Override
    protected void initPresenter() {
        _myPresenter = new MyPresenter(getActivity(), this);
    }

    @Override
    protected void initListener() {
        llxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent _Intent = new Intent();
                _Intent.setClass(getActivity(), WebviewActivity.class);
                // URI.resolve with a path that starts with a slash keeps only the scheme and host
                // of BASE_URL and replaces its whole path with this page.
                _Intent.putExtra("url", java.net.URI.create(NetAddress.BASE_URL).resolve("/patientprotocol.html").toString());
                _Intent.putExtra("title", "用户协议");
                startActivity(_Intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the @BindView fields are
        // null until this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and clears click listeners so the destroyed view
        // hierarchy is not held by this fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.lladdress,R.id.dd1,R.id.dd2,R.id.dd3,R.id.dd4,R.id.dd5,R.id.llsc,R.id.llspcg,R.id.llsh,R.id.btnexit, R.id.iv_zp_center_header,R.id.tvphone})
    public void onViewClicked(View view) {
        // Every tap on these views first needs a stored UserId; with none, the login screen opens
        // and nothing else runs, which is also how the button labelled for login works.
        String cst_id = SharedPreferencesUtil.getInstance().getSP("UserId");
        String Usertype=SharedPreferencesUtil.getInstance().getSP("Usertype");
        if("".equals(cst_id)){
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Intent _Intent =new Intent();
        switch (view.getId()) {
            // The five order entries open the same MyddActivity and differ only by the type extra:
            // dd1 passes 0 through to dd5 passing 4.
            case R.id.dd1:
                _Intent.putExtra("type",0);
                _Intent.setClass(getActivity(), MyddActivity.class);
                ActivityUtils.startActivity(_Intent);
                break;
            case R.id.dd2:
                _Intent.putExtra("type",1);
                _Intent.setClass(getActivity(), MyddActivity.class);
                ActivityUtils.startActivity(_Intent);
                break;
            case R.id.dd3:
                _Intent.putExtra("type",2);
                _Intent.setClass(getActivity(), MyddActivity.class);
                ActivityUtils.startActivity(_Intent);
                break;
            case R.id.dd4:
                _Intent.putExtra("type",3);
                _Intent.setClass(getActivity(), MyddActivity.class);
                ActivityUtils.startActivity(_Intent);
                break;
            case R.id.dd5:
                _Intent.putExtra("type",4);
                _Intent.setClass(getActivity(), MyddActivity.class);
                ActivityUtils.startActivity(_Intent);
                break;
            case R.id.iv_zp_center_header:
                // The picker opens only once all four permissions are granted; chooseImgfrag
                // receives this fragment, so onActivityResult here handles the CHOOSE_REQUEST
                // result.
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .onGranted(data -> {
                            LubanUtils.getInstance().chooseImgfrag(myFragment.this, null, PictureMimeType.ofImage());
                        })
                        .onDenied(data -> {
                            ToastUtils.getInstance().showToastNormal("缺少权限，请授权");

                        })
                        .start();
                break;
            case R.id.tvphone:
                // The number is the text loadresult put in tvphone; an empty string stops here
                // with a toast.
                String phonestr=tvphone.getText().toString();
                if(phonestr==null||"".equals(phonestr)){
                    ToastUtils.getInstance().showToastNormal("当前商户暂未维护手机号码");
                    return;
                }
                // Dashes are stripped before dialing, so "12-34" becomes "1234".
                phonestr = phonestr.replaceAll("-", "");
                // Copied into an effectively final local so the permission lambda can capture it.
                String finalPhone = phonestr;
                AndPermission.with(getActivity())
                        .runtime()
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted(data -> {
                            callkf(finalPhone);
                        })
                        .onDenied(data -> {
                            ToastUtils.getInstance().showToastNormal("缺少权限，请授权");

                        })
                        .start();
                break;
            case R.id.llspcg:
                // The stored Shopid is passed along as the shopid extra.
                ActivityUtils.startActivity(new Intent(getActivity(), spcgActivity.class).putExtra("shopid", SharedPreferencesUtil.getInstance().getSP("Shopid")));
                break;
            case R.id.llsc:
                ActivityUtils.startActivity(scActivity.class);
                break;
            case R.id.llsh:
                ActivityUtils.startActivity(gysxxActivity.class);
                break;
            case R.id.lladdress:
                ActivityUtils.startActivity(myaddressActivity.class);
                break;
            case R.id.btnexit:
                // Empty UserId and Usertype are what every other check reads as logged out; the
                // JPush alias is then deleted with sequence 1 and the login screen opened.
                SharedPreferencesUtil.getInstance().putSP("UserId", "");
                SharedPreferencesUtil.getInstance().putSP("Usertype", "");
                JPushInterface.deleteAlias(getActivity(),1);
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    public void callkf(String accountCode){
        // Shows a confirmation dialog; only the button reported as id 1 places the call through
        // SytstemUtils.
        DialogUtils.getInstance().showDialog(getActivity(), "联系客服", "客服电话" + accountCode, new DialogUtils.IClickListener() {
            @Override
            public void onClick(int id) {
                if (id == 1) {
                    SytstemUtils.getInstance().callPhone(getActivity(), accountCode);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; anything else ends after the
        // superclass call.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {//相册选择结果
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded; an empty list does nothing and the popup
            // is not shown.
            if (select.size() > 0) {
                try {
                    // Above Android P, that is Android 10 and later, the picker's Q-specific path
                    // is read instead of the plain path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {//Q
                        File file = new File(select.get(0).getAndroidQToPath());
                        popupView.show();
                        uploadImgUrl(file);
                    } else {
                        File file = new File(select.get(0).getPath());
                        popupView.show();
                        uploadImgUrl(file);
                    }
                } catch (Exception ex) {
                    ToastUtils.getInstance().showToastFail("图片读取失败");
                }
            }
        }
    }

    public void uploadImgUrl(File file) {
        // The file is read and encoded on an IO thread and the result delivered on the main
        // thread, where UploadPhoto is called.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String strBase64 = null;
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // available() sizes the buffer, and only the len bytes that the single read
                    // returned are encoded.
                    int size = in.available();

                    byte[] buffer = new byte[size];
                    int len = in.read(buffer);

                    // Base64.DEFAULT inserts line breaks into the encoded text.
                    strBase64 = Base64.encodeToString(buffer, 0, len, Base64.DEFAULT);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // This block runs on the IO thread, so the popup is dismissed by posting to
                    // the main thread; strBase64 stays null.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                } catch (IOException e) {
                    e.printStackTrace();
                    AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        AndroidSchedulers.mainThread().scheduleDirect(() -> popupView.dismiss());
                    }
                }
                // A single value is emitted: the encoded image, or null after a failure above.
                emitter.onNext(strBase64);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
                // Runs on the main thread; the popup stays visible until loadresult2 or onError
                // dismisses it.
                _myPresenter.UploadPhoto(value);
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the stream, including one raised inside subscribe, dismisses the
                // popup without a message.
                popupView.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadresult(UserBean bean) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_view_bg);
        // Unlike the logged-out path, the avatar URL is built from the user's photo name and
        // loaded with LoadImage1.
        ImageLoaderUtil.LoadImage1(getContext(), NetAddress.getImageUrl(bean.getPhoto()),ivZpCenterHeader,options);
        String name=bean.getNick();
        // A null or empty nickname falls back to the user name.
        if(name==null||"".equals(name)){
            name=bean.getUserName();
        }
        tvName.setText(name);
        // Only usertype 2 shows the merchant label and the llsh row that opens gysxxActivity; any
        // other value hides them.
        if(bean.getUsertype()==2){
            tvtype.setText("商户");
            llsh.setVisibility(View.VISIBLE);
        }
        else{
            tvtype.setText("");
            llsh.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns the values into text for setText.
        tvsc.setText(""+bean.getFavoriteProduct());
        tvjf.setText(""+bean.getNicIntegralk());
        tvphone.setText(bean.getCstelephone());
    }

    @Override
    public void loadresult1(Object bean) {
        // Reloads the profile for the stored UserId so the widgets reflect the change just made.
        String cst_id = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myPresenter.GetUserApp(cst_id);
    }

    @Override
    public void loadresult2(ImgBean bean) {
        // Ends the loading state begun in onActivityResult, then saves the returned URL as the
        // user's photo.
        popupView.dismiss();
        String cst_id = SharedPreferencesUtil.getInstance().getSP("UserId");
        _myPresenter.SaveUserPhoto(cst_id,bean.getUrl());
    }

    @Override
    public void exit() {

    }
}
