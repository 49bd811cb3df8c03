/*
 * Binds a StickerMaterial into a card that shows its thumbnail through a BifacialView. The card is
 * sized to the material's aspect ratio, and its badge and overlay icons are chosen from the
 * material's fields and from global gate, ad and lock settings. A click on the BifacialView clears
 * its selected state, then reports the view's tag (the material id set in bind) and the holder's
 * adapter position to the two optional callbacks. While the view is selected, bind returns at once
 * and the card keeps its current content.
 */
package app.home.feed.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import norvenix.BifacialView
import com.normetra.cameraorpcts.R
import material.model.StickerMaterial
import app.ui.guide.gate.QualeNorGate
import app.res.drawables.AdTotalControl
import app.ui.notch.BaseAdapter
import app.imaging.bitmap.DensityUtils.dp
import app.common.adapter.ImageConfig
import app.imaging.bitmap.DensityUtils

class BifacialItemViewHolder(
    v: View,
    onTagClick: ((String) -> Unit)?,
    private val onPositionClick: ((Int) -> Unit)?
) :
    BaseAdapter.ItemViewHolder(v) {
    private val TAG = "BifacialItemViewHolder"
    var logEnabled = false
    private val maskView: View
    private val bifacialView: BifacialView = itemView.findViewById(R.id.a2m)!!

    private val badgeImage: ImageView = itemView.findViewById(R.id.a2p)!!
    private val backImage: ImageView = itemView.findViewById(R.id.a0s)!!
    private val frontImage: ImageView = itemView.findViewById(R.id.a03)!!
    private var maxWidth = 0f

    init {
        // Selection is cleared before the callbacks run, so the next bind of this holder loads
        // images again instead of returning early.
        bifacialView.setOnClickListener { view ->
            if (view is BifacialView) {
                view.setSelectedState(false)
            }
            onTagClick?.invoke(view.tag.toString())
            onPositionClick?.invoke(adapterPosition)
        }
        maskView = itemView.findViewById(R.id.alj)!!
        // Width cap for the thumbnail, half the screen width less dp(22f); for example, a 1080
        // screen width with dp giving 66 yields 474.
        maxWidth = (DensityUtils.screenWidth(itemView.context) / 2 - dp(
            itemView.context,
            22f
        )).toFloat()
    }

    fun select() {
        bifacialView?.setSelectedState(true)
    }

    fun resetView() {
        bifacialView.reset()
    }

    fun isSelectedItem() :Boolean{
        return bifacialView.isSelectedState
    }

    fun bind(template: StickerMaterial) {
        if(logEnabled){
            Log.d(TAG,"bindView = "+isSelectedItem())
        }
        // If bifacialView and selectedState, don't need to load image
        if(isSelectedItem()){
            return
        }
        // Width over height in float, prefixed with "h,"; for example, 300x600 gives "h,0.5:1". A
        // zero height makes the number Infinity.
        val imgRatio = "h," + 1.0f * template.width / template.height + ":1"
        (maskView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = imgRatio
        // Any baseScale other than 0, 1 or 2 leaves the badge as the previous bind of this
        // recycled holder set it.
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
        // Both overlays are hidden first, so a price of zero or less shows neither, and each
        // priced branch only has to turn one on.
        backImage.visibility = View.GONE
        frontImage.visibility = View.GONE
        if (template.price > 0) {
            if (QualeNorGate.INSTANCE.shouldShow()) {
                backImage.visibility = View.VISIBLE
                backImage.setImageResource(R.drawable.alp)
                frontImage.visibility = View.GONE
            } else if (AdTotalControl.isAdEnabled()) {
                backImage.visibility = View.VISIBLE
                backImage.setImageResource(R.drawable.alp)
                frontImage.visibility = View.GONE
            } else if (ImageConfig.isRewardLocked() || ImageConfig.isVipLocked()) {
                // Under reward or VIP locking, the front overlay shows only for ids that
                // ImageConfig.unlockedIds does not contain.
                if (ImageConfig.unlockedIds.contains(template.id)) {
                    frontImage.visibility = View.GONE
                } else {
                    frontImage.visibility = View.VISIBLE
                    frontImage.setImageResource(R.drawable.alo)
                }
            } else {
                backImage.visibility = View.VISIBLE
                backImage.setImageResource(R.drawable.alj)
                frontImage.visibility = View.GONE
            }
        }
        // Keeps the thumbnail's aspect ratio within maxWidth; with a 474 cap and a 300x600
        // material this is 948.
        val maxHeight = maxWidth * template.height / template.width
        bifacialView.visibility = View.VISIBLE
        bifacialView.setImages(
            template.strategy,
            template.thumbnailUrl,
            maxWidth.toInt(),
            maxHeight.toInt()
        )
        // The click listener reads this id back through view.tag.toString().
        bifacialView.tag = template.id
    }
}
