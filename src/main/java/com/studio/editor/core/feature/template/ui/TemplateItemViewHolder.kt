/*
 * Binds one template entry to a grid cell: it sets a theme-dependent thumbnail background, picks
 * whether a priced template shows the VIP badge, the lock icon or neither, shows a type icon for
 * types 1 and 2, and then loads the thumbnail through ImageLoader. Views are looked up once when
 * the holder is built. bind has to run again on every reuse, because it resets each badge and icon
 * it touches.
 */
package com.studio.editor.core.feature.template.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.normetra.cameraorpcts.R

import com.reward.sdk.core.common.config.RewardConfig as AdStatus
import app.resource.lock.UnlockedResourceStore as ResourceLock
import app.res.drawables.AdTotalControl
import app.ui.notch.BaseAdapter
import app.common.util.ImageLoader
import app.config.remote.RemoteConfigFlags as V5PublicIDHelper
import material.model.StickerMaterial as Template
import app.config.remote.RemoteConfigFlags as VipManager

class TemplateItemViewHolder(
    view: View,
    index: Int,
    total: Int,
    onFavouriteClick: (Int) -> Unit
) : BaseAdapter.ItemViewHolder(view) {

    /**
     * The lookups use !!, so a layout missing any of these ids fails when the holder is created
     * rather than later in bind.
     */
    val ivTemplateThumb: ImageView = itemView.findViewById(R.id.a2o)!!
    val ivVip: ImageView = itemView.findViewById(R.id.a0s)!!
    val tvName: TextView = itemView.findViewById(R.id.b35)!!
    val ivType: ImageView = itemView.findViewById(R.id.a0t)!!
    val ivLock: ImageView = itemView.findViewById(R.id.a03)!!

    fun bind(template: Template, pos: Int) {
        if (V5PublicIDHelper.isNightModeEnabled()) {
            ivTemplateThumb.setBackgroundColor(Color.parseColor("#D1BEFF"))
        } else {
            ivTemplateThumb.setBackgroundColor(Color.parseColor("#292537"))
        }

        // Both badges are hidden first so that a recycled cell never keeps the previous item's
        // badge; a template with a price of 0 or less leaves them hidden.
        ivVip.visibility = View.GONE
        ivLock.visibility = View.GONE
        // The checks run in order and the first match wins: VIP user, then AdTotalControl blocked,
        // then the reward modes, and otherwise the VIP badge. For example, with price 5, not VIP,
        // not blocked, template reward on and the id not in ResourceLock, the lock shows and ivVip
        // stays hidden.
        if (template.price > 0){
            if (VipManager.isVipUser()) {
                ivVip.visibility = View.GONE
                ivVip.setImageResource(R.drawable.alp)
            } else if (AdTotalControl.isBlocked()) {
                ivVip.visibility = View.GONE
                ivVip.setImageResource(R.drawable.alp)
            } else if (AdStatus.isTemplateRewardEnabled() || AdStatus.isGlobalRewardEnabled()) {
                // Ids found in ResourceLock show no lock.
                if (ResourceLock.exists(template.id)) {
                    ivLock.visibility = View.GONE
                } else {
                    ivLock.visibility = View.VISIBLE
                    ivLock.setImageResource(R.drawable.alo)
                }
            } else {
                ivVip.visibility = View.VISIBLE
                ivVip.setImageResource(R.drawable.adl)
                ivLock.visibility = View.GONE
            }
        }

        tvName.text = template.title

        // Only types 1 and 2 get an icon; any other value hides ivType.
        when (template.type) {
            1 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.ahp)
            }

            2 -> {
                ivType.visibility = View.VISIBLE
                ivType.setImageResource(R.drawable.aj0)
            }

            else -> {
                ivType.visibility = View.GONE
            }
        }


        // When the context is an Activity that is finishing or destroyed, bind returns here, so
        // the text and badges are already updated but the thumbnail is not reloaded.
        if (ivTemplateThumb.context is Activity) {
            val activity = ivTemplateThumb.context as Activity
            // Skip loading into an activity that is going away
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        // The same drawable serves as both the placeholder and the error image, and the thumbnail
        // URL is cached with DiskCacheStrategy.ALL.
        ImageLoader.loadImage(
            ivTemplateThumb,
            template.thumbnailUrl,
            R.drawable.a4h,
            R.drawable.a4h,
            DiskCacheStrategy.ALL, false, false, 96, null
        )
    }
}
