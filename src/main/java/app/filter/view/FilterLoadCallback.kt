/*
 * Tracks one filter's download, identified by the adapter's filterId, by updating that filter's
 * entry in FilterCache and passing it to the optional ActionSink. Start and progress events mark
 * the entry cached with state 1 and call onSelect. When both files exist, the config JSON is
 * parsed and the entry gets a type, percent, path and state 2 before onApply. Failure and stop
 * events call onRemove.
 */
package app.filter.view

import com.liulishuo.filedownloader.BaseDownloadTask
import app.filter2.FilterCallbackAdapter
import app.filter2.FilterCache
import java.io.File
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class FilterLoadCallback(val listener: ActionSink?) : FilterCallbackAdapter() {
        public override fun onProgress(progress: Int) {
            val filterInfo = FilterCache.INSTANCE.getFilterById(filterId)
            if (filterInfo != null) {
                filterInfo.cached = true
                // sortOrder holds download progress here; onStarted resets it to 0 and a
                // successful onFilesReady sets 100.
                filterInfo.sortOrder = progress
                filterInfo.filterState = 1
                if ((listener != null)) {
                    listener.onSelect(filterInfo)
                }
            }
        }

        public override fun onFilesReady(configFile: File, filterFile: File) {
            val filterInfo2 = FilterCache.INSTANCE.getFilterById(filterId)
            if (filterInfo2 != null) {
                try {
                    filterInfo2.cached = false
                    if (configFile.exists() && filterFile.exists()) {
                        val s: String =
                            configFile.readText(StandardCharsets.UTF_8)
                        val `val` = JSONObject(s)
                        // Protocols above 2 are rejected; a missing key reads as 0 through optInt
                        // and is accepted.
                        if (`val`.optInt("protocol") > 2) {
                            this.onFailure()
                        } else {
                            filterInfo2.cached = false
                            filterInfo2.sortOrder = 100
                            filterInfo2.type = `val`.optInt("type")
                            // This default stays when "percent" is absent or not an int, because
                            // getInt throws and the catch below swallows it.
                            filterInfo2.percent = 0.75f
                            try {
                                var loadPer = `val`.getInt("percent")
                                // Values outside 0..100 fall back to 75, so 150 becomes 0.75 while
                                // 40 becomes 0.4.
                                if (loadPer < 0 || loadPer > 100) loadPer = 75

                                filterInfo2.percent = loadPer / 100f
                            } catch (e: Exception) {
                            }

                            filterInfo2.onLineFilterPath = filterFile.absolutePath
                            filterInfo2.filterState = 2
                            if ((listener != null)) {
                                listener.onApply(filterInfo2)
                            }
                        }
                    } else {
                        this.onFailure()
                    }
                } catch (e2: Exception) {
                    this.onFailure()
                } finally {
                    // Runs whatever the outcome once the entry was found, and after any onFailure
                    // call above, so onFailure can still look the entry up.
                    FilterCache.INSTANCE.removeFilterById(filterId)
                }
            } else {
                this.onFailure()
            }
        }

        public override fun onFailure() {
            val filterInfo2 = FilterCache.INSTANCE.getFilterById(filterId)
            if ((listener != null)) {
                // The entry may be null here, for example when onFilesReady found no entry, and
                // that null is passed to onRemove as is.
                listener.onRemove(filterInfo2)
            }
        }

        public override fun onStopped(task: BaseDownloadTask) {
            val filterInfo2 = FilterCache.INSTANCE.getFilterById(filterId)
            if ((listener != null)) {
                listener.onRemove(filterInfo2)
            }
        }

        public override fun onStarted(task: BaseDownloadTask) {
            setStartTime(System.currentTimeMillis())
            val filterInfo2 = FilterCache.INSTANCE.getFilterById(filterId)
            if (filterInfo2 != null) {
                filterInfo2.cached = true
                filterInfo2.sortOrder = 0
                filterInfo2.filterState = 1
                if ((listener != null)) {
                    listener.onSelect(filterInfo2)
                }
            }
        }
    }
