/*
 * Shows one promotion banner in a list: the holder finds its views once, and bind stores the
 * PromotionBanner, sets the tag and description text, then calls loadBanner to size the image box
 * and fetch the picture with Glide. The shared listener changes the scale type by result: the
 * placeholder and error icon are centered, and a loaded image is cropped to fill. Any click on the
 * text, tags or container uses the stored promotion to navigate and log an event, then passes the
 * adapter position to the optional callback.
 */
package app.promotion

import app.config.remote.RemoteConfigFlags
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import app.analytics.event.AnalyticsEvents
import app.ui.notch.BaseAdapter
import app.common.util.transform.RoundedCornersTransform
import app.common.base.lib.R

/**
 * onItemClick may be null, in which case clicks only navigate and log.
 */
class PromotionBannerViewHolder(v: View, val onItemClick: ((Int) -> Unit)?) :
    BaseAdapter.ItemViewHolder(v), View.OnClickListener {
    val descView: TextView? // feed标题
    val missionTag: TextView? // 任务活动标签
    val normalTag: TextView? // 普通标签
    var promotion: PromotionBanner? = null
    val bannerView: ImageView?
    val bannerContainer: ViewGroup?

    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            bannerView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Returning false lets Glide still place the error drawable into the target.
            return false
        }

        override fun onResourceReady(
            resSource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false below lets Glide then set the loaded resource, so the image shows
            // with CENTER_CROP.
            bannerView?.setImageDrawable(null)
            bannerView?.scaleType = ImageView.ScaleType.CENTER_CROP
            return false
        }
    }

    init {
        descView = itemView.findViewById(R.id.tv_desc)
        missionTag = itemView.findViewById(R.id.mission_tag)
        normalTag = itemView.findViewById(R.id.normal_tag)
        bannerView = itemView.findViewById(R.id.material_banner_view)
        bannerContainer = itemView.findViewById(R.id.material_banner_container_view)
        descView?.setOnClickListener(this)
        missionTag?.setOnClickListener(this)
        normalTag?.setOnClickListener(this)
        bannerContainer?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        promotion?.apply {
            this.navigate(itemView.context, "home_page")
            AnalyticsEvents.logItemEventDefaults("operation_entrance", null, null, null, this.title, null, "feed",
                null, null, null, "home_page", null, null, null, null, null, null, 129966, null)
        }
        // Runs after navigation and logging, and also when no promotion is bound.
        onItemClick?.invoke(adapterPosition)
    }

    fun bind(promotionInfo: PromotionBanner) {

        if (RemoteConfigFlags.isNightModeEnabled()) {
            bannerView?.setBackgroundColor(Color.parseColor("#D1BEFF"))
        } else {
            bannerView?.setBackgroundColor(Color.parseColor("#292537"))
        }
        this.promotion = promotionInfo
        promotionInfo.apply {
            // A null ratio counts as 1f, which gives a square box.
            loadBanner(bannerUrl, ratio ?: 1f)
            descView?.text = this.desc
            // Only one of the two tags is visible at a time, and the title goes into that one.
            if (promotionInfo.isMissionTag) {
                missionTag?.visibility = View.VISIBLE
                normalTag?.visibility = View.GONE
                missionTag?.text = promotionInfo.title
            } else {
                missionTag?.visibility = View.GONE
                normalTag?.visibility = View.VISIBLE
                normalTag?.text = promotionInfo.title
            }
        }
    }

    /**
     * 按照比例更新宽高
     */
    fun applyDimensionRatio(dimensionRatio: String?) {
        // Null or blank input leaves the layout as it is; otherwise the container's parent must
        // use ConstraintLayout params, or the cast throws.
        if (dimensionRatio != null && !dimensionRatio.isBlank()) {
            (bannerContainer?.layoutParams as ConstraintLayout.LayoutParams).let {
                it.dimensionRatio = dimensionRatio
                bannerContainer?.layoutParams = it
            }
        }
    }

    fun loadBanner(url: String?, ratio: Float) {

        // 动态修改布局宽高比
        if (ratio > 0) {
            // Ratios are width:height with height derived from width. Example: 1.5 gives
            // "h,1.5:1"; 0.5 or less is capped at "h,1:2"; zero or negative gives "h,1:1".
            if (ratio > 0.5) {
                applyDimensionRatio("h,${ratio}:1")
            } else {
                applyDimensionRatio("h,1:2")
            }
        } else {
            applyDimensionRatio("h,1:1")
        }
        // Reset for the placeholder; the listener switches to CENTER_CROP once an image loads.
        bannerView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val roundTransform = RoundedCornersTransform(itemView.context, 4)
        // With no view or a null or blank URL, nothing is loaded, and only the ratio and scale
        // type change.
        if (bannerView != null && url != null && !url.isBlank()) {
            // webp 资源通过 WebpDrawableTransformation 应用变换
            if (url.endsWith(".gif?format=webp", true) || url.endsWith(
                    ".webp",
                    true
                )
            ) {
                // optionalTransform rounds corners only when the result is a WebpDrawable; the
                // plain branch below applies no rounding.
                Glide.with(itemView.context).load(url).listener(listener)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .optionalTransform(
                        WebpDrawable::class.java, WebpDrawableTransformation(roundTransform)
                    )
                    .placeholder(R.drawable.a_logo_app_placeholder_icon)
                    .error(R.drawable.a_logo_app_placeholder_icon)
                    .into(bannerView)

            } else {
                Glide.with(itemView.context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(listener).placeholder(R.drawable.a_logo_app_placeholder_icon)
                    .error(R.drawable.a_logo_app_placeholder_icon).into(bannerView)
            }
        }
    }
}
