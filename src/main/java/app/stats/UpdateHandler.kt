/*
 * Owns a fixed list of five ExpiringCacheGate tasks and drives them on the given looper through
 * message codes 0 to 5. Construction queues message 0, which does the startup work: deferred
 * scheduling, a reset on version change, an INIT dispatch and a cleanup at most once per 24 hours.
 * Message 1 carries a SyncTrigger to dispatchState, which logs it, resets every task if the
 * trigger is exclusive, then reports each enabled, unsent task that is forced or expired. Messages
 * 2, 3 and 5 pass their payloads to stores, and message 4 starts a network request whose outcome
 * is broadcast and logged.
 */
package app.stats

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import app.adid.AppProcessInfo
import app.adid.helper.TimeGate
import stats.AclCountGate as AclUpdateTask
import app.cache.update.config.DeviceReportGate
import app.settings.store.BroadcastHelper
import app.cloud.sync.ExpiringCacheGate
import app.cloud.sync.SessionCacheStore
import app.http.DataCallback
import app.http.NetworkRequest
import app.http.Result
import app.adid.helper.FileUtils
import java.io.File
import java.util.concurrent.TimeUnit

class UpdateHandler(looper: Looper, private val ctx: Context) : Handler(looper) {

    /**
     * Insertion order is the order in which dispatchState visits the tasks, while reportStats
     * picks tasks out by type.
     */
    private val handlers = ArrayList<ExpiringCacheGate>()

    init {
        handlers.add(AclUpdateTask(ctx))
        handlers.add(PendingDownloadReporter(ctx))
        handlers.add(StoreChecker(ctx))
        handlers.add(DeviceReportGate(ctx))
        handlers.add(DailyStatsJob(ctx))
        // Queued only after the list is filled, so message 0 sees all five tasks; it runs later on
        // the looper's thread, not inside the constructor.
        sendEmptyMessage(0)
    }

    companion object {
        /**
         * Always takes the delayed path of postSync.
         */
        fun delaySync(handler: UpdateHandler, trigger: SyncTrigger) = handler.postSync(trigger, true)
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            0 -> {
                val isMainProcess = SessionCacheStore.isActive()
                if (isMainProcess) {
                    // Only schedule the deferred loaders within the first 15 seconds after start
                    val elapsed = System.currentTimeMillis() - AppProcessInfo.AppContextHolder.startTime()
                    // An elapsed time of zero or less, as after a backward clock change, also
                    // skips the scheduling.
                    if (elapsed in 1L..14_999L) {
                        reportStats(15_000L)
                    }
                }
                val appVer = AppProcessInfo.AppContextHolder.versionCode()
                val prevVer = PrefsStore.getInt(ctx, "samv")
                // Only an upgrade stores the new version, and a negative stored value turns this
                // block off. With prev 0 and app 12 it only stores 12; with prev 10 and app 12 it
                // also resets the config store and every task.
                if (prevVer >= 0 && appVer > prevVer) {
                    PrefsStore.putInt(ctx, "samv", appVer)
                    if (prevVer > 0) {
                        SyncedConfigStore.reset()
                        cancelAll()
                        PrefsStore.putBoolean(ctx, "vld", true)
                    }
                }
                // Runs on every message 0, before the 24-hour check below can return.
                dispatchState(SyncTrigger.INIT)
                val lastCheck = PrefsStore.getLong(ctx, "lcod", 0L)
                val now = System.currentTimeMillis()
                // Returns when the last check is no more than 24 hours old and not in the future.
                // For example, 10 hours ago returns, 25 hours ago continues, and a stored time
                // ahead of now also continues and is overwritten.
                if (now >= lastCheck && (now - lastCheck) <= TimeUnit.HOURS.toMillis(24L)) return
                PrefsStore.putLong(ctx, "lcod", now)
                val activityCount = SyncedConfigStore.count()
                // The threshold is read through readFlag, with 4000 passed as the default.
                if (activityCount > SessionCacheStore.readFlag("uaTEv22", 4000)) {
                    SyncedConfigStore.flush()
                }
                val backupFile = File(ctx.filesDir, "ccf")
                if (backupFile.exists()) FileUtils.deleteFile(backupFile)
            }
            1 -> {
                // A payload that is not a SyncTrigger is ignored.
                val trigger = message.obj as? SyncTrigger ?: return
                dispatchState(trigger)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val attrs = message.obj as HashMap<String, Int>
                SessionCacheStore.recordUsage(attrs)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val usage = message.obj as HashMap<String, Int>
                SessionCacheStore.saveUsage(usage)
            }
            4 -> {
                val ctxRef = ctx
                val dataCallback = object : DataCallback<Int> {
                    override fun onSuccess(result: Result<Int>) {
                        BroadcastHelper.sendResult(ctx, result)
                        // A null result value is logged as 0.
                        EventLogger.logQueued(
                                ExpiringCacheGate.EventHolder(SyncTrigger.MANUAL_CHECK_APP_UPDATE),
                                result.value ?: 0
                        )
                    }
                    override fun onError(e: Exception) {
                        // On error a Result built from -2 is broadcast and -1 is logged.
                        BroadcastHelper.sendResult(ctx, Result(-2))
                        EventLogger.logQueued(
                                ExpiringCacheGate.EventHolder(SyncTrigger.MANUAL_CHECK_APP_UPDATE),
                                -1
                        )
                    }
                }
                val eventHolder = ExpiringCacheGate.EventHolder(SyncTrigger.MANUAL_CHECK_APP_UPDATE)
                NetworkRequest(
                        ctxRef,
                        DeviceReport(ctxRef, DeviceReportGate(ctxRef), eventHolder),
                        DownloadStore(ctxRef, eventHolder)
                ).enqueue(dataCallback)
            }
            5 -> {
                val json = message.obj as String
                SyncedConfigStore.handle(json)
            }
        }
    }

    fun postSync(trigger: SyncTrigger, delayed: Boolean) {
        // Dropping every pending code-1 message means only the newest trigger survives.
        removeMessages(1)
        if (delayed) {
            // Evaluates to 5,000 ms past TimeGate.currentMillis().
            val delay = 15_000L - 10_000L
            val target = TimeGate.currentMillis() + delay
            sendMessageAtTime(obtainMessage(1, trigger), target)
        } else {
            sendMessage(obtainMessage(1, trigger))
        }
    }

    fun dispatchState(trigger: SyncTrigger) {
        val bundle = Bundle()
        bundle.putString("action_s", "C_SY")
        bundle.putString("flag_s", trigger.toString())
        EventLogger.sendBundle(bundle, true)
        // The reset runs before the loop, so the sent check below sees each task's state after the
        // reset.
        if (trigger.exclusive) {
            cancelAll()
        }
        for (handler in handlers) {
            // Disabled or already-sent tasks are skipped even when the trigger has force set.
            if (!handler.isEnabled() || handler.sent) continue
            if (trigger.force || handler.isExpired()) {
                handler.report(ExpiringCacheGate.EventHolder(trigger))
            }
        }
    }

    fun reportStats(baseDelay: Long) {
        val recentLoader = handlers.firstOrNull { it is PendingDownloadReporter } as? ExpiringCacheGate
        if (recentLoader != null) {
            // Suffixing elapsedRealtime gives each call its own schedule name.
            TickHandler.FACTORY.schedule(
                    "CHFA${SystemClock.elapsedRealtime()}",
                    arrayOf(recentLoader),
                    baseDelay,
                    2 * 100L + 2
            )
        }
        // Collects the other three task types, which leaves the AclUpdateTask out of both
        // schedules.
        val remaining = ArrayList<ExpiringCacheGate>()
        for (handler in handlers) {
            if (handler is DeviceReportGate || handler is DailyStatsJob || handler is StoreChecker) {
                remaining.add(handler)
            }
        }
        TickHandler.FACTORY.schedule(
                "CHFF${SystemClock.elapsedRealtime()}",
                remaining.toTypedArray(),
                baseDelay,
                2 * 1000L + 2
        )
    }

    /**
     * Called on a version upgrade and for exclusive triggers.
     */
    fun cancelAll() {
        for (handler in handlers) handler.reset()
    }
}
