/*
 * Keeps a shared set of experiment items and moves each one between started and finished states,
 * reporting every change as an analytics event. Items come from
 * SyncedConfigStore.fetchExperiments(): registerReceiver seeds the set and mergeExperiments
 * reconciles it. Changes travel as broadcasts limited to this package, and ExperimentReceiver
 * turns them back into startExperiment, reloadExperiments or flag-clearing calls. Each reader
 * copies the set under its lock, but the copies hold the stored objects, so flags changed on a
 * copy show up in the set. registerReceiver must run before the begin and finish broadcasts can
 * have any effect.
 */
package app.stats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.stats.ReportKey as ExperimentItem
import app.store.sync.AppContext
import app.store.sync.prefs.SdkHookRegistry as ConfigHub
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object ExperimentManager {
    /**
     * The shared store of known experiments. Every read and write synchronizes on this set, and
     * mergeExperiments replaces its whole content.
     */
    @JvmStatic
    internal val experiments = hashSetOf<ExperimentItem>()

    /**
     * This is not a pure getter, because buildActiveJson finishes any active item that is running
     * before it builds the JSON.
     */
    @JvmStatic
    fun getActiveJson(): String? {
        return buildActiveJson()
    }

    /**
     * Returns true only when some item in the snapshot lists the key and reports itself running.
     */
    @JvmStatic
    fun isRunningFor(key: String): Boolean {
        val temp = HashSet<ExperimentItem>()
        synchronized(experiments) {
            temp.addAll(experiments)
        }
        val item = temp.firstOrNull { it.keys.contains(key) && it.isRunning }
        return item != null
    }

    /**
     * If any id is null, the call returns with no state change and no event.
     */
    @JvmStatic
    internal fun startExperiment(fid: String?, lid: String?, vid: String?) {
        if (fid == null || lid == null || vid == null) {
            return
        }


        val temp = HashSet<ExperimentItem>()
        synchronized(experiments) {
            temp.addAll(experiments)
        }
        // Only an inactive item matches, so a repeated start for the same ids changes no flags,
        // but the begin event below is still reported when the app is ready.
        val item = temp.firstOrNull { !it.active && it.fid == fid && it.lid == lid && it.vid == vid }
        item?.apply {
            pending = false
            active = true
        }

        if (AppContext.isAppReady()) {
            // This is computed after the flags above are set, so it includes the item just
            // started.
            val actived = temp.filter { it.active && !it.pending }
            GlobalScope.launch(CloudConstants.main()) {
                val expList = withContext(CloudConstants.stats()) {
                    SyncedConfigStore.fetchExperiments()
                }
                // Keeps the active fetched copies that equal an item started here and not pending,
                // and hands each of them to ServiceHolder.describe on the main dispatcher.
                val list = expList.filter { it.active }.intersect(actived)
                list.forEach {
                    ServiceHolder.describe(it)
                }
            }
            reportEvent(fid, lid, vid, "begin")
        }
    }

    /**
     * 重新加载实验数据
     */
    @JvmStatic
    internal fun reloadExperiments() {
        if (AppContext.isAppReady()) {
            return
        }

        // The fetch runs on the stats dispatcher, and the merge resumes on the main one.
        GlobalScope.launch(CloudConstants.main()) {
            val expList = withContext(CloudConstants.stats()) {
                SyncedConfigStore.fetchExperiments()
            }

            mergeExperiments(expList)
        }
    }

    /**
     * Reconciles the stored set with a fetched list and writes the merged result both into
     * experiments and back into the caller's list. Example: stored {A, B} and fetched [B2, C],
     * where B2 equals B. A is dropped, and B takes B2's timestamp and keys. C is new and, if its
     * state is 1, becomes active with a begin event. The set and the list both end as {B, C}, and
     * the change sends the reload broadcast and finishes B if it was active.
     */
    @JvmStatic
    fun mergeExperiments(experimentList: ArrayList<ExperimentItem>) {
        val tseh = HashSet<ExperimentItem>()
        val tmpSet = HashSet<ExperimentItem>()

        synchronized(experiments) {
            tseh.addAll(experiments)
            tmpSet.addAll(experiments)
        }

        // A difference in size counts as a change even when every item matches.
        var dataChanged = tmpSet.size != experimentList.size
        // 取相同的部分
        val repeatList = tmpSet intersect experimentList
        val activeRepeat = repeatList.filter {
            return@filter it.active
        }

        // After this, tmpSet holds only stored items that are also in the fetched list, so indexOf
        // below always finds the fetched copy; stored items the server no longer lists are dropped.
        var experimentChanged = tmpSet.retainAll(repeatList)
        experimentChanged = experimentChanged || dataChanged
        tmpSet.forEach { item ->
            val src = experimentList[experimentList.indexOf(item)]
            var changed = false
            if (item.timestamp != src.timestamp) {
                changed = true
                item.timestamp = src.timestamp
            }
            if (item.keys != src.keys) {
                changed = true
                item.keys = src.keys
            }
            experimentChanged = experimentChanged || changed
        }

        // 移除重复实验数据
        experimentList.removeAll(tmpSet)
        // Only items that were not stored remain here, so begin is reported only for new items in
        // state 1.
        for (item in experimentList) {
            if (item.state == 1) {
                item.active = true
                reportEvent(item.fid, item.lid, item.vid, "begin")
            }
        }
        experimentChanged = tmpSet.addAll(experimentList) || experimentChanged
        experimentList.clear()
        experimentList.addAll(tmpSet)

        // When hasItems holds for the merged list, every item in it is marked pending, including
        // those just activated.
        if (SyncedConfigStore.hasItems(experimentList)) {
            experimentList.forEach {
                it.pending = true
            }
        }

        if (experimentChanged) {
            val intent = Intent("act_exper_data_reload")
            intent.setPackage(AppContext.context.packageName)
            try {
                AppContext.context.sendBroadcast(intent)
            } catch (e: Throwable) {
            }
            // These are the items that were stored before and survived the merge. The active ones
            // are finished, while newly added items are not in tseh and stay as they are.
            val finishedList = tseh intersect tmpSet
            finishedList.filter {
                return@filter it.active
            }.forEach {
                finishExperiment(it)
            }
        }

        // The set is written last, after all flag changes, so readers see only the finished merge.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(tmpSet)
        }
    }

    /**
     * Returns null when no item qualifies, and otherwise a JSON array such as
     * [{"fid":"f1","lid":"l1","vid":"v1"}].
     */
    @JvmStatic
    internal fun buildActiveJson(): String? {
        val actives = arrayListOf<ExperimentItem>()
        val tempList = arrayListOf<ExperimentItem>()
        val temp = HashSet<ExperimentItem>()

        synchronized(experiments) {
            temp.addAll(experiments)
        }

        for (item in temp) {
            if (item.active && item.isRunning) {
                tempList.add(item)
            }
        }
        // Finishing clears active, so these running items fail the active check in the next loop
        // and never appear in the output.
        for (item in tempList) {
            finishExperiment(item)
        }

        for (item in temp) {
            if (item.active && !item.isRunning) {
                actives.add(item)
            }
        }

        if (actives.isEmpty()) {
            return null
        }

        val array = JSONArray()
        for (it in actives) {
            val activeObject = JSONObject()
            activeObject.put("fid", it.fid)
            activeObject.put("lid", it.lid)
            activeObject.put("vid", it.vid)
            array.put(activeObject)
        }

        return array.toString()
    }

    /**
     * Only announces the start. Pending is cleared here, while active is set later, when
     * ExperimentReceiver gets the broadcast and calls startExperiment.
     */
    @JvmStatic
    internal fun beginByKey(key: String) {

        val tempList = arrayListOf<ExperimentItem>()
        val temp = HashSet<ExperimentItem>()

        synchronized(experiments) {
            temp.addAll(experiments)
        }

        for (item in temp) {
            if (!item.active && item.keys.contains(key) && !item.isRunning) {
                tempList.add(item)
            }
        }

        tempList.forEach { it.pending = false }
        for (item in tempList) {
            val intent = Intent("action_experiment_begin")
            // Setting the package limits the broadcast to this app, and a failed send is ignored.
            intent.setPackage(AppContext.context.packageName)
            intent.putExtra("ext_fid", item.fid)
            intent.putExtra("ext_lid", item.lid)
            intent.putExtra("ext_vid", item.vid)
            try {
                AppContext.context.sendBroadcast(intent)
            } catch (e: Throwable) {
            }
        }


    }

    @JvmStatic
    internal fun registerReceiver() {
        val context = AppContext.context
        val receiver = ExperimentReceiver()
        val intentFilter = IntentFilter("action_experiment_begin")
        intentFilter.addAction("act_exper_data_reload")
        intentFilter.addAction("action_experiment_finish")
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }

        // Each request from the hub runs buildActiveJson, together with its side effect of
        // finishing running items.
        ConfigHub.setIdProvider { getActiveJson() }

        GlobalScope.launch(CloudConstants.main()) {
            // Added under the same lock that every other access to experiments uses.
            val fetched = SyncedConfigStore.fetchExperiments()
            // addAll keeps the items already stored, so an equal item already in the set is not
            // replaced by the fetched copy.
            synchronized(experiments) {
                experiments.addAll(fetched)
            }
        }
    }

    /**
     * Clears both flags, reports finish, and broadcasts so that ExperimentReceiver can remove the
     * item's config keys.
     */
    @JvmStatic
    internal fun finishExperiment(item: ExperimentItem) {
        item.active = false
        item.pending = false
        reportEvent(item.fid, item.lid, item.vid, "finish")
        val intent = Intent("action_experiment_finish")
        intent.setPackage(AppContext.context.packageName)
        intent.putExtra("ext_fid", item.fid)
        intent.putExtra("ext_lid", item.lid)
        intent.putExtra("ext_vid", item.vid)
        try {
            AppContext.context.sendBroadcast(intent)
        } catch (e: Throwable) {

        }
    }

    @JvmStatic
    fun reportEvent(fid: String, lid: String, vid: String, action: String) {
        val bundle = Bundle().apply {
            putString("action_s", action)
            putString("fid_s", fid)
            putString("lid_s", lid)
            putString("vid_s", vid)
        }
        // The bundle carries the action and the three ids under keys ending in _s.
        AppContext.sendEvent(EventLogger.EVENT_KEY, 84017269, bundle)
    }

    internal class ExperimentReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }

            // Missing extras reach startExperiment as null, and it returns at once.
            if ("action_experiment_begin" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")
                startExperiment(fid, lid, vid)
            } else if ("act_exper_data_reload" == intent.action) {
                reloadExperiments()
            } else if ("action_experiment_finish" == intent.action) {
                val fid = intent.getStringExtra("ext_fid")
                val lid = intent.getStringExtra("ext_lid")
                val vid = intent.getStringExtra("ext_vid")

                // 已存在的实验
                val oldSets = HashSet<ExperimentItem>()
                synchronized(experiments) {
                    oldSets.addAll(experiments)
                }

                // The match uses all three ids and ignores the flags, so an item that is already
                // finished is matched again.
                val item = oldSets.firstOrNull { it.fid == fid && it.lid == lid && it.vid == vid }
                item?.apply {
                    pending = false
                    active = false
                    // The item's keys are removed from CloudConfig even when the app is not ready.
                    CloudConfig.removeKeys(keys)
                }

                // ServiceHolder.removed is called only when the app is ready, and it runs on the
                // main dispatcher.
                if (item != null && AppContext.isAppReady()) {
                    GlobalScope.launch(CloudConstants.main()) {
                        ServiceHolder.removed(item)
                    }
                }
            }
        }
    }
}
