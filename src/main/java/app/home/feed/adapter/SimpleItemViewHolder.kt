/*
 * Binds a StickerMaterial into a titled card. It themes the card by a remote dark-theme flag,
 * sizes the image mask to the material's aspect ratio, and sets badge and overlay visibility from
 * the material's fields and from global gate, ad and lock settings. It then loads the thumbnail
 * through ImageLoader, capped to about half the screen width. Bind has no early return, so every
 * call re-themes and reloads the image. Taps on the main image pass its tag, the material id
 * stored by bind, and the adapter position to the optional callbacks.
 */
package app.home.feed.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.normetra.cameraorpcts.R
import material.model.StickerMaterial
import app.ui.guide.gate.QualeNorGate
import app.res.drawables.AdTotalControl
import app.ui.notch.BaseAdapter
import app.imaging.bitmap.DensityUtils.dp
import app.config.remote.RemoteConfigFlags
import app.common.adapter.ImageConfig
import app.common.util.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.imaging.bitmap.DensityUtils

class SimpleItemViewHolder(
    v: View, onTagClick: ((String) -> Unit)?,
    private val onPositionClick: ((Int) -> Unit)?
) :
    BaseAdapter.ItemViewHolder(v) {
    private val maskView: View
    private val mainImage: ImageView
    private val badgeImage: ImageView
    private val secondaryImage: ImageView
    private val tertiaryImage: ImageView
    private val titleText: TextView
    private val cardLayout: ConstraintLayout
    private var maxWidth = 0f

    init {
        mainImage = itemView.findViewById(R.id.a2o)!!
        // The tag is read at tap time, so a tap reports whichever material was bound last.
        mainImage.setOnClickListener { view ->
            onTagClick?.invoke(view.tag.toString())
            onPositionClick?.invoke(adapterPosition)
        }
        maskView = itemView.findViewById<View>(R.id.alj)!!
        badgeImage = itemView.findViewById(R.id.a2p)!!
        secondaryImage = itemView.findViewById(R.id.a0s)!!
        tertiaryImage = itemView.findViewById(R.id.a03)!!
        titleText = itemView.findViewById(R.id.b35)!!
        cardLayout = itemView.findViewById(R.id.ec)!!
        // Half the screen width less dp(22f); for example, 1080 with dp giving 66 yields 474.
        maxWidth = (DensityUtils.screenWidth(itemView.context) / 2 - dp(
            itemView.context,
            22f
        )).toFloat()
    }

    fun bind(template: StickerMaterial) {
        // Both branches set the card background, image background and text colour, so a recycled
        // holder never keeps the other theme's look.
        if (!RemoteConfigFlags.isDarkTheme()) {
            cardLayout.setBackgroundResource(R.drawable.cl)
            mainImage.setBackgroundColor(Color.parseColor("#D1BEFF"))
            titleText.setTextColor(Color.BLACK)
        } else {
            cardLayout.setBackgroundResource(R.drawable.ck)
            mainImage.setBackgroundColor(Color.parseColor("#292537"))
            titleText.setTextColor(Color.WHITE)
        }
        // Width over height as a float string; for example, 300x600 becomes "h,0.5:1".
        val imgRatio = "h," + 1.0f * template.width / template.height + ":1"
        (maskView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = imgRatio
        // A baseScale outside 0, 1 and 2 leaves the badge as the previous bind left it.
        when (template.baseScale) {
            0 -> badgeImage.visibility = View.GONE

            1 -> {
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(R.drawable.ahp)
            }

            2 -> {
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(R.drawable.aj0)
            }
        }
        // Both overlays start hidden, so a price of zero or less shows neither.
        secondaryImage.visibility = View.GONE
        tertiaryImage.visibility = View.GONE
        // In the gate, ad and default branches, secondaryImage ends GONE after its image is set.
        // Only the lock branch can make an overlay visible, and only for ids missing from
        // ImageConfig.unlockedIds.
        if (template.price > 0) {
            if (QualeNorGate.INSTANCE.shouldShow()) {
                secondaryImage.visibility = View.GONE
                secondaryImage.setImageResource(R.drawable.alp)
                tertiaryImage.visibility = View.GONE
            } else if (AdTotalControl.isAdEnabled()) {
                secondaryImage.visibility = View.GONE
                secondaryImage.setImageResource(R.drawable.alp)
                tertiaryImage.visibility = View.GONE
            } else if (ImageConfig.isRewardLocked() || ImageConfig.isVipLocked()) {
                if (ImageConfig.unlockedIds.contains(template.id)) {
                    tertiaryImage.visibility = View.GONE
                } else {
                    tertiaryImage.visibility = View.VISIBLE
                    tertiaryImage.setImageResource(R.drawable.alo)
                }
            } else {
                secondaryImage.visibility = View.GONE
                secondaryImage.setImageResource(R.drawable.alj)
                tertiaryImage.visibility = View.GONE
            }
        }
        // Keeps the aspect ratio within maxWidth; 474 and 300x600 give 948.
        val maxHeight = maxWidth * template.height / template.width
        mainImage.visibility = View.VISIBLE
        // Passes the width and height caps, a scale of 1f, the same drawable resource twice,
        // DiskCacheStrategy.ALL and null.
        ImageLoader.loadScaledImage(
            mainImage,
            maxWidth.toInt(),
            maxHeight.toInt(),
            template.thumbnailUrl,
            1f,
            R.drawable.a4h,
            R.drawable.a4h,
            DiskCacheStrategy.ALL,
            null
        )
        // The click listener reads this id back through view.tag.toString().
        mainImage.tag = template.id
        titleText.text = template.title
    }
}
