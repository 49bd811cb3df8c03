package norvenix

import android.content.Context
import app.camera.util.ContextDelegate
import app.ui.dialog3.ResourceNotSupportDialog

/**
 * 资源对话框事件处理器
 * 处理资源不支持时的下载和关闭操作
 */
internal class MenuActionListener(
    private val context: Context,
    private val menu: SpiralMenuView
) : ResourceNotSupportDialog.ResourceDialogListener {
    override fun onDownload() {
        ContextDelegate.openAppPage(context, "com.normetra.cameraorpcts")
        // The menu closes after the app page is opened. If closeMenu is null, nothing closes.
        menu.closeMenu?.invoke()
    }

    override fun onDismiss() {

        menu.closeMenu?.invoke()
    }
}
