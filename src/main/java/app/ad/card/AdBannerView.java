/*
 * Banner-style native ad card: the constructors inflate a layout and bind its child views, and
 * renderAd fills the title, body and button text once a presenter holding a loaded ad is set. It
 * then switches from the placeholder to the ad views and hands a PopupSpec and the clickable views
 * to the presenter's startLoad. The delete button tears down the presenter, empties the parent and
 * notifies closeListener. The constructor chain runs initView before any other call, so every
 * field renderAd reads is already bound.
 */
package app.ad.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.ext.core.layout.ad.widget.BaseNativeAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.AdFlowDrawableIds;
import ad.flow.nativead.ResourceIds;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;

/**
 * 横幅广告样式
 */
public class AdBannerView extends BaseNativeAdView {

    public FrameLayout bannerAdContainer;

    public TextView         titleView;
    public TextView         contentView;
    public NativeMediaView  mediaBg;
    public TextView         footerButton;
    public ImageView        adIcon;
    public View             adChoiceContainer;
    public View             rlContainer;
    public View             placeHolder;
    public View             frameContainer;
    public ImageView        deleteButton;
    public ViewGroup        popAdRoot;

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        // All constructors funnel into the three-argument one, so initView runs exactly once per
        // instance.
        this(context, attrs, -1);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Final because it runs from the constructor; each lookup assumes the inflated layout holds
     * that id with the cast view type.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.ad_banner_view_cn, this);

        mediaBg = (NativeMediaView) findViewById(ResourceIds.card_content_bg);
        contentView = (TextView) findViewById(ResourceIds.card_content);
        titleView = (TextView) findViewById(ResourceIds.card_title);
        footerButton = (TextView) findViewById(ResourceIds.card_footer_btn);
        adIcon = (ImageView) findViewById(ResourceIds.rl_ad_icon);
        rlContainer = findViewById(ResourceIds.rl_container);
        placeHolder = findViewById(ResourceIds.rl_place_holder);
        frameContainer = findViewById(ResourceIds.frame_container);
        adChoiceContainer = findViewById(ResourceIds.ad_choice_container);
        popAdRoot = findViewById(ResourceIds.pop_ad_root);
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container);

        deleteButton = (ImageView) findViewById(ResourceIds.iv_delete);

        // Destroys the presenter first, then removes every child of the parent, not only this
        // card, then tells closeListener; each step is skipped when its target is null.
        deleteButton.setOnClickListener(v -> {
            if (adPresenter != null) {
                adPresenter.destroy();
            }

            if (getParent() != null) {
                ((ViewGroup) getParent()).removeAllViews();
            }

            if (closeListener != null) {
                closeListener.onClose();
            }
        });

    }

    /** Shows or hides the placeholder that stands in the card until an ad is drawn. */
    public void setPlaceHolderVisible(boolean visible) {
        placeHolder.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void renderAd(int clickType) {
        // Nothing is drawn when no presenter or ad is present, or when the presenter reports the
        // ad invalid; the view then keeps its current placeholder state.
        if (adPresenter == null || adPresenter.getNativeAd() == null) {
            return;
        }
        if (adPresenter.isInvalid()) {
            return;
        }
        if (deleteButton != null) {
            // The delete button follows the ad-choice flag of AdConfig, so with the flag off the
            // user has no close button on this card.
            deleteButton.setVisibility(AdConfig.FACTORY.getInstance(getContext()).isShowAdChoice() ? VISIBLE : GONE);
        }

        adChoiceContainer.setVisibility(VISIBLE);
        rlContainer.setVisibility(VISIBLE);
        placeHolder.setVisibility(GONE);
        setVisibility(VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.rectangle_f2f2f2_8dp));
        popAdRoot.setVisibility(VISIBLE);
        // This card always draws through popAdRoot, so the banner container stays hidden.
        bannerAdContainer.setVisibility(GONE);

        contentView.setVisibility(VISIBLE);

        String title = adPresenter.getTitle();
        // An empty title or body leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        String content = adPresenter.getAdText();
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        String footerButtonText = adPresenter.getCallToAction2();
        // Without a call-to-action text the button falls back to the ad_more string.
        if (!TextUtils.isEmpty(footerButtonText)) {
            footerButton.setText(footerButtonText);
        } else {
            footerButton.setText(R.string.ad_more);
        }

        // The spec tells the presenter which child ids of popAdRoot fill each slot, so these ids
        // must match the inflated layout.
        PopupSpec.Builder builder = new PopupSpec.Builder(popAdRoot);
        builder.setTitleId(ResourceIds.card_title);
        builder.setTextId(ResourceIds.card_content);
        builder.setGravity(ResourceIds.rl_ad_icon);
        builder.setMediaViewId(ResourceIds.card_content_bg);
        builder.setCallToActionId(ResourceIds.card_footer_btn);
        builder.setOffsetY(ResourceIds.ad_choice_container);
        PopupSpec popupSpec = builder.build();

        // The click type goes onto the shared NativeClickConfig before the clickable views are
        // requested from it.
        NativeClickConfig.getInstance().setClickType(clickType);

        List<View> clickViews = NativeClickConfig.getInstance().getClickableViews(mediaBg, adIcon, titleView,
                contentView, footerButton);

        adPresenter.startLoad(popupSpec, clickViews);
    }

}
