package app.feed.core.base.template;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.bitmap.DensityUtils;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRowSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
        // Top spacing for the first two items only.
        if (recyclerView.getChildAdapterPosition(view) < 2) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            rect.top = DensityUtils.dpToPx(context, 10.0f);
        }
    }
}
