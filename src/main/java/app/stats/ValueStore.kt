/*
 * Keeps key/value cache rows in SQLite table a. In each row k is the key, v is a blob read back
 * through CacheEntry.decode, m_n is the module name as encoded by ModuleRecord.encode, ut is an
 * update time and v_c is a counter. Reads return decoded values, module names or a row count, and
 * each write method groups its changes in one transaction that finishTransaction closes.
 * saveEntries and getValue serialize on lock, while incrementCounts, deleteKeys and deleteEntries
 * synchronize on the ValueStore class object. Apart from loadValues, which rethrows, the methods
 * swallow database errors and return an empty, null or zero result.
 */
package app.stats

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ValueStore(val database: SQLiteDatabase) : BaseDao(database) {

    val lock: Lock = ReentrantLock()

    /**
     * Reads only rows that match both the encoded module name and the exact update time; if a key
     * appears twice, the later row overwrites the earlier one in the map.
     */
    fun loadValues(moduleName: String, updateTime: Long): Map<String, String> {
        val values = HashMap<String, String>()
        var cursor: Cursor? = null
        try {
            val args = arrayOf(ModuleRecord.encode(moduleName), updateTime.toString())
            cursor = database.query("a", arrayOf("k", "v"), "m_n=? AND ut=?", args, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val key = cursor.getString(0)
                    values[key] = CacheEntry.decode(cursor.getBlob(1))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            throw e
        } finally {
            closeCursor(cursor)
        }
        return values
    }

    fun queryModuleNames(keys: Set<String>): Set<String> {
        // Adds one placeholder per key, joined by OR; two keys give " k=?  OR  k=? ".
        // keys.toTypedArray supplies the arguments in the same iteration order.
        val stringBuilder = StringBuilder()
        for (key in keys) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" OR ")
            }
            stringBuilder.append(" k=? ")
        }
        // LinkedHashSet drops duplicate module names and keeps the order the rows come back in;
        // names are returned as stored in m_n, without decoding.
        val result = LinkedHashSet<String>()

        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a", arrayOf("m_n"),
                stringBuilder.toString(), keys.toTypedArray(), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (ignored: Exception) {
        } finally {
            cursor?.close()
        }
        return result
    }

    fun incrementCounts(counts: Map<String, Int>?) {
        if (counts == null || counts.isEmpty()) {
            return
        }
        // For each key, reads v_c from the first matching row and writes the sum back to every row
        // with that key; for example, stored 3 plus 2 gives 5. Keys without a row are skipped.
        synchronized(ValueStore::class.java, {
            try {
                database.beginTransaction()
                counts.forEach { entry ->
                    var cursor: Cursor? = null
                    try {
                        cursor = database.query(
                            "a",
                            arrayOf("v_c"),
                            "k=?",
                            arrayOf(entry.key),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor!!.moveToFirst()) {
                            val value = cursor!!.getInt(0)
                            val contentValues = ContentValues()
                            contentValues.put("v_c", value + entry.value)
                            database.update("a", contentValues, "k=?", arrayOf(entry.key))
                        }
                    } catch (e: java.lang.Exception) {
                        // Rethrowing skips setTransactionSuccessful, so one failing key leaves the
                        // whole batch unmarked; the outer catch then swallows the error.
                        throw e
                    } finally {
                        closeCursor(cursor)
                    }
                }
                database.setTransactionSuccessful()
            } catch (e: java.lang.Exception) {
            } finally {
                finishTransaction()
            }
        })
    }

    /**
     * Holds both the object monitor and lock. Returns the first row for the key whatever its
     * module, or null when there is no row or the query fails.
     */
    @Synchronized
    fun getValue(key: String): String? {
        lock.lock()
        var cursor: Cursor? = null
        try {
            cursor = database.query("a", arrayOf("v"), "k=?", arrayOf(key), null, null, null)
            return if (cursor == null || !cursor.moveToFirst()) {
                null
            } else CacheEntry.decode(cursor.getBlob(0))
        } catch (e: Exception) {
        } finally {
            closeCursor(cursor)
            lock.unlock()
        }
        return null
    }

    fun saveEntries(entries: List<CacheEntry>) {
        if (entries.isEmpty()) {
            return
        }
        lock.lock()
        try {
            database.beginTransaction()
            // Upserts each entry by key and module: inserts when nothing is stored, skips when the
            // stored value is equal, and updates otherwise. A failed lookup also returns null and
            // so leads to an insert.
            entries.forEach { entry ->
                val storedValue = getStoredValue(entry.moduleName, entry.key)
                if (storedValue == null) {
                    database.insert("a", null, entry.toContentValues())
                } else {
                    if (TextUtils.equals(entry.value, storedValue)) {
                        return@forEach
                    }
                    val args = arrayOf(entry.key, ModuleRecord.encode(entry.moduleName))
                    database.update("a", entry.toContentValues(), "k=? AND m_n=?", args)
                }
            }
            // Reached only when every entry went through; any exception skips it before
            // finishTransaction runs.
            database.setTransactionSuccessful()
        } catch (ignored: Exception) {
        } finally {
            finishTransaction()
            lock.unlock()
        }
    }

    fun deleteKeys(keys: Set<String>) {
        if (keys.isEmpty()) {
            return
        }
        synchronized(ValueStore::class.java, {
            try {
                database.beginTransaction()
                // Deletes every row with the key, whatever its module.
                keys.forEach { database.delete("a", "k=? ", arrayOf(it)) }
                database.setTransactionSuccessful()
            } catch (ignored: java.lang.Exception) {
            } finally {
                finishTransaction()
            }
        })
    }

    /**
     * Matches key and encoded module together; returns null both when there is no row and when the
     * query throws.
     */
    fun getStoredValue(moduleName: String, key: String): String? {
        var cursor: Cursor? = null
        try {
            val args = arrayOf(key, ModuleRecord.encode(moduleName))
            cursor = database.query(
                "a",
                arrayOf("v"),
                "k=? AND m_n=?",
                args,
                null,
                null,
                null
            )
            return if (cursor != null && cursor!!.moveToFirst()) {
                CacheEntry.decode(cursor!!.getBlob(0))
            } else null
        } catch (e: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return null
    }

    fun deleteEntries(entries: List<CacheEntry>?) {
        if (entries == null || entries.isEmpty()) {
            return
        }
        synchronized(ValueStore::class.java, {
            try {
                database.beginTransaction()
                entries.forEach {
                    val args = arrayOf(it.key, ModuleRecord.encode(it.moduleName))
                    // Removes only the row for the entry's own module, unlike deleteKeys.
                    database.delete("a", "k=? AND m_n=?", args)
                }
                database.setTransactionSuccessful()
            } catch (ex: java.lang.Exception) {
            } finally {
                finishTransaction()
            }
        })
    }

    /**
     * Counts every row in table a; an empty table or a failed query gives 0.
     */
    fun count(): Int {
        var count = 0
        var cursor: Cursor? = null
        try {
            cursor = database.query("a", arrayOf("k"), null, null, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.count
            }
        } catch (ignored: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return count
    }

}
