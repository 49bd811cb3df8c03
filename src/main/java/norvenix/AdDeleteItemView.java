/*
 * Shows one native ad as a small card in a list, with a delete icon that reports the card's list
 * position. The constructor inflates the layout and caches its child views. bind(clickType) then
 * fills and shows those views from the inherited ad presenter, and passes them to the presenter's
 * startLoad along with the clickable views. The delete icon calls the DeleteListener only after
 * setClickPosition has stored a position of 0 or more. bind does nothing when the presenter or its
 * native ad is null.
 */
package norvenix;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.ext.card.layout.ad.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.NativeAdPresenter;
import adsdk.mediation.request.view.PopupSpec;

import com.normetra.cameraorpcts.R;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;
import ad.flow.nativead.ResourceIds;
import ad.flow.nativead.AdFlowDrawableIds;
import app.common.base.core.ad.listener.DeleteListener;

public final class AdDeleteItemView extends BaseAdView {

    @Deprecated
    public static final String TAG = null;
    public DeleteListener deleteListener;
    public ImageView adDelete;
    /**
     * -1 means no position is set. onDeleteClick ignores any value of -1 or below, so 0 is the
     * first position that reaches the listener.
     */
    public int clickPosition = -1;

    public ImageView adIcon;
    public NativeMediaView mediaView;
    public TextView title;
    public TextView content;
    public TextView callActionBtn;
    public View topLayout;
    public View frameContainer;
    public View placeHolder;
    public View containerTrue;
    public View adChoice;
    public ViewGroup adRootLayout;

    public AdDeleteItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initLayout();
    }

    /**
     * Called by the delete icon's click listener. For example, with clickPosition 3 and a listener
     * set, onDelete(3) is called. With clickPosition -1, or with no listener, the click is
     * dropped.
     */
    public static final void onDeleteClick(AdDeleteItemView itemView, View view) {
        if (-1 >= itemView.clickPosition) {
            return;
        }
        DeleteListener listener = itemView.deleteListener;
        if (listener != null) {
            listener.onDelete(itemView.clickPosition);
        }

    }

    public final void setClickPosition(int position) {
        this.clickPosition = position;
    }

    public final void setOnClickDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * The layout is inflated with this view as its parent, so every findViewById below searches
     * that layout. Each cast throws ClassCastException if the layout holds a different view type
     * for that id. The delete click handler is attached only when the icon exists.
     */
    public final void initLayout() {
        inflate(getContext(), R.layout.ad_flow_small_ad_item_cn, this);
        this.adDelete = (ImageView)this.findViewById(ResourceIds.iv_delete);
        Log.d(TAG, "initLayout mAdDelete = " + this.adDelete + "  ");
        ImageView deleteView = this.adDelete;
        if (deleteView != null) {
            deleteView.setOnClickListener((v) -> onDeleteClick(this, v));
        }

        View view = this.findViewById(ResourceIds.card_title);
        this.title = (TextView)view;
        view = this.findViewById(ResourceIds.card_content);
        this.content = (TextView)view;
        view = this.findViewById(ResourceIds.top_layout);
        this.topLayout = view;
        view = this.findViewById(ResourceIds.pop_ad_root);
        this.adRootLayout = (ViewGroup)view;
        view = this.findViewById(ResourceIds.card_footer_btn);
        this.callActionBtn = (TextView)view;
        view = this.findViewById(ResourceIds.constraintLayout_true);
        this.containerTrue = view;
        view = this.findViewById(ResourceIds.constraintLayout_placeholder);
        this.placeHolder = view;
        view = this.findViewById(ResourceIds.card_content_bg);
        this.mediaView = (NativeMediaView)view;
        view = this.findViewById(ResourceIds.ad_choice_container);
        this.adChoice = view;
        view = this.findViewById(ResourceIds.rl_ad_icon);
        this.adIcon = (ImageView)view;
        view = this.findViewById(ResourceIds.frame_container);
        this.frameContainer = view;
    }

    /**
     * Every view field used below is set in initLayout, so this relies on the constructor having
     * run it.
     */
    @Override
    public void bind(int clickType) {
        NativeAdPresenter ad = this.ad;
        if (ad != null) {
            if (ad.getNativeAd() == null) {
                return;
            }

            this.setVisibility(View.VISIBLE);
            ImageView deleteView = this.adDelete;
            if (deleteView != null) {
                AdConfig.Factory factory = AdConfig.FACTORY;
                Context context = this.getContext();
                // The configuration is read on every bind, so a change to the ad-choice flag shows
                // up the next time the card is bound.
                if (factory.getInstance(context).isShowAdChoice()) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }

            this.callActionBtn.setVisibility(View.VISIBLE);
            this.placeHolder.setVisibility(View.GONE);
            this.containerTrue.setVisibility(View.VISIBLE);
            this.adChoice.setVisibility(View.VISIBLE);
            this.adRootLayout.setVisibility(View.VISIBLE);
            // The background is set again on each bind, which undoes any other background the
            // container had.
            this.frameContainer.setBackground(ContextCompat.getDrawable(this.getContext(), AdFlowDrawableIds.rectangle_f2f2f2_8dp));

            String text = ad.getTitle();
            // An empty title leaves the title view's existing text in place. The ad text, by
            // contrast, hides its view when empty.
            if (!TextUtils.isEmpty(text)) {
                this.title.setText(text);
            }

            text = ad.getAdText();
            if (!TextUtils.isEmpty(text)) {
                this.content.setText(text);
                this.content.setVisibility(View.VISIBLE);
            } else {
                this.content.setVisibility(View.GONE);
            }

            this.topLayout.setVisibility(View.VISIBLE);
            text = ad.getCallToAction2();
            // An empty call to action falls back to the R.string.ad_more text so the button is
            // never blank.
            if (!TextUtils.isEmpty(text)) {
                this.callActionBtn.setText(text);
            } else {
                this.callActionBtn.setText(R.string.ad_more);
            }

            // Clears any earlier listener on the root. Clicks are then handled only through the
            // views passed to the presenter.
            this.adRootLayout.setOnClickListener(null);
            // The spec maps each ad field to a view id inside adRootLayout. These are the same ids
            // that initLayout looked up.
            PopupSpec.Builder builder = new PopupSpec.Builder(this.adRootLayout);
            builder.titleId(ResourceIds.card_title);
            builder.textId(ResourceIds.card_content);
            builder.iconImageId(ResourceIds.rl_ad_icon);
            builder.mediaViewId(ResourceIds.card_content_bg);
            builder.callToActionId(ResourceIds.card_footer_btn);
            builder.adChoiceViewGroupId(ResourceIds.ad_choice_container);
            PopupSpec viewBinder = builder.build();
            // The click type must be set before the clickable views are asked for, since the list
            // is built from it.
            NativeClickConfig.getInstance().setClickType(clickType);
            NativeClickConfig clickConfig = NativeClickConfig.getInstance();
            List<View> clickViews = clickConfig.getClickableViews(this.mediaView, this.adIcon, this.title,
                    this.content, this.callActionBtn);
            // The presenter gets the view mapping and the click-type-dependent list of clickable
            // views.
            ad.startLoad(viewBinder, clickViews);
            this.setEnabled(true);
            // Removes this card's own click listener, so only the views registered above respond
            // to taps.
            this.setOnClickListener(null);
        }
    }
}
