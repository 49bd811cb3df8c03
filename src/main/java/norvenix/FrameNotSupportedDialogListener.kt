/*
 * Handles the unsupported-resource dialog: confirming opens the default app market, and both
 * confirm and close invoke the menu's optional closeMenu callback.
 */
package norvenix

import android.content.Context
import app.ui.dialog3.ResourceNotSupportDialog
import app.photo.complete.core.service.market.AppMarket

class FrameNotSupportedDialogListener(
    private val context: Context,
    private val menu: FrameMenuView,
) : ResourceNotSupportDialog.ResourceDialogListener {
    override fun onConfirm() {
        AppMarket.INSTANCE.openMarket(context, AppMarket.INSTANCE.getDefaultMarket(context))
        menu.closeMenu?.invoke()
    }

    override fun onClose() {
        menu.closeMenu?.invoke()
    }
}
