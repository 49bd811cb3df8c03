/*
 * Shows one native ad as a card. The constructor inflates either a vertical or a standard layout,
 * chosen by the static verticalStyle flag at that moment, and keeps the child views in public
 * fields. The Companion helpers compute offsets and set that flag, so a change reaches only cards
 * built after it. bind(type) fills the title, text and call-to-action from the inherited ad, then
 * passes a PopupSpec of the layout's view ids to ad.startLoad, together with the clickable views
 * that NativeClickConfig returns. A delete icon, when the layout has one, reports the card's
 * clickPosition to a DeleteListener.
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

import androidx.core.content.ContextCompat;

import common.ext.card.layout.ad.widget.BaseAdView;

import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import adsdk.mediation.request.view.PopupSpec;
import com.normetra.cameraorpcts.R;
import ad.flow.nativead.AdFlowDrawableIds;
import ad.flow.nativead.ResourceIds;
import app.ad.config.AdConfig;
import app.ad.config.NativeClickConfig;
import app.common.base.core.ad.listener.DeleteListener;
import app.imaging.bitmap.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义广告卡片View，卡片本身不设置点击事件
 */
public final class BigAdCardView extends BaseAdView {

    /**
     * initViews runs right after super, so the layout follows verticalStyle as it is at
     * construction time. Flipping the flag later does not change a card that already exists.
     */
    public BigAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Static helpers that read and write the shared verticalStyle flag. Every BigAdCardView built
     * afterwards follows the flag.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Writes the shared static flag that every later initViews call reads. Cards that already
         * exist keep the layout they inflated.
         */
        public final void setVerticalStyle(boolean vertical) {
            verticalStyle = vertical;
        }

        /**
         * 计算广告View变化中的偏移量
         *
         * @param context    当前的context
         */
        public final float calculateOffset(Context context, float topOffset) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The float math scales topOffset by 100/178 and then adds the pixel value of 132dp.
            // For example, a topOffset of 356 gives 200 plus that pixel value.
            return ((topOffset * 100) / 178) + DensityUtils.dpToPx(context, 132f);
        }

        /**
         * 更新广告View的样式
         */
        public final void updateVerticalStyle(Context context, float topOffset, int curOffset) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The threshold uses the same scaling as calculateOffset, but adds 188dp instead of
            // 132dp, so it lies 56dp further on. With a topOffset of 178, the vertical style is
            // chosen once curOffset reaches 100 plus the pixel value of 188dp. The int curOffset
            // is widened to float for the comparison.
            setVerticalStyle(curOffset >= ((topOffset * 100) / 178) + DensityUtils.dpToPx(context, 188f));
        }
    }

    // 为true时加载竖版布局
    public static boolean verticalStyle;
    /**
     * A single shared instance, so callers reach the static flag through BigAdCardView.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * May be null, because initViews does not require the layout to contain iv_delete. Every use
     * checks for null first.
     */
    public ImageView ivDelete;
    /**
     * Negative means no position has been assigned, and onDeleteClick ignores the tap until
     * setClickPosition gives a value of 0 or more.
     */
    public int clickPosition = -1;
    /**
     * May stay null. In that case a delete tap does nothing.
     */
    public DeleteListener deleteListener;

    public View mTopLayout;
    public TextView mTitle;
    public TextView tvContent;

    public View mContainerTrue;
    public View mPlaceHolder;

    public NativeMediaView mMediaView;
    public TextView mButton;

    public FrameLayout bannerContainer;
    public View mAdChoice;
    /**
     * Set from pop_ad_root. bind uses it for visibility and as the root of the PopupSpec.
     */
    public ViewGroup mAdRootLayout;
    public ImageView mAdIcon;
    /**
     * Looked up from the same pop_ad_root id as mAdRootLayout, so both fields hold the same view.
     */
    public ViewGroup mAdRootView;
    public View mFrameContainer;

    public final void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public final void setOnClickDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Static target of the delete icon's click listener. It returns without a callback when
     * clickPosition is still negative or no listener is set. Otherwise it passes the stored
     * position, not the view, to onDelete.
     */
    public static final void onDeleteClick(BigAdCardView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.clickPosition < 0) {
            return;
        }
        DeleteListener onClickDeleteListener = this$0.deleteListener;
        if (onClickDeleteListener != null) {
            onClickDeleteListener.onDelete(this$0.clickPosition);
        }
    }

    /**
     * Reads verticalStyle once to pick the layout. The delete icon is optional here, but every
     * other lookup is checked with Intrinsics, so construction fails with an exception if the
     * inflated layout lacks one of those ids.
     */
    public final void initViews() {
        inflate(getContext(), verticalStyle ? R.layout.ad_big_ad_item_vertical : R.layout.ad_big_ad_item, this);
        // The delete icon is made visible here, but bind sets its visibility again from AdConfig.
        ivDelete = (ImageView) findViewById(ResourceIds.iv_delete);
        if (ivDelete != null) {
            ivDelete.setVisibility(VISIBLE);
        }
        ImageView imageView = ivDelete;
        if (imageView != null) {
            // Each card registers its own listener, which routes taps through the static
            // onDeleteClick with this card.
            imageView.setOnClickListener(it -> onDeleteClick(this, it));
        }
        View findViewById = findViewById(ResourceIds.card_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.card_title)");
        mTitle = (TextView) findViewById;
        View findViewById2 = findViewById(ResourceIds.card_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.card_content)");
        tvContent = (TextView) findViewById2;
        View findViewById3 = findViewById(ResourceIds.top_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.top_layout)");
        mTopLayout = findViewById3;
        View findViewById4 = findViewById(ResourceIds.pop_ad_root);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.pop_ad_root)");
        mAdRootLayout = (ViewGroup) findViewById4;
        View findViewById5 = findViewById(ResourceIds.constraintLayout_true);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.constraintLayout_true)");
        mContainerTrue = findViewById5;
        View findViewById6 = findViewById(ResourceIds.constraintLayout_placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.constraintLayout_placeholder)");
        mPlaceHolder = findViewById6;
        View findViewById7 = findViewById(ResourceIds.card_content_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.card_content_bg)");
        // card_content_bg must be a NativeMediaView in both layouts, or this cast throws
        // ClassCastException.
        mMediaView = (NativeMediaView) findViewById7;
        View findViewById8 = findViewById(ResourceIds.card_footer_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.card_footer_btn)");
        mButton = (TextView) findViewById8;
        View findViewById9 = findViewById(ResourceIds.ad_choice_container);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById<View>(R.id.ad_choice_container)");
        mAdChoice = findViewById9;
        View findViewById10 = findViewById(ResourceIds.banner_ad_container);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById<FrameLayout>(R.id.banner_ad_container)");
        bannerContainer = (FrameLayout) findViewById10;
        View findViewById11 = findViewById(ResourceIds.rl_ad_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.rl_ad_icon)");
        mAdIcon = (ImageView) findViewById11;
        View findViewById12 = findViewById(ResourceIds.pop_ad_root);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById<ViewGroup>(R.id.pop_ad_root)");
        mAdRootView = (ViewGroup) findViewById12;
        View findViewById13 = findViewById(ResourceIds.frame_container);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.frame_container)");
        mFrameContainer = findViewById13;
    }

    @Override // common.ext.card.layout.ad.widget.BaseAdView
    public void bind(int type) {
        // Without an ad or its native ad, bind returns before anything is touched, so the card
        // keeps its previous visibility and contents.
        if (ad == null || ad.getNativeAd() == null) {
            return;
        }
        setVisibility(VISIBLE);
        if (ivDelete != null) {
            ImageView imageView = ivDelete;
            AdConfig.Factory factory = AdConfig.FACTORY;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The delete icon is shown only when AdConfig.isShowAdChoice() is true for this
            // context, and is hidden with GONE otherwise.
            imageView.setVisibility(factory.getInstance(context).isShowAdChoice() ? VISIBLE : GONE);
        }
        // Each view field is checked in turn. A null field ends in
        // throwUninitializedPropertyAccessException naming that field, so the branches at the
        // bottom of the method match these checks from the inside out.
        View view = mPlaceHolder;
        if (view != null) {
            // Hides the placeholder and shows the real content container along with the ad-choice
            // and root views.
            view.setVisibility(GONE);
            View view2 = mContainerTrue;
            if (view2 != null) {
                view2.setVisibility(VISIBLE);
                View view3 = mAdChoice;
                if (view3 != null) {
                    view3.setVisibility(VISIBLE);
                    ViewGroup viewGroup = mAdRootLayout;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(VISIBLE);
                        View view4 = mFrameContainer;
                        if (view4 != null) {
                            // Sets the frame background from a drawable resource.
                            view4.setBackground(ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.rectangle_f2f2f2_8dp));
                            View view5 = mTopLayout;
                            if (view5 != null) {
                                view5.setVisibility(VISIBLE);
                                String title = ad.getTitle();
                                // An empty or null title leaves whatever text mTitle already had,
                                // which matters when a card is bound again with a different ad.
                                if (!TextUtils.isEmpty(title)) {
                                    TextView textView = mTitle;
                                    if (textView != null) {
                                        textView.setText(title);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                                        throw null;
                                    }
                                }
                                String text = ad.getAdText();
                                // Non-empty ad text is shown. An empty or null text hides the
                                // content view with GONE, so it takes no space in the card.
                                if (!TextUtils.isEmpty(text)) {
                                    TextView textView2 = tvContent;
                                    if (textView2 != null) {
                                        textView2.setText(text);
                                        TextView textView3 = tvContent;
                                        if (textView3 != null) {
                                            textView3.setVisibility(VISIBLE);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                                        throw null;
                                    }
                                } else {
                                    TextView textView4 = tvContent;
                                    if (textView4 != null) {
                                        textView4.setVisibility(GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                                        throw null;
                                    }
                                }
                                String btn = ad.getCallToAction2();
                                // With no call-to-action text, the button falls back to
                                // R.string.ad_more.
                                if (!TextUtils.isEmpty(btn)) {
                                    TextView textView5 = mButton;
                                    if (textView5 != null) {
                                        textView5.setText(btn);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mButton");
                                        throw null;
                                    }
                                } else {
                                    TextView textView6 = mButton;
                                    if (textView6 != null) {
                                        textView6.setText(R.string.ad_more);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mButton");
                                        throw null;
                                    }
                                }
                                ViewGroup viewGroup2 = mAdRootLayout;
                                if (viewGroup2 != null) {
                                    // Removes any click listener on the root, in keeping with the
                                    // rule that the card itself handles no clicks.
                                    viewGroup2.setOnClickListener(null);
                                    ViewGroup viewGroup3 = mAdRootLayout;
                                    if (viewGroup3 != null) {
                                        // Maps each ad part to its view id in this layout. These
                                        // ids are the same ones initViews looked up, so the layout
                                        // that verticalStyle selects must contain all of them.
                                        PopupSpec.Builder builder = new PopupSpec.Builder(viewGroup3);
                                        builder.titleId(ResourceIds.card_title);
                                        builder.textId(ResourceIds.card_content);
                                        builder.iconImageId(ResourceIds.rl_ad_icon);
                                        builder.mediaViewId(ResourceIds.card_content_bg);
                                        builder.callToActionId(ResourceIds.card_footer_btn);
                                        builder.adChoiceViewGroupId(ResourceIds.ad_choice_container);
                                        PopupSpec build = builder.build();
                                        Intrinsics.checkNotNullExpressionValue(build, "Builder(mAdRootLayout)\n                .titleId(R.id.card_title) //广告的标题\n                .textId(R.id.card_content) //描述\n                .iconImageId(R.id.rl_ad_icon) //广告源icon\n                .mediaViewId(R.id.card_content_bg) //展示原生广告的资源\n                .callToActionId(R.id.card_footer_btn) //点击详情按钮\n                .adChoiceViewGroupId(R.id.ad_choice_container) //关闭按钮\n                .build()");
                                        // Stores type on the shared NativeClickConfig instance
                                        // before the clickable view list is requested from that
                                        // same instance.
                                        NativeClickConfig.getInstance().setClickType(type);
                                        NativeClickConfig nativeClickConfig = NativeClickConfig.getInstance();
                                        NativeMediaView nativeMediaView = mMediaView;
                                        if (nativeMediaView != null) {
                                            ImageView imageView = mAdIcon;
                                            if (imageView != null) {
                                                TextView textView7 = mTitle;
                                                if (textView7 != null) {
                                                    TextView textView8 = tvContent;
                                                    if (textView8 != null) {
                                                        TextView textView9 = mButton;
                                                        if (textView9 != null) {
                                                            // Offers the media view, icon, title, content and
                                                            // button views. The returned list is what startLoad
                                                            // receives as the clickable views.
                                                            List<View> collectViews = nativeClickConfig.getClickableViews(nativeMediaView, imageView, textView7, textView8, textView9);
                                                            // Hands the view-id spec and the clickable views to
                                                            // the ad.
                                                            ad.startLoad(build, collectViews);
                                                            setEnabled(true);
                                                            // Keeps the card enabled but without a listener of
                                                            // its own, so clicks are left to the views handed to
                                                            // the ad.
                                                            setOnClickListener(null);
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mButton");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvContent");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdIcon");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mMediaView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mTopLayout");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mFrameContainer");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdRootLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdChoice");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContainerTrue");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPlaceHolder");
        throw null;
    }
}
