package norvenix

import android.content.Context
import app.ui.dialog3.ResourceNotSupportDialog
import app.camera.util.ContextDelegate

class AcoClosure5(
    private val context: Context,
    private val menu: FrameMenuView,
) : ResourceNotSupportDialog.ResourceDialogListener {
    override fun onConfirm() {
        // The menu closes after opening the store, and also on dismiss.
        ContextDelegate.openAppStore(context, "com.example.partnerapp")
        menu.closeMenu?.invoke()
    }

    override fun onDismiss() {
        menu.closeMenu?.invoke()
    }
}
