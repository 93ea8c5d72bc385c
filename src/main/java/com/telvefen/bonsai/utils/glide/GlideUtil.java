/*
 * Loads images into ImageViews with Glide through one shared instance, applying request options
 * from GlideRequestOptions. Every method first returns without loading when the context is null or
 * is not an Activity that is still alive. Because of that check, non-Activity contexts such as the
 * application context are skipped as well.
 */
package com.telvefen.bonsai.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class GlideUtil {
    private GlideUtil() {

    }

    public static GlideUtil getInstance() {
        return GlideUtilBinde.glideUtil;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that creation happen once even across threads.
     */
    private static class GlideUtilBinde {
        public static GlideUtil glideUtil = new GlideUtil();
    }


    public void showImg(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The Context is read back from the WeakReference at once, while the parameter still holds
        // it strongly, so the result is the same object.
        WeakReference<Context> activityWeakReference = new WeakReference<>(context);
        Context activity = activityWeakReference.get();
        if (activity instanceof Activity && !((Activity) activity).isDestroyed()) {

        } else {
            return;
        }
        // thumbnail(0.1f) also requests a copy at 10% of the target size, which is shown until the
        // full image is ready.
        Glide.with(activity)
                .load(url)
                .apply(GlideRequestOptions.getInstance().normalRequestOption())
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void showImg(Context context, String url, ImageView imageView, int resId) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {

        } else {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(GlideRequestOptions.getInstance().normalRequestOption(resId))
                .thumbnail(0.1f)
                .into(imageView);
    }
    /**
     * Loads a resource id instead of a URL; resId1 is used only as the argument to
     * normalRequestOption.
     */
    public void showImg(Context context, int resId, ImageView imageView, int resId1) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {

        } else {
            return;
        }
        Glide.with(context)
                .load(resId)
                .apply(GlideRequestOptions.getInstance().normalRequestOption(resId1))
                .thumbnail(0.1f)
                .into(imageView);
    }

    public void showImgOption(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {

        } else {
            return;
        }
        // Uses headRequestOption and, unlike the other methods, makes no thumbnail request.
        Glide.with(context)
                .load(url)
                .apply(GlideRequestOptions.getInstance().headRequestOption())
                .into(imageView);
    }
}
