/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the image viewer's loader, supplied by the app.
 * The viewer calls loadImage for each page it shows.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
