/*
 * Small native ad card: the constructor inflates a compact layout and binds its views, and the
 * delete button destroys the presenter and notifies closeListener. renderAd fills the texts, then
 * passes a PopupSpec and the clickable views to the presenter's startLoad. Unlike the banner card,
 * it chooses between a banner container and a popup container from the presenter's isBannerAd, and
 * it hides the body line when there is no body text. renderAd needs initView to have run and a
 * presenter with a loaded ad.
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
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.ResourceIds;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;

/**
 * 小尺寸广告样式
 */
public class AdSmallCardView extends BaseNativeAdView {

    public View             placeholderDefault;
    public View             llContainer;
    public View             frameContainer;
    public TextView         titleView;
    public TextView         contentView;
    public TextView         footerButton;
    /**
     * Bound from the icon id but typed as a media view; the spec registers it as the media slot.
     */
    public NativeMediaView  adIcon;
    public NativeAdContainer popAdRoot;
    public FrameLayout bannerAdContainer;



    public ImageView deleteButton;


    public AdSmallCardView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Runs once from the only constructor; each lookup assumes the layout holds that id with the
     * cast type.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.ad_short_view_card_small, this);

        titleView = (TextView) findViewById(ResourceIds.card_title);
        contentView = (TextView) findViewById(ResourceIds.card_content);
        footerButton = (TextView) findViewById(ResourceIds.card_footer_btn);
        adIcon = (NativeMediaView) findViewById(ResourceIds.rl_ad_icon);
        popAdRoot = findViewById(ResourceIds.pop_ad_root);
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container);
        placeholderDefault = findViewById(ResourceIds.ll_placeholder_default);
        llContainer = findViewById(ResourceIds.ll_container);
        frameContainer = findViewById(ResourceIds.frame_container);

        deleteButton = (ImageView) findViewById(ResourceIds.iv_delete);

        // Same teardown order as the banner card: destroy the presenter, empty the whole parent,
        // then call closeListener.
        deleteButton.setOnClickListener(v -> {
            if (adPresenter != null) {
                adPresenter.destroy();
            }

            if (getParent()!=null) {
                ((ViewGroup) getParent()).removeAllViews();
            }

            if (closeListener != null) {
                closeListener.onClose();
            }
        });

    }

    @Override
    public void renderAd(int clickType) {
        // Only a missing presenter or ad stops rendering; isInvalid is not consulted here.
        if (adPresenter == null || adPresenter.getNativeAd() == null) {
            return;
        }
        deleteButton.setVisibility(AdConfig.FACTORY.getInstance(getContext()).isShowAdChoice() ? VISIBLE : GONE);

        setVisibility(VISIBLE);
        // 横幅广告只显示横幅容器，其余广告只显示弹出容器
        int bannerVisibility = adPresenter.isBannerAd() ? VISIBLE : GONE;
        int popVisibility = adPresenter.isBannerAd() ? GONE : VISIBLE;

        bannerAdContainer.setVisibility(bannerVisibility);
        popAdRoot.setVisibility(popVisibility);
        // The frame gets a transparent drawable from a color resource, so no card background shows
        // behind the ad.
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
        llContainer.setVisibility(VISIBLE);
        placeholderDefault.setVisibility(GONE);

        String title = adPresenter.getTitle();
        // Only null is skipped, so an empty title does replace the previous text.
        if (title != null) {
            titleView.setText(title);
        }

        String content = adPresenter.getAdText();
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        }else {
            // With empty content the body line is hidden instead of left blank; it is shown
            // again when a later render has content.
            contentView.setVisibility(GONE);
        }

        String footerButtonText = adPresenter.getCallToAction2();
        if (!TextUtils.isEmpty(footerButtonText)) {
            footerButton.setText(footerButtonText);
        } else {
            footerButton.setText(R.string.ad_more);
        }

        // The spec maps child ids of popAdRoot to title, body, media and call to action; it is
        // built even when the banner container is the one shown.
        PopupSpec.Builder builder = new PopupSpec.Builder(popAdRoot);
        builder.setTitleId(ResourceIds.card_title);
        builder.setTextId(ResourceIds.card_content);
        builder.setMediaViewId(ResourceIds.rl_ad_icon);
        builder.setCallToActionId(ResourceIds.card_footer_btn);
        builder.setOffsetY(ResourceIds.ad_choice_container);
        PopupSpec popupSpec = builder.build();

        NativeClickConfig.getInstance().setClickType(clickType);

        // The icon goes in the first slot and null in the second, where the banner card passes its
        // icon; title, body and button follow.
        List<View> clickViews = NativeClickConfig.getInstance().getClickableViews(adIcon, null, titleView,
                contentView, footerButton);

        adPresenter.startLoad(popupSpec, clickViews);
    }

}
