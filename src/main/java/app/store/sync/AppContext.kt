package app.store.sync

import android.content.Context
import android.os.Bundle
import app.net.info.AppContextHolder as AppState
import common.adid.base.ReportEnvironment as ReportContext

/**
 * The application as the experiment bookkeeping (app.stats.ExperimentManager) sees it: its
 * context, whether the privacy agreement lets the full start-up run, and the analytics channels.
 */
object AppContext {

    @JvmStatic
    val context: Context
        get() = ReportContext.getContext()

    @JvmStatic
    fun isAppReady(): Boolean = AppState.isAppReady()

    /** Sends the event to the analytics log channel of the given name. */
    @JvmStatic
    fun sendEvent(channel: String, eventId: Int, params: Bundle) {
        ReportContext.sendEvent(channel, eventId, params)
    }
}
