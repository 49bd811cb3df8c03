/*
 * Downloads one pending file into a working path, checks it and moves it to its final place,
 * tracking progress in an atomic state. run makes up to three attempts five seconds apart and
 * switches between http and https depending on how the last attempt failed. It stops early once
 * state holds 16. Afterwards it logs an FD event, compares the file's digest with downloadMd5,
 * renames the file and removes itself from ReportManager's task map under ReportManager.LOCK.
 * updateState turns the final states 64 and 128 into callbacks, and compareTo puts tasks with a
 * higher info.flag first.
 */
package app.stats

import app.adid.helper.DigestUtils
import app.common.util.io.IoUtils
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class DownloadTask(
    val pendingFile: PendingEventFile,
    val callbacks: ConfigDownloadCallback?
) : Comparable<DownloadTask>, Runnable {

    // 1 = initial, 2 = downloading, 16 = stop requested, 64 = completed, 128 = failed
    val state = AtomicInteger(1)
    var forceHttps = false
    var httpsFailed = false

    /**
     * The comparison is reversed: with flags 5 and 2 the task with 5 gets -1, so in ascending
     * order higher flags sort first.
     */
    override fun compareTo(other: DownloadTask): Int {
        val leftPriority = pendingFile.info.flag
        val rightPriority = other.pendingFile.info.flag
        if (leftPriority < rightPriority) {
            return 1
        }
        return if (leftPriority > rightPriority) -1 else 0
    }

    override fun run() {
        val file = pendingFile.file
        // Becomes 1 only after a full read while state is still 2; it is logged as number_l and
        // decides whether the file is verified.
        var downloadState = 0
        var count = 0
        val startTime = SystemClock.elapsedRealtime()
        while (state.get() != 16) {
            updateState(2)
            // Clears a partial file left by an earlier attempt, so the new stream starts empty;
            // otherwise makes sure the parent directories exist.
            if (file.exists()) {
                file.delete()
            } else {
                val parentFile: File? = file.parentFile
                if (parentFile == null) {
                    // With no parent directory nothing is downloaded, and the task logs 0 with
                    // count 0.
                    break
                }
                parentFile.mkdirs()
            }

            // Switch the scheme after cleartext traffic was refused or an https attempt failed
            var url = pendingFile.info.downloadUrl
            val scheme = url.lowercase(Locale.US)
            if (forceHttps && scheme.startsWith("http://")) {
                url = "https://" + url.substring(7)
            } else if (httpsFailed && scheme.startsWith("https://")) {
                httpsFailed = false
                url = "http://" + url.substring(8)
            }

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val httpURLConnection = URL(url).openConnection()
                httpURLConnection.connectTimeout = 10000
                httpURLConnection.readTimeout = 20000
                httpURLConnection.connect()
                inputStream = httpURLConnection.getInputStream()
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream!!.read(buffer)
                    // A stop request ends the copy early, and the check below then leaves
                    // downloadState at 0 because state is 16, not 2.
                    if (read <= 0
                        || state.get() == 16) break
                    outputStream.write(buffer, 0, read)
                }
                downloadState = if (state.get() == 2) 1 else 0
            } catch (e: Exception) {
                val message = e.message
                // A refused cleartext request makes every later attempt use https. An https
                // failure while forceHttps is unset makes the next attempt try http.
                if (message != null && message.contains("Cleartext HTTP traffic") && message.contains("not permitted")) {
                    forceHttps = true
                } else if (!forceHttps && url.startsWith("https://")) {
                    httpsFailed = true
                }
            } finally {
                IoUtils.closeQuietly(inputStream)
                IoUtils.closeOutputQuietly(outputStream)
            }

            if (downloadState != 0) {
                break
            }
            count++
            if (count == 3) {
                updateState(128)
                break
            }
            SystemClock.sleep(5000)
        }

        val fileInfo = pendingFile.info
        val bundle = Bundle()
        bundle.putString("action_s", "FD")
        bundle.putString("name_s", fileInfo.fileName)
        bundle.putInt("number_l", downloadState)
        bundle.putString("id_s", fileInfo.downloadMd5)
        bundle.putInt("count_l", count)
        // Covers all attempts, including the five-second pauses between them.
        bundle.putLong("duration_l", SystemClock.elapsedRealtime() - startTime)
        EventLogger.sendBundle(bundle, true)
        if (downloadState != 0) {
            // Only a successful download is checked; a digest mismatch or a failed rename ends in
            // 128.
            val fileDigest = DigestUtils.hashFile(file)
            val state = if (TextUtils.equals(fileInfo.downloadMd5, fileDigest)) {
                // renameTo replaces the old file in one step; if it fails the old one is kept
                if (file.renameTo(fileInfo.file)) 64 else 128
            } else {
                128
            }
            updateState(state)
        }
        // Removes the working copy; after a successful rename nothing is left at this path.
        file.delete()
        val manager = ReportManager.InstanceHolder.get()
        synchronized(ReportManager.LOCK) { manager.tasks.remove(fileInfo.fileName) }
    }

    fun updateState(newState: Int) {
        // Ignoring repeats means each callback fires once per change into 64 or 128; other states
        // are only stored.
        if (newState == state.get()) {
            return
        }
        state.set(newState)
        when (newState) {
            64 -> {
                val info = pendingFile.info
                info.status = 64
                // Records the path of the final file, not the working copy.
                info.fileFullName = info.file.absolutePath
                callbacks?.onCompleted()
            }
            128 -> {
                pendingFile.info.status = 128
                callbacks?.onFailed()
            }
        }
    }
}
