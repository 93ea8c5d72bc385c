/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called with the index and text of the row tapped in a list popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
