package com.telvefen.bonsai.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with the caller's placeholder and error options.
 */
public class ImageLoaderUtil {

    public static void LoadImage(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * For avatars in RoundedImageView: no cross-fade, which such views cannot draw.
     */
    public static void LoadImage1(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).dontAnimate().into(imageView);
    }
}
