/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when the image viewer moves to another image.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
