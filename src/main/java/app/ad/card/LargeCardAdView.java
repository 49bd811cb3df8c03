/*
 * Renders a loaded native ad into a large card layout that the constructor inflates, caching its
 * child views in public fields. renderAd reads title, text and call to action from the inherited
 * adPresenter and fills the views. It switches between the banner container and the native root,
 * swaps the placeholder for the content, and hands a PopupSpec plus the clickable views to
 * adPresenter.startLoad. The close button destroys the presenter, detaches the card and notifies
 * the inherited closeListener. renderAd relies on initView having run and on a presenter holding a
 * native ad.
 */
package app.ad.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.ext.core.layout.ad.widget.BaseNativeAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeAdContainer;
import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.ResourceIds;

public class LargeCardAdView extends BaseNativeAdView {

    /**
     * Child views of the inflated layout, each assigned once in initView during construction.
     */
    public View placeholderDefault;
    public View frameContainer;
    public ImageView closeButton;
    public View llContainer;
    public TextView titleView;
    public TextView descView;
    public NativeAdContainer popAdRoot;
    public FrameLayout bannerAdContainer;
    public NativeMediaView mediaView;
    public TextView ctaButton;

    public LargeCardAdView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Toggles only frameContainer; renderAd makes it visible again regardless of an earlier false
     * here.
     */
    public void setPlaceHolderVisible(boolean show) {
        if (frameContainer != null) {
            frameContainer.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Being final, this cannot be overridden, which matters because the constructor calls it
     * before any subclass fields are set.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.ad_short_view_card_large, this);
        titleView = findViewById(ResourceIds.card_title);
        descView = findViewById(ResourceIds.card_content);
        ctaButton = findViewById(ResourceIds.card_footer_btn);
        mediaView = findViewById(ResourceIds.rl_ad_icon);
        popAdRoot = findViewById(ResourceIds.pop_ad_root);
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container);
        placeholderDefault = findViewById(ResourceIds.ll_placeholder_default);
        llContainer = findViewById(ResourceIds.ll_container);
        frameContainer = findViewById(ResourceIds.frame_container);

        closeButton = findViewById(ResourceIds.iv_delete);

        // The steps run in this order: destroy the presenter, then detach, then notify the
        // listener. removeAllViews clears every child of the parent, not only this card.
        closeButton.setOnClickListener(v -> {

            if (adPresenter != null) {
                adPresenter.destroy();
            }

            if (getParent() != null) {
                ViewGroup parentLayout = (ViewGroup) getParent();
                parentLayout.removeAllViews();
            }

            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    @Override
    public void renderAd(int clickType) {
        // Returns without changes when there is no presenter or no loaded ad; unlike WideCardAdView
        // there is no destroyed check here.
        if (adPresenter == null || adPresenter.getNativeAd() == null) {
            return;
        }
        // The AdConfig flag is read again on each render, so a config change takes effect at the
        // next bind.
        if (closeButton != null) {
            closeButton.setVisibility(AdConfig.FACTORY.getInstance(getContext()).isShowAdChoice() ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        // Video ads go into the banner container, all others into the native root
        if (adPresenter.isBannerAd()) {
            bannerAdContainer.setVisibility(VISIBLE);
            popAdRoot.setVisibility(GONE);
        } else {
            bannerAdContainer.setVisibility(GONE);
            popAdRoot.setVisibility(VISIBLE);
        }
        // frameContainer gets a transparent color drawable as its background, and the default
        // placeholder is hidden so only the ad content shows.
        frameContainer.setVisibility(VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
        llContainer.setVisibility(VISIBLE);
        placeholderDefault.setVisibility(GONE);

        String title = adPresenter.getTitle();
        // Only null is skipped, so an empty title still replaces the text, while a null title
        // leaves whatever the view already held.
        if (title != null) {
            titleView.setText(title);
        }
        String desc = adPresenter.getAdText();
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        } else {
            // A missing description hides the view; a later bind with a description shows it
            // again.
            descView.setVisibility(GONE);
        }
        String call2Action = adPresenter.getCallToAction2();
        if (!TextUtils.isEmpty(call2Action)) {
            ctaButton.setText(call2Action);
        } else {
            // Falls back to the R.string.ad_more text when the ad supplies no call to action.
            ctaButton.setText(R.string.ad_more);
        }
        // The spec records the resource ids of this card's views under popAdRoot, for use by the
        // presenter when the ad is loaded.
        final PopupSpec.Builder builder = new PopupSpec.Builder(popAdRoot);
        builder.setTitleId(ResourceIds.card_title);
        builder.setOffsetX(ResourceIds.card_content);
        builder.setGravity(ResourceIds.rl_ad_icon);
        builder.setImageBgId(ResourceIds.card_content_bg);
        builder.setButtonId(ResourceIds.card_footer_btn);
        builder.setOffsetY(ResourceIds.ad_choice_container);
        final PopupSpec popupSpec = builder.build();

        // The click type goes into the shared NativeClickConfig singleton before getClickableViews
        // runs, so the list reflects this call's clickType. null is passed where WideCardAdView
        // passes its icon view, since this layout caches no separate icon.
        NativeClickConfig.getInstance().setClickType(clickType);
        List<View> viewList = NativeClickConfig.getInstance().getClickableViews(mediaView, null, titleView, descView, ctaButton);
        adPresenter.startLoad(popupSpec, viewList);
    }
}
