/*
 * Binds a full-width share-result card: a preview image sized against the screen with a watermark
 * overlay scaled to match, a list of share targets, and an ad or recommendation area chosen by the
 * presenter's display mode. The constructor wires the remove-watermark controls to the presenter
 * and reads the pixel size of the saved watermark.png, keeping 64x30 dp when no size is returned.
 * bind sizes the preview and overlay on its first call only, then reloads the image, title, share
 * list and ad area on every call. Watermark views are hidden last when FontUtils is not ready or
 * the presenter reports a watermark-free state.
 */
package app.share.watermark.ui;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.x.r.raiv;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;
import com.filter.camera.lite.R.id;

import java.io.File;

import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import app.common.util.PartnerAppHelper;
import ad.flow.nativead.RewardAd;
import ads.interstitial.AdKeys;
import app.analytics.event.AnalyticsEvents;
import app.feed.holder.FontUtils;
import app.share.adapter.AppShareAdapter;
import app.beauty.core.media.util.FileUtils;
import app.photo.complete.ResultDisplayMode;
import app.common.util.feature.complete.share.ShareContract;
import feed.model.SharePresenter;

public final class ShareResultHolder extends BaseAdapter.ItemViewHolder {
    public final SharePresenter presenter;
    /**
     * Created on the first bind in AD mode and reused by later binds, so each bind after that only
     * calls load again.
     */
    public RewardAd rewardAd;
    /**
     * Watermark size in pixels, used as the reference when bind scales the overlay to the preview.
     */
    public int watermarkHeight;
    public int watermarkWidth;

    /**
     * Set after the first bind applies layout sizes, so later binds keep those sizes even if the
     * image they load differs.
     */
    public boolean sizeApplied;

    public ShareResultHolder(View itemView, SharePresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        watermarkWidth = DensityUtils.dpToPx(itemView.getContext(), 64);
        watermarkHeight = DensityUtils.dpToPx(itemView.getContext(), 30);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Lets the card span every column when the list uses a staggered grid.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        LinearLayout llRemoveWaterMark = itemView.findViewById(id.ll_remove_water_mark);
        if (llRemoveWaterMark != null) {
            // The remove-watermark controls are shown only while the QUANODOR partner app is not
            // installed.
            llRemoveWaterMark.setVisibility(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR) ? View.GONE : View.VISIBLE);
            llRemoveWaterMark.setOnClickListener(v -> presenter.onPage(true, "QuanoDor2_ResSave_Rewarded"));
        }
        ImageView imageView = itemView.findViewById(id.iv_remove_dash_close);
        if (imageView != null) {
            imageView.setVisibility(PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR) ? View.GONE : View.VISIBLE);
            // Tapping this close icon sends false to onPage, where the tip row above sends true.
            imageView.setOnClickListener(v -> presenter.onPage(false, "QuanoDor2_ResSave_Rewarded"));
        }
        // Tapping the logo does nothing when QUANODOR is installed, so it matches the hidden remove
        // controls.
        itemView.findViewById(id.iv_watermark_logo_dash).setOnClickListener(v -> {
            if (!PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
                presenter.onPage(false, "QuanoDor2_ResSave_Rewarded");
            }
        });
        File dir = FileUtils.getWatermarkDirectory(itemView.getContext());
        File file = new File(dir, "watermark.png");
        // A null size leaves the dp defaults in place.
        Size size = DensityUtils.getImageSize(itemView.getContext(), file.getAbsolutePath());
        if (size != null) {
            watermarkWidth = size.getWidth();
            watermarkHeight = size.getHeight();
        }
    }

    public void hideViews() {
        itemView.findViewById(id.ll_remove_water_mark).setVisibility(View.GONE);
        itemView.findViewById(id.iv_watermark_logo_dash).setVisibility(View.GONE);
        itemView.findViewById(id.iv_remove_dash_close).setVisibility(View.GONE);
    }

    /**
     * setCompoundDrawables draws a drawable at its bounds rather than its intrinsic size, so the
     * 24 dp bounds are set first.
     */
    public void setupRemoveTip() {
        itemView.findViewById(id.ll_remove_water_mark).setBackgroundResource(R.drawable.fa);
        Drawable clean = ContextCompat.getDrawable(itemView.getContext(), R.drawable.alf);
        int width = DensityUtils.dpToPx(itemView.getContext(), 24);
        int height = DensityUtils.dpToPx(itemView.getContext(), 24);
        if (clean != null) {
            clean.setBounds(0, 0, width, height);
        }
        ((TextView) itemView.findViewById(id.tv_remove_water_mark_tip)).setCompoundDrawables(clean, null, null, null);
    }

    public void bind(boolean hasMoreFirstSpan) {
        // Looks up the result image path through the presenter, with its default argument.
        String url = ShareContract.DefaultImpls.getImagePath$default(presenter, false, 1, null);
        if (!sizeApplied) {
            // Preview takes 2/3 of the screen width, capped at the presenter's max height;
            // the watermark overlay is scaled along with it.
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels * 240 / 360;
            // Stays WRAP_CONTENT when the image size can't be read, and the overlay then keeps its
            // unscaled size.
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int dashWidth = watermarkWidth;
            int dashHeight = watermarkHeight;
            Size size = DensityUtils.getImageSize(itemView.getContext(), url);
            if (size != null) {
                // Integer math: on a 1080 px screen width is 720, so a 3000x4000 image gives
                // 4000*720/3000 = 960; with a content height of 800 the height drops to 800 and
                // the width becomes 3000*800/4000 = 600.
                height = size.getHeight() * width / size.getWidth();
                if (height > presenter.onContentHeight()) {
                    height = (int) presenter.onContentHeight();
                    width = size.getWidth() * height / size.getHeight();
                }

                // Scales the watermark by preview width over image width: a 200 px watermark on
                // that 600-of-3000 preview gives 40 px.
                dashWidth = watermarkWidth * width / size.getWidth();
                // Height follows from the scaled width to keep the watermark's own ratio:
                // 94*40/200 truncates to 18.
                dashHeight = watermarkHeight * dashWidth / watermarkWidth;
            }
            ViewGroup.LayoutParams lp = itemView.findViewById(id.iv_image).getLayoutParams();
            lp.width = width;
            lp.height = height;

            ViewGroup.LayoutParams layoutParams = itemView.findViewById(id.iv_watermark_logo_dash).getLayoutParams();
            // Adds 5 dp to each side of the overlay box.
            layoutParams.width = dashWidth + DensityUtils.dpToPx(itemView.getContext(), 5);
            layoutParams.height = dashHeight + DensityUtils.dpToPx(itemView.getContext(), 5);
            sizeApplied = true;
        }
        // Disk caching is turned off, so Glide neither reads nor writes a disk-cached copy of this
        // file.
        Glide.with(itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((raiv) itemView.findViewById(id.iv_image));
        // The title string depends on whether the presenter has an ad.
        int titleId = presenter.hasAd() ? R.string.an0 : R.string.ny;
        ((TextView)itemView.findViewById(id.tv_title_share)).setText(itemView.getContext().getString(titleId));
        // A new adapter is built on every bind, showing at most the count given to setMaxCount.
        AppShareAdapter adapter = new AppShareAdapter(itemView.getContext(), presenter.getAppShareList(), presenter);
        adapter.setMaxCount(8);
        ((RecyclerView) itemView.findViewById(id.rv_share)).setAdapter(adapter);
        ResultDisplayMode displayType = presenter.currentType();
        switch (displayType) {
            // The recommendation title shows only when the caller passes hasMoreFirstSpan.
            case FEED:
                itemView.findViewById(id.shot_ad_view).setVisibility(View.GONE);
                itemView.findViewById(id.layout_recommend_title).setVisibility(
                        hasMoreFirstSpan ? View.VISIBLE : View.GONE);
                break;
            // Placement 62 is used both as the id and to look up the placement name; the analytics
            // event is logged on every AD bind, not only the first.
            case AD:
                itemView.findViewById(id.shot_ad_view).setVisibility(View.VISIBLE);
                itemView.findViewById(id.layout_recommend_title).setVisibility(View.GONE);
                (rewardAd == null
                        ? (rewardAd = new RewardAd(itemView.getContext(), 62, AdKeys.getPlacementName(62), RewardAd.AdStyle.SHOT_LARGE,
                                (FrameLayout) itemView.findViewById(id.shot_ad_view)))
                        : rewardAd).load();
                AnalyticsEvents.logNamedOnly("operation_native_ad");
                break;
            case NONE:
                itemView.findViewById(id.shot_ad_view).setVisibility(View.GONE);
                itemView.findViewById(id.layout_recommend_title).setVisibility(View.GONE);
                break;
        }
        // Runs after the constructor set visibility, so it can hide the overlay and close icon
        // even when QUANODOR is absent.
        if (!FontUtils.INSTANCE.isReady()) {
            itemView.findViewById(id.iv_watermark_logo_dash).setVisibility(View.GONE);
            itemView.findViewById(id.iv_remove_dash_close).setVisibility(View.GONE);
        }
        // Comes last so the watermark-free state overrides all earlier visibility choices,
        // including the remove-tip row.
        if (presenter.isWatermarkFreeState()) {
            hideViews();
        }
    }
}
