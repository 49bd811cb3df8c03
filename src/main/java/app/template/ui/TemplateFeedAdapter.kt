/*
 * Turns a list of FeedBean entries into feed rows. getItemViewType reads each bean's type,
 * onCreateItemViewHolder maps that number to a layout and holder class, and onBindItemViewHolder
 * casts bean.data to the payload that holder expects. Most holders receive the listener fields at
 * creation, so later changes to those fields reach only newly created holders. refreshRange stores
 * a position window that binding uses to select bifacial rows, and recycling resets those rows.
 */
package app.template.ui

import android.util.Log
import android.view.ViewGroup
import com.normetra.cameraorpcts.R
import app.ui.notch.BaseAdapter.ItemViewHolder
import app.ui.notch.LoadMoreAdapter
import com.minotia.ui.lib.nativead.bean.NativeAdBean
import app.common.base.core.ad.listener.DeleteListener as NativeAdConfig
import app.banner.BannerInfoBean
import app.common.core.ui.feed.bean.FeedBean
import app.common.core.ui.feed.widget.FeedMaterialCardView
import app.home.feed.adapter.BifacialItemViewHolder
import app.core.base.module.home.feed.adapter.MaterialCardHolder as MaterialViewHolder
import app.core.base.module.home.feed.adapter.NativeAdRowHolder as NativeAdViewHolder
import app.core.base.module.home.feed.adapter.StringDecoder as PromotionListViewHolder
import app.home.feed.adapter.SimpleItemViewHolder
import app.core.base.module.home.feed.adapter.BannerCarouselHolder as TopBannerViewHolder
import material.model.StickerMaterial
import app.promotion.PromotionBanner
import app.promotion.PromotionBannerViewHolder
import app.content.material.MaterialBean

class TemplateFeedAdapter(val adConfig: NativeAdConfig) : LoadMoreAdapter<FeedBean>() {

    private val tag = "TemplateFeedAdapter"

    var positionClickListener: ((Int) -> Unit)? = null
    var textClickListener: ((String) -> Unit)? = null

    var debug = false
    /**
     * Both bounds start at -1, so the range -1..-1 contains no valid position and no row is
     * selected until refreshRange runs.
     */
    var rangeStart = -1
    var rangeEnd = -1
    var refreshCount = 0

    /**
     * Uses the base class's view type when there is no bean at this position or the bean has no
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getData(position)
        return item?.type ?: super.getItemViewType(position)
    }

    fun reset() {

    }

    // Refreshes at most two bifacial items (view type 5) inside the given range.
    fun refreshRange(start: Int, end: Int) {
        reset()
        // The counter restarts on every call, so the limit of two applies per call rather than
        // across calls.
        refreshCount = 0
        rangeStart = start
        rangeEnd = end

        // The bounds are already stored before this return, so a negative start still affects
        // later binds: with start -1 and end 3, rows 0 to 3 are selected when they are next bound.
        if (rangeStart < 0) return

        if (rangeStart >= 0 && rangeStart <= rangeEnd) {
            // For the range 2..10 with type 5 at rows 3, 4 and 7, only rows 3 and 4 are notified.
            // Row 7 is selected only when it is next bound for some other reason.
            for (pos in rangeStart..rangeEnd) {
                val type = getItemViewType(pos)
                if (type == 5 && refreshCount < 2) {
                    // Passing a payload makes RecyclerView rebind just this row rather than
                    // refreshing the whole list.
                    notifyItemChanged(pos, pos)
                    refreshCount++
                }
            }
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // Bifacial holders are reset before they return to the pool, so state from their last bind
        // does not carry over to the next row that reuses them.
        if (holder is BifacialItemViewHolder) {
            holder.resetView()
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context
        val inflater = getLayoutInflater(context)
        if (debug) Log.i(tag, "onViewHolderCreate $viewType")
        val holder = when (viewType) {
            5 -> {
                if (debug) Log.d(tag, "onViewHolderCreate:create a bifacial view")
                val layout = R.layout.sm
                val view = inflater.inflate(layout, parent, false)
                BifacialItemViewHolder(view, textClickListener, positionClickListener)
            }
            768 -> {
                val layout = R.layout.o4
                val view = inflater.inflate(layout, parent, false)
                NativeAdViewHolder(view, adConfig)
            }
            1 -> {
                val cardView = FeedMaterialCardView(parent.context).apply {
                    setFromSource("template_feeds_page")
                    setContainer("home_page")
                    setPositionClickListener { this@TemplateFeedAdapter.positionClickListener }
                }
                MaterialViewHolder(cardView)
            }
            2304 -> {
                val layout = R.layout.t0
                val view = inflater.inflate(layout, parent, false)
                TopBannerViewHolder(view, positionClickListener)
            }
            1536 -> {
                val layout = R.layout.o6
                val view = inflater.inflate(layout, parent, false)
                PromotionBannerViewHolder(view, positionClickListener)
            }
            2048 -> {
                val layout = R.layout.sq
                val view = inflater.inflate(layout, parent, false)
                PromotionListViewHolder(view, positionClickListener)
            }
            else -> {
                val layout = R.layout.sp
                val view = inflater.inflate(layout, parent, false)
                SimpleItemViewHolder(view, textClickListener, positionClickListener)
            }
        }
        return holder
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, position: Int) {
        // A missing bean skips binding entirely, so the view keeps whatever it showed before.
        val bean = getData(position) ?: return
        if (debug) Log.i(tag, "bindView $position ${viewHolder::class.java.simpleName}")
        // The checks run in order and the first matching holder class wins. A holder that matches
        // none of them is left unbound.
        when (viewHolder) {
            is TopBannerViewHolder -> {
                // These casts are unchecked, so a bean whose data does not match its type fails
                // with ClassCastException at bind time.
                viewHolder.setBanners(bean.data as ArrayList<BannerInfoBean>)
            }
            is PromotionListViewHolder -> {
                viewHolder.setTags(bean.data as List<PromotionBanner>)
            }
            is PromotionBannerViewHolder -> {
                viewHolder.bind(bean.data as PromotionBanner)
            }
            is BifacialItemViewHolder -> {
                val sticker = bean.data as StickerMaterial
                viewHolder.bind(sticker)
                // Rows inside the stored range are selected here. Nothing in this branch clears
                // the selection for rows outside the range.
                if (position in rangeStart..rangeEnd) {
                    viewHolder.select()
                }
            }
            is SimpleItemViewHolder -> {
                viewHolder.bind(bean.data as StickerMaterial)
            }
            is NativeAdViewHolder -> {
                viewHolder.bind((bean.data as NativeAdBean).nativeAd, position)
            }
            is MaterialViewHolder -> {
                viewHolder.bind(bean.data as MaterialBean, position)
            }
        }
    }
}
