/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry serves: told the position of the page tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
