package com.studio.editor.core.feature.template.ui

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.normetra.cameraorpcts.R

import com.bramerel.edit.free.db.bean.TemplateUseRecord
import com.bramerel.edit.free.model.TemplateSource
import app.ui.common.HeaderFooterAdapter
import com.studio.editor.core.analytics.LogEventHelper
import com.studio.editor.core.config.V5PublicIDHelper
import app.ui.dialog3.TipDialog
import com.studio.editor.core.feature.template.listener.AdCloseListener
import app.ui.likes.item.LikeItemViewHolder

import kotlin.math.min

/**
 * Lists use-records, capped at maxCount rows, with an optional delete dialog when showTip is set.
 */
class ActivityTracker(private val listener: AdCloseListener?, private val editable: Boolean, private val showTip: Boolean = false, private val fragmentManager: FragmentManager? = null, private val maxCount: Int = Int.MAX_VALUE, private val sourceType: Int = 0, private val onCountChanged: ((Int) -> Unit)? = null) : HeaderFooterAdapter<TemplateUseRecord, LikeItemViewHolder>() {

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): LikeItemViewHolder {
        return LikeItemViewHolder.creator.create(viewGroup.context)
    }

    override fun onBindItemViewHolder(viewholder: LikeItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Dimension ratio string in the form "h,<width/height>:1"
        val ratio = "h," + item.width * 1f / item.height + ":1"
        viewholder.bind(item.title ?: "", -1L, false, -1, ratio,)
        viewholder.itemView.tag = item
        viewholder.itemView.setOnClickListener {
            onItemClick(it)
        }
        if (showTip){
            viewholder.setDeleteClickListener {
                val confirmText = if (V5PublicIDHelper.appstoreHomepageEnable()){
                    it.context.getString(R.string.eu)
                } else {
                    it.context.getString(R.string.et)
                }
                val dialog = TipDialog.newInstance(
                    it.context.getString(R.string.og),
                    confirmText,
                    it.context.getString(R.string.dx),
                    it.context.getString(R.string.of),
                    sourceType
                )
                // The record is removed from the dialog's cancel callback, so that button acts as
                // the delete action.
                dialog.setCancelListener {
                    removeTemplate(item)
                }
                // Without a fragment manager the dialog is built but never shown, so nothing is
                // deleted.
                fragmentManager?.let { fm ->
                    dialog.show(fm, "ExitCutEditDialogFragment")
                }

            }
        }
    }

    override fun getContentItemCount(): Int {
        // Only the first maxCount items are shown; the backing list may hold more.
        return min(super.getContentItemCount(), maxCount)
    }

    /**
     * The listener is told before local removal; the count passed on is the full list size, not
     * the capped count.
     */
    fun removeTemplate(template: TemplateUseRecord?){
        if (template == null){
            return
        }
        listener?.onItemRemoved(template)
        items.remove(template)
        onCountChanged?.invoke(items.size)
        notifyDataSetChanged()
    }

    private fun onItemClick(view: View) {
        // The item tag holds the bound record, set during binding.
        listener?.onItemClick(view.tag as TemplateUseRecord, editable)
        if (sourceType == 1 || sourceType == 2){
            LogEventHelper.logItemEvent(TemplateSource.typeName(sourceType), zuopin = "zuopin")
        }
    }

}
