/*
 * Common holder type for the banner adapter, so ad holders and promotion holders can share one
 * adapter.
 */
package app.main.ui.home.banner.ads.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BannerItemHolder extends RecyclerView.ViewHolder {
    public BannerItemHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
