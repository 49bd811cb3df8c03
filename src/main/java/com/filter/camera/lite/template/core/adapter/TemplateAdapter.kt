package com.filter.camera.lite.template.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.filter.camera.lite.feed.item.AdItem
import com.filter.camera.lite.feed.listener.AdItemClickListener
import com.normetra.cameraorpcts.R
import material.model.StickerMaterial

/**
 * The cards of a template's detail page, one a page: template cards (preview, name, lock badge of a
 * locked paid card, favourite button) and native ad cards (with a close button). Each card is
 * [cardSize] wide; the preview keeps the template's width:height when both are known.
 */
class TemplateAdapter(
    private val templateWidth: Int,
    private val templateHeight: Int,
    private val cardSize: Int,
    private val adClickListener: AdItemClickListener,
    private val onFavouriteClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Any>()
    private var onLongClick: ((View, Int) -> Unit)? = null

    /** Told of a long press on a card's picture, with its position. */
    fun setOnLongClick(listener: (View, Int) -> Unit) {
        onLongClick = listener
    }

    /** Shows these cards. */
    fun setItems(list: List<Any>) {
        refreshItems(list)
        notifyDataSetChanged()
    }

    /** Takes the cards without redrawing (the caller has told the list what changed). */
    fun refreshItems(list: List<Any>) {
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is AdItem) TYPE_AD else TYPE_TEMPLATE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == TYPE_AD) {
            inflater.inflate(R.layout.template_detail_ad_card, parent, false)
        } else {
            inflater.inflate(R.layout.template_detail_card, parent, false)
        }
        if (cardSize > 0) {
            view.layoutParams = view.layoutParams.apply { width = cardSize }
        }
        return if (viewType == TYPE_AD) AdHolder(view) else CardHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardHolder -> holder.bind(items[position] as StickerMaterial)
            is AdHolder -> holder.close.setOnClickListener {
                adClickListener.onClick(holder.bindingAdapterPosition)
            }
        }
    }

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val preview: ImageView = view.findViewById(R.id.iv_template_preview)!!
        private val lock: ImageView = view.findViewById(R.id.iv_template_lock)!!
        private val favourite: ImageView = view.findViewById(R.id.iv_template_favourite)!!
        private val name: TextView = view.findViewById(R.id.tv_template_name)!!

        fun bind(sticker: StickerMaterial) {
            if (templateWidth > 0 && templateHeight > 0 && cardSize > 0) {
                preview.layoutParams = preview.layoutParams.apply {
                    height = cardSize * templateHeight / templateWidth
                }
            }
            name.text = sticker.getTitle()
            lock.visibility =
                if (!sticker.isAvailable() && sticker.getPrice() > 0) View.VISIBLE else View.GONE
            favourite.isSelected = sticker.getCollectStatus() == 1
            favourite.setOnClickListener { onFavouriteClick(bindingAdapterPosition) }
            preview.setOnLongClickListener { v ->
                onLongClick?.invoke(v, bindingAdapterPosition)
                true
            }
            Glide.with(preview).load(sticker.getThumbnailUrl()).into(preview)
        }
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val close: ImageView = view.findViewById(R.id.iv_template_ad_close)!!
    }

    companion object {
        const val TYPE_TEMPLATE = 0
        const val TYPE_AD = 1
    }
}
