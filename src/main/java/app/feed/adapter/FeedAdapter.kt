/*
 * Adapter for a paged feed list built on LoadMoreAdapter, picking a view holder from each bean's
 * type and handling appended pages, native ad slots and ad removal. Row 0 is a head holder: it
 * gets one full refresh after the first append, and partial payloads on it either hide its views
 * or show a remove tip. Ad rows report deletion back through onDelete, which removes the row and
 * forwards the ad's own index to onDeleteClick.
 */
package app.feed.adapter

import android.view.View
import android.view.ViewGroup
import com.normetra.cameraorpcts.R
import app.common.base.core.ad.listener.DeleteListener as NativeAdCallback
import app.common.core.sdk.ads.model.NativeAd
import app.content.material.MaterialBean
import app.feed.ad.holder.FeedAdItemHolder
import app.feed.ad.holder.FeedAdPresenter
import feed.model.SharePresenter
import app.common.core.ui.feed.bean.FeedBean
import app.share.watermark.ui.ShareResultHolder
import app.ui.notch.BaseAdapter
import app.ui.notch.LoadMoreAdapter

class FeedAdapter(
    val presenter: SharePresenter,
    val onDeleteClick: (adPosition: Int) -> Unit
) : LoadMoreAdapter<FeedBean>(), NativeAdCallback {

    /**
     * Set after the first append has refreshed row 0, so later appends leave the head row alone.
     */
    var headNotified: Boolean = false

    override fun getItemViewType(position: Int): Int {
        val baseType = super.getItemViewType(position)
        // Data rows (type 1) take the view type stored in their bean
        if (baseType == 1) {
            // A missing bean falls back to type 1.
            return getData(position)?.type ?: 1
        }

        return baseType
    }

    fun appendItems(data: List<FeedBean>) {
        // Taken before the add, so the new rows go in where the footer stood: with 5 rows and 3
        // new beans it inserts rows 4 to 6.
        val oldPos = itemCount - 1
        dataList.addAll(data)
        notifyItemRangeInserted(oldPos, data.size)

        if (!headNotified) {
            // No payload is sent, so row 0 is fully rebound and its holder sees the new dataList
            // size.
            notifyItemChanged(0)
            headNotified = true
        }
    }

    override fun onBindViewHolder(
        holder: BaseAdapter.ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Only partial rebinds of the head row reach this. The string "remove" hides its views,
        // and any other first payload shows the remove tip.
        if (position == 0 && holder is ShareResultHolder && payloads.isNotEmpty()) {
            if (payloads[0] == "remove") {
                holder.hideViews()
            } else {
                holder.setupRemoveTip()
            }
        }
    }

    fun addOrReplaceItem(feedBean: FeedBean, index: Int) {
        val oldItem = getData(index)
        // An existing native ad slot (type 768) is replaced, anything else gets an insert
        if (oldItem?.type != 768) {
            dataList.add(index, feedBean)
            notifyItemInserted(index)
        } else {
            dataList[index] = feedBean
            notifyItemRangeChanged(index, 1)
        }
    }

    fun insertItem(feedBean: FeedBean, index: Int) {
        dataList.add(index, feedBean)
        notifyItemInserted(index)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.ItemViewHolder {
        val context = parent.context
        val layoutInflater = getLayoutInflater(context)
        return when (viewType) {
            1 -> FeedAdPresenter.create(parent.context)
            // Types 1792 and 4096 use the same layout and holder.
            1792 -> {
                val view: View = layoutInflater.inflate(R.layout.q4, parent, false)
                ShareResultHolder(view, presenter)
            }

            4096 -> {
                val view: View = layoutInflater.inflate(R.layout.q4, parent, false)
                ShareResultHolder(view, presenter)
            }

            // Type 768 and every unknown type get FeedAdItemHolder, with this adapter as its
            // delete callback.
            768 -> {
                FeedAdItemHolder.create(parent, this)
            }

            else -> FeedAdItemHolder.create(parent, this)
        }
    }

    override fun onDelete(position: Int) {
        val data = dataList

        // Only type 768 rows holding a NativeAd are removed. Out-of-range positions and other rows
        // are ignored. The callback receives the ad's own index, not the row position.
        if (position in data.indices) {
            val feed = data[position]
            if (feed.type == 768) {
                if (feed.data is NativeAd) {
                    val nativeAd = feed.data as NativeAd
                    onDeleteClick(nativeAd.index)
                    notifyItemRemoved(position)
                    data.removeAt(position)
                }
            }
        }
    }

    override fun onBindItemViewHolder(viewHolder: BaseAdapter.ItemViewHolder, position: Int) {
        val data = getData(position) ?: return
        when (viewHolder) {
            is ShareResultHolder -> viewHolder.bind(dataList.size > 1)
            is FeedAdPresenter -> {
                viewHolder.apply {
                    // Stored one lower than the adapter position, so adapter row 4 becomes 3.
                    this.position = position - 1
                    setSource("saved_page", "saved_page")
                    bindItem(data.data as MaterialBean)
                }
            }
            is FeedAdItemHolder -> {
                // A row whose data is not a NativeAd is left unbound.
                val nativeAd = data.data as? NativeAd ?: return
                viewHolder.apply {
                    setIndex(nativeAd.index)
                    bindItem(nativeAd.data)
                    setClickPosition(position)
                }
            }
        }
    }
}
