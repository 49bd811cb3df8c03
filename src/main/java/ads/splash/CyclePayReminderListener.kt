/*
 * Dialog listener that, when the top notice is shown, sets a boolean flag in shared preferences
 * and logs an analytics event; clicks and dismissals do nothing.
 */
package ads.splash

import com.filter.camera.common.pref.CommonSharedPrefs

import app.analytics.event.AnalyticsEvents
import app.camera.ui.TopNoticeDialog
import app.context.core.AppContextHolder

class CyclePayReminderListener : TopNoticeDialog.DialogListener {
    override fun onShow() {
        CommonSharedPrefs.putBoolean(
            "cycle_pay_data_sp_file_name",
            AppContextHolder.getContext(),
            "cycle_pay_data_sp_key",
            true
        )
        // Only the event name is passed; every other argument is null.
        AnalyticsEvents.logEvent("试用到期提醒弹窗展示", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    override fun onClick() {}
    override fun onDismiss(isDismissed: Boolean) {}
}
