/*
 * Binds a promotion banner into an inflated layout holding a description, an optional icon and a
 * banner image. The constructor runs initView, which inflates the layout and looks up the three
 * child views, so bindData relies on that having happened first. bindData sets the text, shows or
 * hides the icon, and then picks how to load the banner image depending on whether the banner view
 * has been measured yet. Only the measured path attaches a listener, which logs a "glide_load"
 * analytics event with the banner URL and a success or failure result.
 */
package norvenix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normetra.cameraorpcts.R;

import android.graphics.drawable.Drawable;

import app.analytics.event.AnalyticsEvents;
import app.common.util.ImageLoader;
import app.config.remote.RemoteConfigFlags;
import app.promotion.PromotionBanner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeBannerItemView extends FrameLayout {
    public final String logTag = "HomeBannerItemView";
    public ImageView iconView;
    public ImageView bannerView;
    public TextView descriptionView;
    /**
     * When true, bindData logs the banner URL and description before loading.
     */
    public boolean debug;


    public HomeBannerItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // initView runs before the background is set, so the children are already attached to this
        // view by then.
        initView();
        setBackgroundColor(Color.TRANSPARENT);
    }

    public final void bindData(PromotionBanner banner) {

        // A null banner returns early and leaves whatever was bound before on screen.
        if (banner == null) {
            return;
        }
        // Each child is null-checked because findViewById returns null when the inflated layout
        // lacks that id.
        TextView descriptionView = this.descriptionView;
        if (descriptionView != null) {
            descriptionView.setText(banner.getDesc());
        }
        ImageView iconView = this.iconView;
        if (iconView != null) {
            // A null or blank icon hides the view with GONE so it takes no space; for example an
            // icon of "  " counts as blank, so it is hidden.
            if (banner.getIcon() != null
                    && !StringsKt.isBlank(banner.getIcon())) {
                // The icon URL is passed through ImageLoader.toWebpUrl before Glide loads it.
                Glide.with(getContext())
                        .load(ImageLoader.toWebpUrl(banner.getIcon()))
                        .into(iconView);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        ImageView bannerView = this.bannerView;
        if (bannerView != null) {
            if (debug) {
                Log.d(logTag, Intrinsics.stringPlus("bindData url=", banner.getBannerUrl()));
                Log.d(logTag, Intrinsics.stringPlus("bindData des=", banner.getDesc()));
            }
            // A width or height of 0 means the view has not been laid out yet, for example when
            // bindData runs before the first layout pass, so there is no size to scale to and the
            // unsized loader with full disk caching is used instead.
            if (bannerView.getWidth() == 0 || bannerView.getHeight() == 0) {
                String url = banner.getBannerUrl();
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
                ImageLoader.loadImage(bannerView, url, R.drawable.a4h, R.drawable.a4h, diskCacheStrategy, false, false, 96, null);
            } else {

                String url = banner.getBannerUrl();
                // The measured width and height are passed so the image is loaded at the view's
                // pixel size.
                ImageLoader.loadScaledImageWithDefaults(bannerView, bannerView.getWidth(), bannerView.getHeight(),
                        url, 0.0f, R.drawable.a4h, R.drawable.a4h, null, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                        AnalyticsEvents.logNamedDetailedDefaults("glide_load", null, null, null, null, banner.getBannerUrl(), null, null,
                                "failed", null, null, null, null, null, null, 32478, null);
                        // Returning false lets Glide carry on with its own failure handling, so
                        // the error drawable is still applied to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                        AnalyticsEvents.logNamedDetailedDefaults("glide_load", null, null, null, null, banner.getBannerUrl(), null, null,
                                "success", null, null, null, null, null, null, 32478, null);

                        // Returning false lets Glide set the drawable on the view as usual.
                        return false;
                    }
                },
                    72, (Object) null);

            }

        }

    }

    public final void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.pq, this);
        bannerView = findViewById(R.id.ea);
        descriptionView = findViewById(R.id.e8);
        iconView = findViewById(R.id.zy);
        // The banner background colour depends on a remote config flag, and no colour is set when
        // the banner view is missing.
        if (RemoteConfigFlags.isNightModeEnabled()) {
            if (bannerView != null) {
                bannerView.setBackgroundColor(Color.parseColor("#D1BEFF"));
            }
        } else if (bannerView != null) {
            bannerView.setBackgroundColor(Color.parseColor("#292537"));
        }
    }

}
