/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout, which no registry
 * serves. It is the 2.x interface (io.github.scwang90:refresh-layout-kernel 2.0.6) under its 1.x name, so a
 * 1.x listener gets the whole 2.x API on the layout it is handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
