/*
 * Holds a banner page and the HomeBannerItemView found inside it, for binding promotion data.
 */
package app.main.ui.home.banner.ads.adapter;

import android.view.View;

import norvenix.HomeBannerItemView;

import com.normetra.cameraorpcts.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder extends BannerItemHolder {
    public final HomeBannerItemView banner;

    public AdViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Stays null when the view has no child with that id.
        this.banner = (HomeBannerItemView) view.findViewById(R.id.e2);
    }

    public final HomeBannerItemView getBanner() {
        return this.banner;
    }
}
