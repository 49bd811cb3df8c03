/*
 * A banner ad view that inflates its own layout, finds its child views, and on bind fills the text
 * and button from the loaded ad, then passes a view spec and a list of clickable views to the ad
 * to render. initView runs from the constructor, so every field is set before bind can run. bind
 * relies on the base class's ad field having been set beforehand. The delete icon calls onCloseAd,
 * which callers supply through setOnCloseAd.
 */
package norvenix;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.ext.card.layout.ad.widget.BaseAdView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;

import com.normetra.cameraorpcts.R;
import ad.flow.nativead.ResourceIds;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;

public final class BannerAdView extends BaseAdView {
    public ViewGroup mAdRootLayout;
    public TextView tvContent;
    public TextView mButton;
    public NativeMediaView mMediaView;
    public Function0<Unit> onCloseAd;
    public ImageView ivDelete;
    public FrameLayout bannerAdContainer;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Function0<Unit> getOnCloseAd() {
        return onCloseAd;
    }

    public void setOnCloseAd(Function0<Unit> the) {
        this.onCloseAd = the;
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.ad_banner_ad_item, this);
        mAdRootLayout = this.findViewById(ResourceIds.pop_ad_root);
        tvContent = this.findViewById(ResourceIds.card_content);
        mMediaView = this.findViewById(ResourceIds.card_content_bg);
        mButton = this.findViewById(ResourceIds.card_footer_btn);
        bannerAdContainer=findViewById(ResourceIds.banner_ad_container);
        ivDelete = findViewById(ResourceIds.iv_delete);
        if (ivDelete != null) {
            // The delete icon shows only when the shared ad config says to show the ad choice.
            // Otherwise it is GONE and its click listener cannot fire.
            ivDelete.setVisibility(AdConfig.FACTORY.getInstance(ivDelete.getContext()).isShowAdChoice() ? VISIBLE : GONE);
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback may be unset, so a tap before setOnCloseAd does nothing.
                    if (onCloseAd != null) {
                        onCloseAd.invoke();
                    }
                }
            });
        }
    }

    @Override
    public void bind(int type) {
        // Without a loaded native ad, nothing is bound and the view keeps whatever visibility it
        // already had.
        if (ad == null || ad.getNativeAd() == null) {
            return;
        }

        setVisibility(VISIBLE);
        String tile = ad.getAdText();
        if (!TextUtils.isEmpty(tile)) {
            tvContent.setText(tile);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        // A null or empty call-to-action falls back to a string resource for the button label.
        String jump = ad.getCallToAction2();
        if (!TextUtils.isEmpty(jump)) {
            mButton.setText(jump);
        } else {
            mButton.setText(R.string.ad_more);
        }

        // The spec maps each role to the same resource ids looked up in initView, so the ad
        // renders into these inflated views under mAdRootLayout.
        PopupSpec adSpec = new PopupSpec.Builder(mAdRootLayout)
                .textId(ResourceIds.card_content) //描述
                .mediaViewId(ResourceIds.card_content_bg) //展示原生广告的资源
                .callToActionId(ResourceIds.card_footer_btn) //点击详情按钮
                .adChoiceViewGroupId(ResourceIds.ad_choice)//关闭按钮
                .build();

        // The click type is stored on the shared config before asking it for the clickable views
        // among the media view, content text and button. The two null arguments supply no view for
        // those slots.
        NativeClickConfig.getInstance().setClickType(type);
        List<View> clickViews = NativeClickConfig.getInstance().getClickableViews(mMediaView, null, null, tvContent, mButton);

        ad.startLoad(adSpec, clickViews);
        setEnabled(true);
        // The root's own click listener is cleared, which leaves taps to the views registered with
        // the ad.
        this.setOnClickListener(null);
    }


}
