/*
 * List item holder for an album row that hands its view to the base holder and binds nothing per
 * position.
 */
package app.gallery.preview;

import android.view.View;

import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public class AlbumViewHolder extends BaseAdapter.ItemViewHolder {
    public AlbumViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public void bind(int position) {

    }
}
