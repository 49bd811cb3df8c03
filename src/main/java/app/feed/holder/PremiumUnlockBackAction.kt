package app.feed.holder

import app.analytics.event.AnalyticsEvents
import app.ui.dialog.BaseBottomDialog

// Logs the back tap on the premium unlock dialog, then closes the dialog.
class PremiumUnlockBackAction : BaseBottomDialog.DismissCallback {
    override fun onDismiss() {
        // The edit id and source are read from the current session and are sent as null when no
        // session is active.
        AnalyticsEvents.logEvent("premium_unlock_dialog", "cutout_edit_page", "back", FontUtils.currentSession()?.editId, null, null, null, null, null, FontUtils.currentSession()?.source, null, null, null, null, "watermark", null, null)
        FontUtils.dialog.dismiss()
    }
}
