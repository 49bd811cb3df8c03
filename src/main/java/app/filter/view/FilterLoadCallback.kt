package app.filter.view

import app.download.core.core.DownloadInfo
import app.filter2.FilterCallbackAdapter
import app.filter2.FilterCache
import util.common.core.files.FileUtils
import java.io.File
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class FilterLoadCallback(val listener: ActionSink?) : FilterCallbackAdapter() {
        public override fun onProgress(progress: Int) {
            val filterInfo = FilterCache.getFilterInfo(selectedIndex())
            if (filterInfo != null) {
                filterInfo.cached = true
                filterInfo.sortOrder = progress
                filterInfo.filterState = 1
                if ((listener != null)) {
                    listener.notifyChanged(filterInfo)
                }
            }
        }

        public override fun onSuccess(configFile: File, filterFile: File) {
            val filterInfo2 = FilterCache.getFilterInfo(selectedIndex())
            if (filterInfo2 != null) {
                try {
                    filterInfo2.cached = false
                    FilterCache.clearLoading(selectedIndex())
                    if (configFile.exists() && filterFile.exists()) {
                        val s: String =
                            FileUtils.readText(configFile, StandardCharsets.UTF_8)
                        val `val` = JSONObject(s)
                        // A protocol above 2 is rejected as an error, so newer config formats
                        // never load.
                        if (`val`.optInt("protocol") > 2) {
                            this.onError()
                        } else {
                            filterInfo2.cached = false
                            filterInfo2.sortOrder = 100
                            filterInfo2.type = `val`.optInt("type")
                            // Default progress of 0.75 stays in place when "percent" is missing or
                            // not an integer.
                            filterInfo2.progress = 0.75f
                            try {
                                var loadPer = `val`.getInt("percent")
                                // An out-of-range percent falls back to 75, so progress is always
                                // within 0 to 1; for example, 40 gives 0.4.
                                if (loadPer < 0 || loadPer > 100) loadPer = 75

                                filterInfo2.progress = loadPer / 100f
                            } catch (e: Exception) {
                            }

                            // The path and state 2 are set only after every field is parsed, so a
                            // parse failure reports an error instead of a half-loaded filter.
                            filterInfo2.filePath = filterFile.absolutePath
                            filterInfo2.filterState = 2
                            if ((listener != null)) {
                                listener.notifyLoaded(filterInfo2)
                            }
                        }
                    } else {
                        this.onError()
                    }
                } catch (e2: Exception) {
                    // Unreadable files or malformed JSON are reported through onError rather than
                    // thrown.
                    this.onError()
                }
            } else {
                this.onError()
            }
        }

        public override fun onError() {
            val filterInfo2 = FilterCache.getFilterInfo(selectedIndex())
            if ((listener != null)) {
                // The filter info may be null here and is passed on as is.
                listener.notifyFailed(filterInfo2)
            }
        }

        public override fun onCancel(task: DownloadInfo) {
            val filterInfo2 = FilterCache.getFilterInfo(selectedIndex())
            if ((listener != null)) {
                listener.notifyFailed(filterInfo2)
            }
        }

        public override fun onStart(task: DownloadInfo) {
            // The start time is recorded before the cache lookup, even when no filter info exists.
            recordStartTime(System.currentTimeMillis())
            val filterInfo2 = FilterCache.getFilterInfo(selectedIndex())
            if (filterInfo2 != null) {
                filterInfo2.cached = true
                // Each new download resets sortOrder to 0, and onProgress then overwrites it with
                // the reported progress.
                filterInfo2.sortOrder = 0
                filterInfo2.filterState = 1
                if ((listener != null)) {
                    listener.notifyChanged(filterInfo2)
                }
            }
        }
    }
