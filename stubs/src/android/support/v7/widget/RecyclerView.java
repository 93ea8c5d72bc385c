/*
 * Stand-in for the Android Support Library class of the same name (com.android.support, which no registry
 * here serves). refresh-layout-kernel 2.0.6 was built against the support library and is not jetified, so
 * its classes name android.support types; this one hands on to its androidx successor so the kernel loads.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
