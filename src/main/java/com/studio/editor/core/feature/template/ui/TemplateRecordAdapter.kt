/*
 * Lists template use records in a header/footer adapter and shows each cover through
 * LikeItemViewHolder, sized by an aspect ratio taken from the record's width and height. Tapping a
 * row passes the record to the listener and may log an event. When showTip is set, the delete
 * control opens a confirmation dialog, and that dialog's cancel action removes the record. The
 * visible count is capped at maxCount, while removals report the full remaining list size through
 * onCountChanged.
 */
package com.studio.editor.core.feature.template.ui

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.normetra.cameraorpcts.R

import app.billing.flow.purchase.entity.record.TemplateUseRecord
import app.mine.presenter.async.MinePresenter
import app.ui.common.HeaderFooterAdapter
import com.studio.editor.core.analytics.LogEventHelper
import app.config.remote.RemoteConfigFlags as V5PublicIDHelper
import app.ui.dialog3.ConfirmTipDialog as TipDialog
import app.base.core.common.feature.presenter.base.MineContract as AdCloseListener
import app.ui.likes.item.LikeItemViewHolder

import kotlin.math.min

class TemplateRecordAdapter(private val listener: AdCloseListener?, private val editable: Boolean, private val showTip: Boolean = false, private val fragmentManager: FragmentManager? = null, private val maxCount: Int = Int.MAX_VALUE, private val sourceType: Int = 0, private val onCountChanged: ((Int) -> Unit)? = null) : HeaderFooterAdapter<TemplateUseRecord, LikeItemViewHolder>() {

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, viewType: Int): LikeItemViewHolder {
        return LikeItemViewHolder.companion.create(viewGroup.context)
    }

    override fun onBindItemViewHolder(viewholder: LikeItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Dimension ratio string in the form "h,<width/height>:1"
        val ratio = "h," + item.templateWidth * 1f / item.templateHeight + ":1"
        viewholder.bind(item.coverUrl ?: "", -1L, false, -1, ratio,)
        // The record is stored as the tag because onItemClick reads it back from the clicked view.
        viewholder.itemView.tag = item
        viewholder.itemView.setOnClickListener {
            onItemClick(it)
        }
        if (showTip){
            viewholder.setDeleteClickListener {
                val confirmText = if (V5PublicIDHelper.isNavigationEnabled()){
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
                // The record is removed only through the dialog's cancel listener, and the dialog
                // appears only when a fragmentManager was passed in.
                dialog.setCancelListener {
                    removeTemplate(item)
                }
                fragmentManager?.let { fm ->
                    dialog.show(fm, "ExitCutEditDialogFragment")
                }

            }
        }
    }

    override fun getDataSize(): Int {
        // For example, 10 records with maxCount 6 show 6 rows, and the default Int.MAX_VALUE shows
        // them all.
        return min(super.getDataSize(), maxCount)
    }

    fun removeTemplate(template: TemplateUseRecord?){
        if (template == null){
            return
        }
        // A null record does nothing; otherwise the listener is told about the record before it
        // leaves items, onCountChanged receives the uncapped list size, and the whole list is
        // redrawn.
        listener?.onTemplateSelected(template)
        items.remove(template)
        onCountChanged?.invoke(items.size)
        notifyDataSetChanged()
    }

    private fun onItemClick(view: View) {
        // The cast relies on the tag set in onBindItemViewHolder, and the event is logged only for
        // sourceType 1 or 2.
        listener?.onRecordAction(view.tag as TemplateUseRecord, editable)
        if (sourceType == 1 || sourceType == 2){
            LogEventHelper.logItemEvent(MinePresenter.constructor.decode(sourceType), zuopin = "zuopin")
        }
    }

}
