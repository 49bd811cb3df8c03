package app.feed.home.template.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.bitmap.DensityUtils;

/** The template feed's spacing: the first row (two columns) sits 10dp below the top. */
public final class FirstRowSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 2) {
            Context context = view.getContext();
            outRect.top = DensityUtils.dp2px(context, 10);
        }
    }
}
