package com.telvefen.bonsai.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens PictureSelector's gallery for one picture or video. The choice comes back to the caller's
 * onActivityResult with request code PictureConfig.CHOOSE_REQUEST (188).
 */
public class LubanUtils {

    private LubanUtils() {
    }

    public static LubanUtils getInstance() {
        return LubanUtilsBinder.instance;
    }

    private static class LubanUtilsBinder {
        public static LubanUtils instance = new LubanUtils();
    }

    /**
     * selectList: media already chosen (may be null); mimeType: PictureMimeType.ofImage() (1) or
     * ofVideo() (2). The callers upload the first item chosen, so one is chosen at a time.
     */
    public void chooseImg(Activity activity, List<LocalMedia> selectList, int mimeType) {
        gallery(PictureSelector.create(activity), selectList, mimeType);
    }

    public void chooseImgfrag(Fragment fragment, List<LocalMedia> selectList, int mimeType) {
        gallery(PictureSelector.create(fragment), selectList, mimeType);
    }

    private void gallery(PictureSelector selector, List<LocalMedia> selectList, int mimeType) {
        selector.openGallery(mimeType)
                .imageEngine(new GlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isAndroidQTransform(true)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picker draws its thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
