/*
 * Stand-in for Android-SpinKit's SpinKitView (com.github.ybq.android.spinkit), which no registry serves:
 * a ProgressBar, so it shows the platform's indeterminate spinner where the layouts place it.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
