package app.feed.core.base.template;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPositionClickListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        super.onScrolled(recyclerView, i, i2);
    }
}
