/*
 * Binds one template cover sized to half the usable screen width. It sizes the cover from the
 * item's aspect ratio, loads its thumbnail, decides whether a badge shows for paid items, and
 * sends taps to a callback. The views and the width are resolved once per holder from itemView.
 * bind runs on each reuse and resets the badge before deciding again.
 */
package app.main.base.feature.template.list.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.res.drawables.AdTotalControl;
import app.common.util.ImageLoader;
import material.model.StickerMaterial;
import app.ui.guide.gate.QualeNorGate;
import app.config.remote.RemoteConfigFlags;
import app.camera.util.ScreenMetrics;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.resource.lock.UnlockedResourceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateCoverHolder extends BaseAdapter.ItemViewHolder {
    /**
     * Field initializers run after super(view), so itemView is already set when these lookups run.
     */
    public final ImageView badge = ((ImageView) this.itemView.findViewById(R.id.a29));
    public final ImageView cover = ((ImageView) this.itemView.findViewById(R.id.a2n));
    // Half of the screen width that remains after 44dp of spacing
    public final float itemWidth = ((float) (ScreenMetrics.getScreenWidth(this.itemView.getContext()) - DensityUtils.dpToPx(this.itemView.getContext(), (float) 44))) / 2.0f;

    /**
     * Click target for bind: passes the item to the callback and ignores a null callback.
     */
    public static final void loadData(Function1 onClick, StickerMaterial data, View view) {
        if (onClick != null) {
            onClick.invoke(data);
        }
    }

    public TemplateCoverHolder(View view) {
        super(view);
    }

    public final void bind(StickerMaterial data, Function1<? super StickerMaterial, Unit> onClick) {
        // With a nonzero height the cover keeps the item's aspect ratio; width 474 and a 600x800
        // item give 474*800/600 = 632. A zero height gives a square cover.
        int itemHeight = (int) ((data.getHeight() != 0 ? (this.itemWidth * ((float) data.getHeight())) / ((float) data.getWidth()) : this.itemWidth));
        ImageView cover2 = this.cover;
        if (cover2 != null) {
            if (data.getHeight() != 0) {
                ViewGroup.LayoutParams layoutParams = cover2.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = itemHeight;
                }
            } else {
                ViewGroup.LayoutParams layoutParams2 = cover2.getLayoutParams();
                if (layoutParams2 != null) {
                    layoutParams2.height = itemHeight;
                }
            }
            String coverUrl = data.getThumbnailUrl();
            // The thumbnail is requested at the computed cover size, so it matches the resized
            // view.
            ImageLoader.loadScaledImageWithDefaults(cover2, (int) this.itemWidth, itemHeight, coverUrl, 0.0f, R.drawable.a4h, R.drawable.a4h, null, null, 200, null);
        }
        View badge2 = this.badge;
        if (badge2 != null) {
            // The badge is reset before the checks below so a recycled holder never keeps the
            // badge from its previous item.
            badge2.setVisibility(View.GONE);
        }
        // Only items with a positive price can show the badge. Checks run in order: QualeNorGate
        // hides it, AdTotalControl shows it, then the ad-free (VIP) and reward-unlock states decide,
        // and finally unlock state decides.
        if (data.getPrice() > 0) {
            if (QualeNorGate.INSTANCE.shouldShow()) {
                if (badge2 != null) {
                    badge2.setVisibility(View.GONE);
                }
            } else if (AdTotalControl.isAdEnabled()) {
                if (badge2 != null) {
                    badge2.setVisibility(View.VISIBLE);
                }
            } else if (!RemoteConfigFlags.isVipUser() && !RemoteConfigFlags.isRewardEnabled()) {
                if (badge2 != null) {
                    badge2.setVisibility(View.VISIBLE);
                }
            } else if (badge2 != null) {
                // In this case the badge hides once the item's id is recorded as unlocked, and
                // shows otherwise.
                badge2.setVisibility(UnlockedResourceStore.exists(data.getId()) ? 8 : 0);
            }
        }
        // A new listener on each bind replaces the old one, so taps report this holder's current
        // item.
        this.itemView.setOnClickListener(view -> loadData(onClick, data, view));
    }
}
