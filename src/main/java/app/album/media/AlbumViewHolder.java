/*
 * Holds the cover image, the name text and the count text of one album row. Each view is found by
 * id once, when the holder is built, so binding code can use the getters instead of calling
 * findViewById again.
 */
package app.album.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.notch.BaseAdapter;
import app.photo.editor.album.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewHolder
    extends BaseAdapter.ItemViewHolder {

    public final ImageView coverView;

    public final TextView nameView;

    public final TextView countView;

    public AlbumViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        coverView = v.findViewById(R.id.album_cover);
        nameView = v.findViewById(R.id.album_name);
        countView = v.findViewById(R.id.album_media_count);
    }

    public final TextView getNameView() {
        return nameView;
    }

    public final ImageView getCoverView() {
        return coverView;
    }

    public final TextView getCountView() {
        return countView;
    }
}
