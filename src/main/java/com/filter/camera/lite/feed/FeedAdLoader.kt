package com.filter.camera.lite.feed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.common.core.sdk.ads.NativeAdLoader
import app.common.core.sdk.ads.model.NativeAd
import com.filter.camera.lite.feed.item.AdItem

/**
 * Mixes native ad cards into a card list. The ads come from a [NativeAdLoader] for the two ad
 * positions (first ad, later ads); each filled ad waits as a ready [AdItem] until a list takes it.
 * With no fill the list stays as it is.
 */
class FeedAdLoader(
    context: Context,
    firstPosition: Int,
    firstKey: String,
    nextPosition: Int,
    nextKey: String,
    from: String,
    private val listener: NativeAdLoader.AdListener,
    recyclerView: RecyclerView?
) {
    private val ready = ArrayDeque<AdItem>()
    private var count = 0

    private val loader = NativeAdLoader(
        context, firstPosition, firstKey, nextPosition, nextKey, from,
        object : NativeAdLoader.AdListener {
            override fun onAdLoaded(index: Int, ad: NativeAd, needRefresh: Boolean) {
                ready.addLast(AdItem("${from}_${count++}", AdItem.Slot(ad)))
                listener.onAdLoaded(index, ad, needRefresh)
            }

            override fun onAdUpdated(position: Int, ad: NativeAd) {
                listener.onAdUpdated(position, ad)
            }
        },
        recyclerView
    )

    /**
     * The cards with the ready ads put in after the start card (one ad after every [AD_INTERVAL]
     * cards from there), and asks for the next ad. A null list gives an empty one.
     */
    fun load(cards: List<Any>?, start: Int): MutableList<Any> {
        val result = ArrayList<Any>()
        cards?.forEachIndexed { index, card ->
            result.add(card)
            val after = index - maxOf(start, 0)
            if (after >= 0 && (after + 1) % AD_INTERVAL == 0 && ready.isNotEmpty()) {
                result.add(ready.removeFirst())
            }
        }
        loader.setLimit(maxOf(start, 0) + 1)
        loader.setLoadMode(1)
        return result
    }

    /** The next ready ad card, or null when none filled. */
    fun nextAd(): AdItem? = ready.removeFirstOrNull()

    /** The user closed the ad card of this id: it is dropped and a new ad asked for. */
    fun onRemove(id: String) {
        ready.removeAll { it.getId() == id }
        loader.setStatus(1)
        loader.refresh()
    }

    companion object {
        const val AD_INTERVAL = 4
    }
}
