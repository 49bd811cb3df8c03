/*
 * Keeps a per-name wrapper around Android SharedPreferences that holds written values in memory
 * until they reach storage, so reads see them at once. An editor collects changes; apply() or
 * commit() copies them into a counted cache, and apply() then flushes them on one background
 * thread. Reads check the cache first and fall back to the stored preferences unless a cleared
 * editor was applied, which makes the cache the only source until that write is committed. Removed
 * keys are kept in the cache with the outer instance as a marker value, since the concurrent map
 * can't hold null.
 */
package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.util.StringDecoder;

public class CachedPreferences implements SharedPreferences {

    private static final Executor executor; // Executor for the background writes of apply()
    private static final HashMap<String, WeakReference<SharedPreferences>> instances; // A map of all instances of this class

    static {
        // The single thread runs apply() tasks one at a time in submission order, so flushes of
        // the same key never overlap.
        executor = Executors.newSingleThreadExecutor();
        instances = new HashMap<>(5);
    }

    // Get an instance opened with Context.MODE_PRIVATE
    public static SharedPreferences getDefault(Context context, String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    // Get a instance of this class by its name,
    // keeping only a single instance for each name.
    // Way to implement the singleton pattern for each prefs name
    public static SharedPreferences getInstance(Context context, String name, int mode) {

        if (context == null || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringDecoder.decode(
                    "Bg9NBgUAGFwxPRMPXzAfBARaMB5BCVY7GQQSTXURQQRYOAhBCVg7TQ8FTXUPBEpXIAEN"
            ));
        }

        // Avoid the unwanted leaks!
        Context ctx = context.getApplicationContext();
        if (ctx != null) {
            context = ctx;
        }

        SharedPreferences instance = null;

        // Locking the map means two threads asking for the same name get the same instance. Once
        // no caller holds it, the weak reference lets it be collected, and a later call builds a
        // new one.
        synchronized (instances) {
            WeakReference<SharedPreferences> ref = instances.get(name);

            if (ref != null) {
                instance = ref.get();
            }

            if (instance == null) {
                instance = new CachedPreferences(context, name, mode);

                instances.put(name, new WeakReference<>(instance));
            }
        }

        return instance;
    }

    private final Context context;
    private final SharedPreferences prefs;
    private final String name;

    // Map for all the pending entries
    // Values are never null, if so, it is a CachedPreference instance.
    private final ConcurrentHashMap<String, CacheEntry> entries;

    // Set after a cleared editor is applied to the cache; while set,
    // reads don't fall back to the stored SharedPreferences instance.
    private final AtomicBoolean committing;
    private final Object lock;

    /**
     * Like getInstance, this swaps in the application context when one exists, so the instance
     * doesn't keep an activity alive.
     */
    private CachedPreferences(Context context, String name, int mode) {
        Context ctx = context.getApplicationContext();

        if (ctx != null) {
            context = ctx;
        }

        this.committing = new AtomicBoolean(false);
        this.entries = new ConcurrentHashMap<>(10);
        this.lock = new Object();
        this.context = context;
        this.name = name;
        this.prefs = context.getSharedPreferences(name, mode);
    }

    @Override
    public boolean contains(String key) {

        // Note: Removed keys can't be stored with a null value because
        // ConcurrentHashMap throws an exception. Thus the solution
        // is use a CachedPreferences instance as a value for such keys.

        boolean c = entries.containsKey(key);

        if (c && getValue(key) == this) { // That key was removed, by calling remove()
            return false;
        }

        // While committing, the stored preferences count as cleared, so only cached keys are
        // reported.
        return committing.get() ? c : (c || prefs.contains(key));
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        // Pending values are put after the stored ones, so they win: stored {a=1} with pending
        // {a=2, b=marker} gives {a=2, b=marker}, and the next line drops b.
        Map<String, Object> all = committing.get() ? pendingValues()
                : new ConcurrentHashMap<String, Object>(this.prefs.getAll()) {{
            putAll(pendingValues());
        }};
        all.values().removeAll(Collections.singleton(this));
        return all;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        // getCached returns null only when reads may fall back and the key is not cached; a
        // removal marker yields the boxed default instead.
        Boolean cached = getCached(key, defValue);

        return cached != null ? cached
                : this.prefs.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float cached = getCached(key, defValue);

        return cached != null ? cached
                : this.prefs.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer cached = getCached(key, defValue);

        return cached != null ? cached
                : this.prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long cached = getCached(key, defValue);

        return cached != null ? cached
                : this.prefs.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String cached = getCached(key, defValue);

        // defValue may be null here, so a null from getCached can't tell "not cached" from a
        // default. The stored value is read only when not committing and the key isn't marked
        // removed.
        return cached == null && !committing.get() && getValue(key) != this
                ? this.prefs.getString(key, defValue)
                : cached;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> cached = getCached(key, defValues);

        return cached == null && !committing.get() && getValue(key) != this
                ? this.prefs.getStringSet(key, defValues)
                : cached;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Returns a snapshot of key to cached value, markers included, under the same monitor as
     * addEntry and removeFor.
     */
    private synchronized Map<String, Object> pendingValues() {
        ConcurrentHashMap<String, Object> copy = new ConcurrentHashMap<>(entries.size());

        for (Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().value);
        }

        return copy;
    }

    @SuppressWarnings("unchecked")
    private <T> T getCached(String key, T defValue) {
        Object cached = getValue(key);

        // This matches when the cached value is this instance, the removal marker.
        if (equals(cached)) {
            return defValue;
        }

        // While committing, a missing key yields the default rather than null, which stops the
        // getters from reading the stored preferences.
        return committing.get() ? (cached != null ? (T) cached : defValue) : (T) cached;
    }

    // For adding a pending entry.
    private synchronized void addEntry(String key, Object value) {
        // Each pending write adds one to the count, and the newest value replaces the old: two
        // applies of key a give count 2 holding the second value.
        if (entries.containsKey(key)) {
            entries.put(key, new CacheEntry(
                    (entries.get(key).count += 1),
                    value
            ));
        } else {
            entries.put(key, new CacheEntry(1, value));
        }
    }

    private synchronized Object getValue(String key) {
        if (entries.containsKey(key)) {
            CacheEntry entry = entries.get(key);

            return entry != null ? entry.value : null;
        }

        return null;
    }

    // Removes all pending entries.
    // Used when a cleared editor is applied to the cache
    private synchronized void clearAll() {
        if (!entries.isEmpty()) {
            entries.clear();
        }
    }

    // For removing a pending entry, and that too after committing it.
    private synchronized void removeFor(String key) {
        // With count 2, one flush drops it to 1 and keeps the value; the next flush removes the
        // entry.
        if (entries.containsKey(key)) {
            if (entries.get(key).count <= 1) {
                entries.remove(key);
            } else {
                CacheEntry entry = entries.get(key);

                entries.put(key, new CacheEntry(
                        --entry.count,
                        entry.value
                ));
            }
        }
    }

    /**
     * Holds the latest pending value for one key and how many writes of it are still waiting to be
     * flushed.
     */
    private static class CacheEntry {
        // Number of pending writes for this key; the entry is only dropped
        // from the cache once the last of them has been written.
        int count = 0;
        Object value;

        CacheEntry(int count, Object value) {
            this.count = count;
            this.value = value;
        }
    }

    /**
     * Records changes in a local map and mirrors each onto the stored preferences' own editor, so
     * a later commit writes them directly.
     */
    private final class CachedEditor implements SharedPreferences.Editor {

        private final Map<String, Object> values;
        private SharedPreferences.Editor delegate;
        private boolean cleared;

        CachedEditor() {
            this.delegate = null;
            this.values = new HashMap<>();
            this.cleared = false;

            this.delegate = prefs.edit();
        }

        @Override
        public synchronized void apply() {
            // The snapshot lets this editor be reused while the background task still walks the
            // keys.
            final Map<String, Object> copy = new HashMap<>(values);
            final boolean wasCleared = this.cleared;

            this.applyToCache(copy);
            this.values.clear();

            executor.execute(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    Object value;

                    for (String key : copy.keySet()) {
                        // The task writes the value in the cache when it runs, which may come from
                        // a later apply. A null means the key has already been flushed and dropped
                        // by another task, so it is skipped.
                        if ((value = getValue(key)) != null) {
                            if (value instanceof String) {
                                delegate.putString(key, (String) value);
                            } else if (value instanceof Integer) {
                                delegate.putInt(key, (int) value);
                            } else if (value instanceof Boolean) {
                                delegate.putBoolean(key, (boolean) value);
                            } else if (value instanceof Float) {
                                delegate.putFloat(key, (float) value);
                            } else if (value instanceof Long) {
                                delegate.putLong(key, (long) value);
                            } else if (value instanceof Set) {
                                delegate.putStringSet(key, (Set<String>) value);
                            } else if (value instanceof CachedPreferences) {
                                // The removal marker becomes a real remove on the stored
                                // preferences.
                                delegate.remove(key);
                            }
                            removeFor(key); // Remove from cache map
                        }
                    }

                    // commit() blocks until the write is done, which is acceptable here because
                    // this runs on the background thread.
                    delegate.commit();

                    // Once the cleared write has been committed, reads fall back to the stored
                    // preferences again.
                    if (wasCleared) {
                        committing.set(false);
                    }
                }
            });
        }

        @Override
        public synchronized SharedPreferences.Editor clear() {
            // Clearing drops this editor's earlier puts; on apply or commit the cache is wiped as
            // well.
            this.cleared = true;
            this.values.clear();
            this.delegate.clear();

            return this;
        }

        @Override
        public synchronized boolean commit() {

            final Map<String, Object> copy = new HashMap<>(values);

            this.applyToCache(copy);
            this.values.clear();

            // Writes synchronously before the cache is trimmed, so reads never miss a value
            // between the two steps.
            boolean result = delegate.commit();
            this.cleared = false;
            committing.set(false);

            // Clear the cache from the new changes made.
            for (String key : copy.keySet()) {
                // Each key in this editor's snapshot loses one pending count now that its write
                // has been committed.
                removeFor(key); // Remove from cache map
            }

            return result;
        }

        @Override
        public synchronized SharedPreferences.Editor putBoolean(String key, boolean value) {
            this.values.put(key, value);
            this.delegate.putBoolean(key, value);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putFloat(String key, float value) {
            this.values.put(key, value);
            this.delegate.putFloat(key, value);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putInt(String key, int value) {
            this.values.put(key, value);
            this.delegate.putInt(key, value);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putLong(String key, long value) {
            this.values.put(key, value);
            this.delegate.putLong(key, value);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putString(String key, @Nullable String value) {
            this.values.put(key, value);
            this.delegate.putString(key, value);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            this.values.put(key, values);
            this.delegate.putStringSet(key, values);

            return this;
        }

        @Override
        public synchronized SharedPreferences.Editor remove(String key) {
            // A key put earlier in this editor is dropped rather than marked, but the stored
            // preferences editor still gets the remove below.
            if (values.containsKey(key)) {
                // The key was set earlier in this editor, so drop that pending value
                this.values.remove(key);
            } else {
                // Using Null is a bad idea, so use a CachedPreferences instance instead
                this.values.put(key, CachedPreferences.this);
            }

            this.delegate.remove(key);

            return this;
        }

        /**
         * Runs under the instance lock, so a clear and the entries that follow reach the cache as
         * one step against other editors.
         */
        private void applyToCache(Map<String, Object> values) {
            synchronized (lock) {
                if (this.cleared) {

                    // Clear all entries from the cache and stop reads
                    // from falling back to the stored preferences.

                    clearAll();
                    this.cleared = false;
                    committing.set(true);
                }

                // Apply all changes to the cache
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    // A null value, such as putString with null, is cached as the removal marker,
                    // because the concurrent map rejects null values.
                    if (value == this || value == null) {
                        addEntry(key, CachedPreferences.this);
                    } else {
                        addEntry(key, value);
                    }
                }
            }
        }
    }
}
