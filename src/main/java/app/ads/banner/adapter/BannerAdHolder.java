/*
 * Holds the ad view and image view of a banner row. Both are looked up once by resource id in the
 * constructor, so binding code reuses them.
 */
package app.ads.banner.adapter;

import android.view.View;
import android.widget.ImageView;

import norvenix.BannerAdView;
import app.main.ui.home.banner.ads.adapter.BannerItemHolder;

import com.normetra.cameraorpcts.R;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdHolder extends BannerItemHolder {

  public final BannerAdView adView;

  public final ImageView imageView;

  /**
   * Either field is null when the inflated layout has no view with that id, since findViewById
   * returns null in that case.
   */
  public BannerAdHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    this.adView = (BannerAdView) view.findViewById(R.id.dx);
    this.imageView = (ImageView) view.findViewById(R.id.z4);
  }

  public final BannerAdView getAdView() {
    return this.adView;
  }

  public final ImageView getImageView() {
    return this.imageView;
  }
}
