/*
 * Listener for the resource-not-supported dialog. Confirm opens the market returned by
 * getDefaultMarket. Both confirm and close then invoke the menu's closeMenu callback, if one is
 * set.
 */
package norvenix

import android.content.Context
import app.photo.complete.core.service.market.AppMarket
import app.ui.dialog3.ResourceNotSupportDialog

/**
 * 资源对话框事件处理器
 * 处理资源不支持时的下载和关闭操作
 */
internal class MenuActionListener(
    private val context: Context,
    private val menu: SpiralMenuView
) : ResourceNotSupportDialog.ResourceDialogListener {
    override fun onConfirm() {
        AppMarket.INSTANCE.openMarket(context, AppMarket.INSTANCE.getDefaultMarket(context))
        menu.closeMenu?.invoke()
    }

    override fun onClose() {

        menu.closeMenu?.invoke()
    }
}
