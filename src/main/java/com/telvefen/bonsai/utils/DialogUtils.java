/*
 * A singleton facade over XPopup builders. Each method builds and shows one popup, such as a
 * confirm, input, attach list, center list, loading, image viewer, right-hand drawer or custom
 * bottom popup, and passes the user's action to a small callback interface. The single instance is
 * created by the nested holder class the first time getInstance is called. In the confirm and
 * input dialogs, code 1 means confirm and code 2 means cancel.
 */
package com.telvefen.bonsai.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.telvefen.bonsai.R;
import com.telvefen.bonsai.bean.SxBean;
import com.telvefen.bonsai.mvp.fbsp.FbspBean;
import com.telvefen.bonsai.mvp.fbsp.SkusBean;
import com.telvefen.bonsai.mvp.shopdetail.SkuArrayBean;
import com.telvefen.bonsai.mvp.shopdetail.SpDetailBean;
import com.telvefen.bonsai.utils.dialog.BottomAddCommentPopup;
import com.telvefen.bonsai.utils.dialog.BottomCommentPopup;
import com.telvefen.bonsai.utils.dialog.BottomZFPopup;
import com.telvefen.bonsai.utils.dialog.selectDrawerPopupView;
import com.telvefen.bonsai.widget.ReplayBottomPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.List;

public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * The JVM initialises DialogUtilsBinder once, on first access, so every caller gets the same
     * instance without locking.
     */
    public static DialogUtils getInstance() {
        return DialogUtilsBinder.hcbDialogUtils;
    }

    //对话框点击事件监听
    public interface IClickListener {
        /**
         * In showDialog and showzfDialog, 1 is sent for the confirm button and 2 for the cancel
         * button.
         */
        void onClick(int code);
    }

    ////对话框点击事件监听
    public interface InputClickListener {
        /**
         * showInputDialog sends 1 with the typed text or 2 with "". showPopDialog reuses this
         * interface and sends the selected position with its label instead.
         */
        void onClick(int code, String msg);
    }

    public interface ICenterClickListener {
        /**
         * Receives the index of the row picked in showCenterListDialog.
         */
        void onclick(int code);
    }

    public interface zfClickListenner {
        void onClick(int code);
    }

    public interface spggClickListenner {
        void onClick(int colorIndex, int sizeIndex, int versionIndex, int count, int type);
    }

    public interface addggClickListenner {
        void onClick(FbspBean fbspBean, int code);
    }


    /**
     * Chains down to the four-argument form with a null listener and the title "提示". This works
     * because that form checks for null before calling back.
     */
    public void showDialog(Context context, String msg) {
        showDialog(context, msg, null);
    }

    public void showDialog(Context context, String msg, final IClickListener iClickListener) {
        showDialog(context, "提示", msg, iClickListener);
    }

    ///提示对话框
    public void showDialog(Context context, String title, String msg, final IClickListener iClickListener) {
        // Both callbacks check the listener for null, so the dialog can be shown purely as a
        // notice with no follow-up.
        new XPopup.Builder(context).asConfirm(title, msg,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (iClickListener != null) {
                            iClickListener.onClick(1);
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (iClickListener != null) {
                            iClickListener.onClick(2);
                        }
                    }
                }).show();

    }

    //支付结果提示 确定后查看订单 取消后返回
    public void showzfDialog(Context context, String title, String msg, final IClickListener iClickListener) {
        // Unlike showDialog there is no null check here, so a listener is required. The two
        // buttons are relabelled while keeping codes 1 and 2.
        new XPopup.Builder(context).asConfirm(title, msg,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        iClickListener.onClick(1);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        iClickListener.onClick(2);
                    }
                }).setConfirmText("查看订单").setCancelText("返回").show();

    }

    /**
     * 显示输入框对话框
     *
     * @param title         标题
     * @param content       内容
     * @param defaultString 文本框默认值
     * @param hint          文本框提示
     */
    public void showInputDialog(Context context,
                                String title,
                                String content,
                                String defaultString,
                                String hint,
                                final InputClickListener iClickListener) {
        // Confirm passes whatever text is in the field, which may be the default string. Cancel
        // always passes "".
        new XPopup.Builder(context)
                .asInputConfirm(title, content,
                        defaultString, hint,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                iClickListener.onClick(1, text);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                iClickListener.onClick(2, "");
                            }
                        }).show();
    }

    /**
     * 显示回复dialog
     *
     * @param context
     * @param title
     * @param followBy
     * @param desc
     * @param iReplayListener
     */
    public void showReplayDialog(Context context,
                                 String title,
                                 String followBy,
                                 String desc,
                                 ReplayBottomPopup.IReplayListener iReplayListener) {
        // autoOpenSoftInput brings up the keyboard as soon as the reply popup shows.
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(new ReplayBottomPopup(context, title, followBy, desc, iReplayListener))
                .show();
    }


    /**
     * 显示加载
     *
     * @param context
     * @return the shown popup, for the caller to dismiss when loading ends
     */
    public BasePopupView showLoading(Context context) {
        // Returns the shown popup, so the caller keeps it and must dismiss it when loading ends.
        return new XPopup.Builder(context).asLoading("正在加载中")
                .show();
    }


    /**
     * 显示popLists
     *
     * @param context
     */
    public void showPopDialog(Context context, View v, final InputClickListener iClickListener) {
        // Anchored to v. The selected row's position and label text are passed on through the same
        // two-argument callback used for input dialogs.
        new XPopup.Builder(context)
                .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{"分享", "编辑", "不带icon"},
                        new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                iClickListener.onClick(position, text);
                            }
                        })
                .show();
    }

    /**
     * 下方item中间dialog
     */
    public void showCenterListDialog(Context context, String[] list, final ICenterClickListener iCenterClickListener) {
        // Only the selected index is forwarded; the row text is dropped.
        new XPopup.Builder(context)
                .asCenterList("请选择", list,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                iCenterClickListener.onclick(position);
                            }
                        })
                .show();
    }


    /**
     * 显示大图片
     */
    public void showImageDialog(Context context,
                                ImageView imageView,
                                int position,
                                List<Object> imageViewList) {
        // position is the index in imageViewList to open first. The source-view update callback is
        // empty, so no other thumbnail is supplied when the shown image changes.
        new XPopup.Builder(context).asImageViewer(imageView,
                position,
                imageViewList,
                new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                    }
                },
                new ImageLoader())
                .show();
    }

    /**
     * imageload
     */
    class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(imageView).load(uri).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until the download finishes. Any
                // failure is printed and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }

    /**
     * 显示大图片
     */
    public void showOneImageDialog(Context context,
                                   Object o,
                                   ImageView imageView) {
        // Same viewer with a single image, using o as the only source.
        new XPopup.Builder(context).asImageViewer(imageView,
                o,
                new ImageLoader())
                .show();
    }


    // 点击确定筛选条件事件监听
    public interface DrawerQdClickListenner {
        /**
         * Called with the three filter lists when the drawer's confirm action is taken.
         */
        void onClick(List<SxBean> topcidlist, List<SxBean> xjlist, List<SxBean> pplist);
    }

    // 点击取消筛选条件事件监听
    public interface DrawerQxClickListenner {
        void onClick();
    }

    // 侧边栏筛选条件
    public void selectedDrawer(Context context, List topclist, List xjlist, List pplist, final DrawerQxClickListenner iQxClickListener, final DrawerQdClickListenner iClickListener) {
        // PopupPosition.Right makes the popup slide in as a drawer from the right edge.
        new XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)//右边
                .asCustom(new selectDrawerPopupView(context, topclist, xjlist, pplist, iQxClickListener, iClickListener))
                .show();
    }

    public void bottomDialog(Context context, String goodimg, int spid, List<SpDetailBean.ColorBean> colorList, List<SpDetailBean.SizeBean> sizeList, List<SpDetailBean.VersionBean> versionList, int colorid, int
            sizeid, int versionid, List<SkuArrayBean> skuarraylist, String price, spggClickListenner spggClickListenner) {

        // The current selections and SKU list are passed in for display, and the user's choice
        // comes back through spggClickListenner.
        new XPopup.Builder(context)
                .asCustom(new BottomCommentPopup(context, goodimg, spid, colorList, sizeList, versionList, colorid, sizeid, versionid, skuarraylist, price, spggClickListenner))
                .show();
    }

    /**
     * fbspBean, skusBean and position go to BottomAddCommentPopup, and the result returns through
     * addggClickListenner with a code.
     */
    public void bottomggDialog(Context context, FbspBean fbspBean, SkusBean skusBean, int position, addggClickListenner addggClickListenner) {
        new XPopup.Builder(context)
                .asCustom(new BottomAddCommentPopup(context, fbspBean, skusBean, position, addggClickListenner))
                .show();
    }

    /**
     * The amount is handed to BottomZFPopup, which reports back through zfClickListenner.
     */
    public void bottomzfDialog(Context context, float amount, zfClickListenner zfClickListenner) {
        new XPopup.Builder(context)
                .asCustom(new BottomZFPopup(context, amount, zfClickListenner))
                .show();
    }


    private static class DialogUtilsBinder {
        /**
         * Created once, when the JVM first initialises this holder class.
         */
        public static DialogUtils hcbDialogUtils = new DialogUtils();
    }
}
