/*
 * Adapts a paged, load-more list of FeedBean items into several row kinds chosen by view type.
 * getItemViewType replaces the base type 1 with the bean's own type, and onCreateItemViewHolder
 * turns that type into a material card, a photo row, full-span rows or a sticker item. Holder
 * callbacks forward to the optional actionHandler. isLocked, set true by refreshFirst, is handed
 * to photo rows at bind time.
 */
package app.client.core.feature.feed.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.core.ui.feed.bean.FeedBean
import app.common.core.ui.feed.widget.FeedMaterialCardView
import app.core.base.module.home.feed.adapter.MaterialCardHolder
import app.home.feed.adapter.SimpleItemViewHolder as StickerItemViewHolder
import material.model.StickerMaterial
import app.core.main.feature.feed.adapter.FeedItemActionListener
import app.core.main.feature.feed.adapter.FullSpanViewHolder
import app.core.main.feature.feed.adapter.FeedPhotoRowHolder as SimpleItemViewHolder
import app.core.main.feature.feed.adapter.LoadingState
import app.ui.notch.BaseAdapter
import app.ui.notch.LoadMoreAdapter
import app.imaging.bitmap.DensityUtils
import app.content.material.MaterialBean
import com.normetra.cameraorpcts.R

class FeedMaterialAdapter : LoadMoreAdapter<FeedBean>() {

    /**
     * Passed to every photo row on bind; once refreshFirst sets it, nothing in this adapter clears
     * it.
     */
    var isLocked = false
    /**
     * Nullable, so clicks made before a handler is assigned are dropped by the safe calls.
     */
    var actionHandler: FeedItemActionListener? = null

    // Plain item rows (type 1) take their view type from the bean itself
    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        return if (type == 1) {
            // If there is no bean at this position, the base type 1 is kept, which later builds a
            // material card.
            val data = getData(position) ?: return type
            data.type
        } else {
            type
        }
    }

    /**
     * Only row 0 is redrawn; on an empty list getData(0) is null, so just the flag and the notify
     * take effect.
     */
    fun refreshFirst(imgUrl: String) {
        isLocked = true
        getData(0)?.data = imgUrl
        notifyItemChanged(0)
    }


    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ItemViewHolder {
        return when (viewType) {
            1 -> {
                val cardView = FeedMaterialCardView(parent.context)
                cardView.setFromSource("template_feeds_page")
                cardView.setContainer("home_page")
                // Position clicks on the card get an empty handler, so they reach no listener
                // here.
                cardView.positionClickListener = { }
                MaterialCardHolder(cardView)
            }

            1792 -> {
                val view = getLayoutInflater(parent.context).inflate(R.layout.u5, parent, false)
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Full span stretches the row across every column of the staggered grid instead of
                // one cell.
                layoutParams.isFullSpan = true
                view.layoutParams = layoutParams
                SimpleItemViewHolder(view, {
                    actionHandler?.onCancel()
                }, {
                    actionHandler?.onShare(it)
                }, {
                    actionHandler?.onOpen(it)
                }, {
                    actionHandler?.onDelete(it)
                })
            }

            1793 -> {
                val view = getLayoutInflater(parent.context).inflate(R.layout.l4, parent, false)
                // Width is fixed to the screen width in pixels rather than MATCH_PARENT, and the
                // b50 child below gets the same width.
                val screenWidth = DensityUtils.getScreenWidth(parent.context).toInt()
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.isFullSpan = true
                view.layoutParams = layoutParams
                // Turning clipping off lets children draw outside this row's padding and bounds.
                if (view is ViewGroup) {
                    view.clipToPadding = false
                    view.clipChildren = false
                }
                view.findViewById<View>(R.id.b50)!!.layoutParams.width = DensityUtils.getScreenWidth(parent.context).toInt()
                FullSpanViewHolder(view)
            }

            1794 -> {
                val view = getLayoutInflater(parent.context).inflate(R.layout.l2, parent, false)
                LoadingState(view)
            }

            1795 -> {
                val view = getLayoutInflater(parent.context).inflate(R.layout.l3, parent, false)
                FullSpanViewHolder(view)
            }

            else -> {
                // Reached for any bean type other than 1 and 1792 to 1795.
                val view = getLayoutInflater(parent.context).inflate(R.layout.sp, parent, false)
                StickerItemViewHolder(view, { bean ->
                    actionHandler?.onReport(bean)
                }) {
                    actionHandler?.onSelect(it)
                }
            }
        }
    }

    override fun onBindItemViewHolder(holder: BaseAdapter.ItemViewHolder, position: Int) {
        // Full-span and LoadingState holders match no branch below and receive no binding.
        val item = getData(position) ?: return
        when (holder) {
            is StickerItemViewHolder -> {
                // The cast throws if the bean's data is not a StickerMaterial.
                holder.bind(item.data as StickerMaterial)
            }

            is SimpleItemViewHolder -> {
                holder.bind(item, isLocked)
            }

            is MaterialCardHolder -> {
                holder.bind(item.data as MaterialBean, position)
            }
        }

    }

}
