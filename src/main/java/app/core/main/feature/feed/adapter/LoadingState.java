/*
 * Plain holder for a loading row; it only rejects a null view.
 */
package app.core.main.feature.feed.adapter;

import android.view.View;

import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends BaseAdapter.ItemViewHolder {
    public LoadingState(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
