/*
 * Shows one native ad as a card inside a layout it inflates into itself. The constructor looks up
 * the card's child views and wires the delete button. renderAd then reads the title, text and call
 * to action from adPresenter and fills those views. It switches between the banner container and
 * the native container, and hands the view ids and clickable views to the presenter through
 * startLoad. The delete button destroys the presenter, clears the parent and notifies
 * closeListener.
 */
package app.ad.card

import adsdk.mediation.request.view.PopupSpec
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ad.config.AdConfig
import app.ad.config.NativeClickConfig
import ad.flow.nativead.AdFlowDrawableIds
import com.normetra.cameraorpcts.R
import ad.flow.nativead.ResourceIds
import lib.ext.core.layout.ad.widget.BaseNativeAdView
import org.lorvaria.mediation.openapi.NativeAdContainer
import org.lorvaria.mediation.openapi.NativeMediaView

class AdCardView : BaseNativeAdView {
    // 标题
    private var titleView: TextView? = null

    // 描述
    private var contentView: TextView? = null

    // 广告底部按钮
    private var footerBtn: TextView? = null

    // 广告图片或视频
    private var iconView: NativeMediaView? = null

    // 原生广告容器
    private var popAdRoot: NativeAdContainer? = null

    // 显示banner广告
    private var bannerAdContainer: FrameLayout? = null

    // 无广告时展示
    private var placeholderDefault: View? = null
    /**
     * Shown by renderAd when an ad is present; the placeholder is hidden at the same time.
     */
    private var llContainer: View? = null
    /**
     * Given the rounded background drawable in renderAd.
     */
    private var frameContainer: View? = null

    // 删除按钮
    private var deleteButton: ImageView? = null

    /**
     * Passes null attributes and style 0 to the three-argument constructor.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates into this view, so every findViewById below searches the card's own layout.
        inflate(getContext(), R.layout.ad_view_card_type_a, this)
        titleView = findViewById(ResourceIds.card_title)
        contentView = findViewById(ResourceIds.card_content)
        footerBtn = findViewById(ResourceIds.card_footer_btn)
        iconView = findViewById(ResourceIds.rl_ad_icon)
        popAdRoot = findViewById(ResourceIds.pop_ad_root)
        bannerAdContainer = findViewById(ResourceIds.banner_ad_container)
        placeholderDefault = findViewById(ResourceIds.ll_placeholder_default)
        llContainer = findViewById(ResourceIds.ll_container)
        frameContainer = findViewById(ResourceIds.frame_container)

        // The click listener is only attached when the delete view exists in the layout.
        deleteButton = findViewById(ResourceIds.iv_delete)
        deleteButton?.also {
            it.setOnClickListener { onDeleteClick(it) }
        }

    }

    /**
     * Destroys the presenter first, then detaches the views, then calls closeListener.
     */
    private fun onDeleteClick(view: View) {
        adPresenter?.destroy()
        // removeAllViews clears every child of the parent, not only this card.
        if (getParent() != null) {
            val parent: ViewParent = getParent()
            (parent as ViewGroup).removeAllViews()
        }
        closeListener?.onClose()
    }

    override fun renderAd(adPosition: Int) {
        adPresenter?.also {
            // This return exits renderAd itself, because also is inline; nothing is shown when the
            // presenter has no native ad.
            if (it.getNativeAd() == null) return
            deleteButton?.also { button ->
                // 按配置决定是否显示删除按钮
                button.visibility = if (AdConfig.FACTORY.getInstance(context).isShowAdChoice) View.VISIBLE else View.GONE
            }

            visibility = View.VISIBLE
            // The two values are always opposite: a banner ad shows bannerAdContainer and hides
            // popAdRoot, and any other ad does the reverse.
            val bannerAdVisible = if ( it.isBannerAd) View.VISIBLE else View.GONE
            val videoAdVisible = if ( it.isBannerAd) View.GONE else View.VISIBLE
            bannerAdContainer?.also {
                it.visibility = bannerAdVisible
            }
            popAdRoot?.also {
                it.visibility = videoAdVisible
            }
            // The container is made visible and the placeholder hidden in the next lines, so the
            // card replaces its empty state.
            frameContainer?.background = ContextCompat.getDrawable(getContext(), AdFlowDrawableIds.rectangle_8dp_fff2ed_ff6a2e)
            llContainer?.visibility = View.VISIBLE
            placeholderDefault?.visibility = View.GONE

            titleView?.text = it.title
            val description = it.adText
            if (!TextUtils.isEmpty(description)) {
                contentView?.text = description
                contentView?.visibility = View.VISIBLE
            } else {
                // The content view is hidden when there is no description and shown again above
                // when a later ad has one.
                contentView?.visibility = View.GONE
            }

            // Falls back to the ad_more string resource when the call to action is null or empty.
            val callToAction = it.getCallToAction2()
            if (!TextUtils.isEmpty(callToAction)) {
                footerBtn?.text = callToAction
            } else {
                footerBtn?.setText(R.string.ad_more)
            }

            // The ids passed here are the same ones the constructor looked up, so the spec and
            // this view refer to the same children of popAdRoot.
            val builder = PopupSpec.Builder(popAdRoot)
            builder.titleId(ResourceIds.card_title)
            builder.textId(ResourceIds.card_content)
            builder.mediaViewId(ResourceIds.rl_ad_icon)
            builder.callToActionId(ResourceIds.card_footer_btn)
            builder.adChoiceViewGroupId(ResourceIds.ad_choice_container)

            val popupSpec = builder.build()

            // The click type for this position is set on the shared instance before the clickable
            // views are requested from it.
            NativeClickConfig.getInstance().setClickType(adPosition)
            val clickableViews: List<View> =
                NativeClickConfig.getInstance().getClickableViews(iconView, null, titleView, contentView, footerBtn)
            it.startLoad(popupSpec, clickableViews)
        }
    }

}
