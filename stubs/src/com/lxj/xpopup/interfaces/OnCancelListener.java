/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when a confirm or input popup's cancel button is tapped.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
