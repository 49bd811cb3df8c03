/*
 * Renders a loaded native ad into a wide card layout in the same way as LargeCardAdView, but with
 * a separate icon view, a drawable background and a close button that can be forced hidden.
 * Construction inflates the layout and caches its children. renderAd skips absent or invalid ads,
 * fills the texts, always shows the native root and hides the banner container, then passes a
 * PopupSpec and the clickable views to adPresenter.startLoad. The closeGone flag, set through
 * setCloseGone, is combined with the AdConfig flag on every render.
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
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.AdFlowDrawableIds;
import ad.flow.nativead.ResourceIds;

public class WideCardAdView extends BaseNativeAdView {

    /**
     * When true, keeps the close button hidden on every render, whatever AdConfig returns.
     */
    public boolean closeGone = false;

    public ImageView closeButton;
    public View adChoiceContainer;
    public FrameLayout bannerAdContainer;
    public ViewGroup popAdRoot;
    public View frameContainer;
    public View placeHolder;
    public View containerView;
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;
    public NativeMediaView mediaView;
    public TextView ctaButton;

    public WideCardAdView(Context context) {
        this(context, null);
    }

    public WideCardAdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so initView runs exactly once per instance.
     */
    public WideCardAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * true hides the button at once. false only clears the flag, and the button reappears at the
     * next renderAd if AdConfig allows it.
     */
    public void setCloseGone(boolean closeGone) {
        this.closeGone = closeGone;
        if (closeGone && closeButton != null) {
            closeButton.setVisibility(GONE);
        }
    }

    public final void initView(Context context) {
        inflate(context, R.layout.ad_banner2_view_cn, this);
        mediaView = findViewById(ResourceIds.card_content_bg);
        descView = findViewById(ResourceIds.card_content);
        titleView = findViewById(ResourceIds.card_title);
        ctaButton = findViewById(ResourceIds.card_footer_btn);
        iconView = findViewById(ResourceIds.rl_ad_icon);
        containerView = findViewById(ResourceIds.rl_container);
        placeHolder = findViewById(ResourceIds.rl_place_holder);
        frameContainer = findViewById(ResourceIds.frame_container);
        adChoiceContainer = findViewById(ResourceIds.ad_choice_container);
        popAdRoot = findViewById(ResourceIds.pop_ad_root);
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container);

        closeButton = findViewById(ResourceIds.iv_delete);

        // The steps run in this order: destroy, detach, notify. removeAllViews empties the whole
        // parent, sibling views included.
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
        if (adPresenter == null || adPresenter.getNativeAd() == null) {
            return;
        }
        // An ad the presenter reports as invalid is not drawn, and the view keeps its previous
        // state.
        if (adPresenter.isInvalid()) {
            return;
        }
        if (closeButton != null) {
            // Example: closeGone false with isShowAdChoice true gives VISIBLE; closeGone true
            // gives GONE whatever the config returns.
            boolean isCloseEnabled = !this.closeGone && AdConfig.FACTORY.getInstance(getContext()).isShowAdChoice();
            closeButton.setVisibility(isCloseEnabled ? VISIBLE : GONE);
        }
        adChoiceContainer.setVisibility(VISIBLE);
        containerView.setVisibility(VISIBLE);
        placeHolder.setVisibility(GONE);
        setVisibility(VISIBLE);
        frameContainer.setBackground(ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.rectangle_f2f2f2_8dp));
        popAdRoot.setVisibility(VISIBLE);
        bannerAdContainer.setVisibility(GONE);
        // descView is shown unconditionally, so with empty ad text it keeps any text it already
        // had.
        descView.setVisibility(VISIBLE);
        String title = adPresenter.getTitle();
        // An empty or null title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        String desc = adPresenter.getAdText();
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }
        String call2Action = adPresenter.getCallToAction2();
        if (!TextUtils.isEmpty(call2Action)) {
            ctaButton.setText(call2Action);
        } else {
            ctaButton.setText(R.string.ad_more);
        }
        // Uses the same resource ids as the large card; here card_content_bg is the cached
        // mediaView.
        final PopupSpec.Builder builder = new PopupSpec.Builder(popAdRoot);
        builder.setTitleId(ResourceIds.card_title);
        builder.setOffsetX(ResourceIds.card_content);
        builder.setGravity(ResourceIds.rl_ad_icon);
        builder.setImageBgId(ResourceIds.card_content_bg);
        builder.setButtonId(ResourceIds.card_footer_btn);
        builder.setOffsetY(ResourceIds.ad_choice_container);
        final PopupSpec popupSpec = builder.build();

        // The click type is stored on the shared singleton before the clickable list is built.
        // Unlike the large card, the icon view is included.
        NativeClickConfig.getInstance().setClickType(clickType);
        List<View> viewList = NativeClickConfig.getInstance().getClickableViews(mediaView, iconView, titleView, descView, ctaButton);
        adPresenter.startLoad(popupSpec, viewList);
    }
}
