/*
 * Adds a left inset, read from a dimension resource, only to the item at adapter position 0; all
 * other items keep zero offsets.
 */
package app.photo.preview.menu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.normetra.cameraorpcts.R;


public class AlbumSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = view.getContext().getResources().getDimensionPixelSize(R.dimen.album_select_rv_margin_left);
        }
    }
}
