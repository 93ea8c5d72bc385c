/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the side a drawer popup opens from.
 * A DrawerPopupView opens on the left unless the builder was given Right.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
