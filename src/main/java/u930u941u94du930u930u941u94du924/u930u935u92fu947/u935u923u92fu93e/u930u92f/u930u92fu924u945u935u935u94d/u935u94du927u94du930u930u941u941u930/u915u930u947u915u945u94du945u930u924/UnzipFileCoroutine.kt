/*
 * Extracts a zip archive on the IO dispatcher into a folder beside it named after the archive, and
 * clears that folder's files first. Once extraction ends, the callbacks run in the caller's
 * context: onSuccess gets the folder path only if a config.json sits at its top level, and
 * onFailure runs otherwise. If any exception escapes, the archive is deleted and onFailure runs.
 * The ZipFile is closed in every case.
 */
package u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u92fu924u945u935u935u94d.u935u94du927u94du930u930u941u941u930.u915u930u947u915u945u94du945u930u924

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unZipFile(
    zipPath: String,
    onSuccess: ((String) -> Unit)?,
    onFailure: (() -> Unit)?,
    deleteZipAfterUnzip: Boolean,
) {
    var zipFile: ZipFile? = null
    try {
        val configFile = withContext(Dispatchers.IO) {
            val file = File(zipPath)
            // The name is cut at its first dot, so "/data/pack.v2.zip" becomes "/data/pack".
            val targetDir = file.parent?.plus(File.separator) + file.name.substringBefore(".")
            File(targetDir).let {
                if (!it.exists()) {
                    it.mkdirs()
                } else {
                    // Only direct children are removed, because File.delete leaves non-empty
                    // subfolders in place.
                    it.listFiles()?.forEach { child ->
                        child.delete()
                    }
                }
            }
            // The trailing separator stops a sibling such as "/data/pack2" from passing the prefix
            // check below.
            val basePath = File(targetDir).canonicalPath + File.separator
            zipFile = ZipFile(file)
            val zipEntries = zipFile?.entries()
            while (zipEntries?.hasMoreElements() == true) {
                val entry = zipEntries.nextElement()
                // Directory entries are skipped, since each file's parent folders are created on
                // demand.
                if (!entry.name.startsWith("../") && !entry.isDirectory) {
                    val targetFile = File(File(targetDir), entry.name)
                    // The canonical check runs before any folder or file is created. createNewFile
                    // returns false for an existing file, so the first of any duplicate entry
                    // names wins.
                    val newFile = targetFile.canonicalPath.startsWith(basePath) &&
                        targetFile.parentFile?.let { it.isDirectory || it.mkdirs() } != false &&
                        targetFile.createNewFile()
                    if (newFile) {
                        var inputStream: BufferedInputStream? = null
                        var outputStream: BufferedOutputStream? = null
                        try {
                            inputStream = zipFile?.getInputStream(entry)?.buffered()
                            outputStream = BufferedOutputStream(FileOutputStream(targetFile), 8192)
                            val buffer = ByteArray((1024 * 1024)) // 1MB 缓冲区
                            var count: Int
                            // Copying stops when read returns -1.
                            while (inputStream?.read(buffer).also { count = it ?: 0 } != -1) {
                                outputStream.write(buffer, 0, count)
                            }
                        } catch (e: Exception) {
                            // a failed entry does not stop the extraction of the others
                            targetFile.delete()
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                        }
                    }
                }
            }
            if (deleteZipAfterUnzip) {
                file.delete()
            }
            File("${targetDir}${File.separator}config.json")
        }
        if (configFile.exists()) {
            onSuccess?.invoke(
                configFile.parent ?: ""
            )
        } else {
            onFailure?.invoke()
        }
    } catch (t: Exception) {
        // A failure deletes the archive even when deleteZipAfterUnzip is false.
        val file = File(zipPath)
        if (file.exists()) {
            file.delete()
        }
        onFailure?.invoke()
    } finally {
        try {
            // Errors while closing are swallowed, so they never replace the callback result.
            zipFile?.close()
        } catch (e: Exception) {
        }
    }
}
