/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the options an XPopup.Builder hands to the
 * popup it makes or is given.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** Focus the popup's first EditText and open the soft keyboard when it shows. */
    public boolean autoOpenSoftInput;
    /** The view an attached list pops up next to. */
    public View atView;
    /** The side a drawer opens from (left when null). */
    public PopupPosition popupPosition;
    /** A tap on the dimmed area outside the popup's content closes it. */
    public boolean dismissOnTouchOutside = true;
}
