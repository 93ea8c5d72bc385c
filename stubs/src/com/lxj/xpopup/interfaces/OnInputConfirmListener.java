/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called with the typed text when the input popup is confirmed.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
