/*
 * Builds Glide request options in which one image is both the placeholder and the error image, and
 * the avatar variant also circle-crops; a lazily created shared instance hands them out.
 */
package com.telvefen.bonsai.utils.glide;

import com.bumptech.glide.request.RequestOptions;
import com.telvefen.bonsai.R;

/**
 * The placeholder and error images of GlideUtil's loads.
 */
public class GlideRequestOptions {

    private GlideRequestOptions() {
    }

    public static GlideRequestOptions getInstance() {
        return GlideRequestOptionsBinder.instance;
    }

    private static class GlideRequestOptionsBinder {
        public static GlideRequestOptions instance = new GlideRequestOptions();
    }

    public RequestOptions normalRequestOption() {
        // Falls back to the default view background.
        return normalRequestOption(R.drawable.default_view_bg);
    }

    public RequestOptions normalRequestOption(int resId) {
        // Each call builds a new options object, so chaining further options onto one result
        // leaves other loads untouched.
        return new RequestOptions().placeholder(resId).error(resId);
    }

    /**
     * A round avatar.
     */
    public RequestOptions headRequestOption() {
        return new RequestOptions().placeholder(R.mipmap.cp1).error(R.mipmap.cp1).circleCrop();
    }
}
