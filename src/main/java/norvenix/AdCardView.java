/*
 * Shows one native ad card in a feed. The constructor inflates the card layout and caches its
 * child views. bind(adPosition) fills those views from the inherited ad object, then passes a
 * view-id spec and the clickable views to ad.startLoad. Banner ads use bannerAdContainer and all
 * other ads use popAdRoot, and the placeholder container is hidden once an ad is bound. The delete
 * icon reports clickPosition to a DeleteListener, and interceptBlocked lets callers swallow every
 * touch in the card until the next bind that has an ad.
 */
package norvenix;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import common.ext.card.layout.ad.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;

import app.ad.config.NativeClickConfig;
import ad.flow.nativead.ResourceIds;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.AdFlowDrawableIds;
import app.ad.config.AdConfig;
import app.common.base.core.ad.listener.DeleteListener;

public class AdCardView extends BaseAdView {
    public TextView titleView;
    public ImageView iconView;
    public NativeMediaView mediaView;
    public TextView footerButton;
    public View topLayout;
    public ViewGroup popAdRoot;
    public FrameLayout contentLayout;
    public ImageView deleteView;
    /**
     * When true, onInterceptTouchEvent takes every touch away from the children; bind sets it back
     * to false only when an ad is present.
     */
    public boolean interceptBlocked = false;
    /**
     * Passed unchanged to DeleteListener.onDelete, and stays -1 if setClickPosition is never
     * called.
     */
    public int clickPosition = -1;
    public DeleteListener deleteListener;
    public ConstraintLayout containerTruth;
    public ConstraintLayout placeholderContainer;
    public View adChoiceContainer;
    public FrameLayout bannerAdContainer;
    public View frameContainer;

    public AdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends the whole gesture to this view instead of to the ad's clickable
        // children.
        if (interceptBlocked) return true;
        // Any Exception from the framework's handling is swallowed and reported as not
        // intercepting, so the touch still reaches the children.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setOnClickDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public final void initViews() {
        FrameLayout.inflate(getContext(), R.layout.ad_flow_ad_item, this);
        deleteView = findViewById(ResourceIds.iv_delete);
        titleView = findViewById(ResourceIds.card_title);
        footerButton = findViewById(ResourceIds.card_footer_btn);
        topLayout = findViewById(ResourceIds.top_layout);
        popAdRoot = findViewById(ResourceIds.pop_ad_root);
        contentLayout = findViewById(ResourceIds.content_layout);
        iconView = findViewById(ResourceIds.rl_ad_icon);
        mediaView = findViewById(ResourceIds.card_content_bg);
        containerTruth = findViewById(ResourceIds.container_truth);
        placeholderContainer = findViewById(ResourceIds.container_placeholder);
        adChoiceContainer = findViewById(ResourceIds.ad_choice_container);
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container);
        frameContainer = findViewById(ResourceIds.frame_container);

        // Runs from the constructor; deleteListener is read at tap time, so one set later is used.
        if (deleteView != null) {
            deleteView.setOnClickListener(v -> {
                if (deleteListener != null) deleteListener.onDelete(clickPosition);
            });
        }
    }

    @Override
    public void bind(int adPosition) {
        // With no ad or no native ad, the card keeps whatever visibility and content it already
        // had, and only the click listeners at the end are reset.
        if (ad != null && ad.getNativeAd() != null) {
            setVisibility(View.VISIBLE);
            boolean showAdChoice = AdConfig.FACTORY.getInstance(getContext()).isShowAdChoice();
            // The delete icon follows the AdChoice setting, which is read from AdConfig again on
            // every bind.
            deleteView.setVisibility(showAdChoice ? View.VISIBLE : View.GONE);
            interceptBlocked = false;
            adChoiceContainer.setVisibility(View.VISIBLE);
            containerTruth.setVisibility(View.VISIBLE);
            placeholderContainer.setVisibility(View.GONE);

            // Exactly one of the two containers is visible: a banner ad gets bannerAdContainer and
            // any other ad gets popAdRoot.
            int visibility = ad.isBannerAd() ? View.VISIBLE : View.GONE;
            int visibility2 = ad.isBannerAd() ? View.GONE : View.VISIBLE;
            bannerAdContainer.setVisibility(visibility);
            popAdRoot.setVisibility(visibility2);
            frameContainer.setBackground(ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.rectangle_e3e3e3_8dp));
            contentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            iconView.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            footerButton.setBackground(ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.ad_banner_view_button_background));

            String title = ad.getTitle();
            // An empty title leaves the previous text in place, which matters when the card is
            // rebound with a different ad.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            topLayout.setVisibility(View.VISIBLE);

            String action = ad.getCallToAction2();
            if (!TextUtils.isEmpty(action)) {
                footerButton.setText(action);
            } else {
                footerButton.setText(R.string.ad_more);
            }
            // Clears any listener left on the root by an earlier bind before the ad is wired up
            // again.
            popAdRoot.setOnClickListener(null);
            // The spec maps each slot of the native ad (title, body text, icon, media, call to
            // action and AdChoice) to a view id inside popAdRoot.
            PopupSpec.Builder builder = new PopupSpec.Builder(popAdRoot);
            builder.setTitleId(ResourceIds.card_title);
            builder.setTextId(ResourceIds.card_content);
            builder.iconImageId(ResourceIds.rl_ad_icon);
            builder.setMediaViewId(ResourceIds.card_content_bg);
            builder.setCallToActionId(ResourceIds.card_footer_btn);
            builder.adChoiceViewGroupId(ResourceIds.ad_choice_container);
            PopupSpec mAdLoader = builder.build();
            // The click type is set on the shared NativeClickConfig instance before that instance
            // builds the clickable-view list; the null argument fills the fourth slot of that
            // request.
            NativeClickConfig.getInstance().setClickType(adPosition);
            List<View> clickableViews = NativeClickConfig.getInstance().getClickableViews(mediaView, iconView, titleView, null, footerButton);
            ad.startLoad(mAdLoader, clickableViews);
        }
        // Runs whether or not an ad was bound, so the card itself is left without a click listener
        // after each bind.
        setOnClickListener(null);
        placeholderContainer.setOnClickListener(v -> {
            // 吸收点击事件
        });
    }

}
