/*
 * Resolves font file names to Typeface objects loaded from the fonts folder under the app's
 * internal files directory. Loaded typefaces are kept in one process-wide LruCache shared by every
 * caller of Companion.getTypeface, and clearCache empties it so later lookups reload from disk.
 */
package app.font.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontCache {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds at most 16 entries, because sizeOf is not overridden and each entry counts as one; the
     * least recently used typeface is dropped first.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static final LruCache getCache() {
        return cache;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Loads a font from the app's files/fonts directory, keeping loaded typefaces in the cache.
        public final Typeface getTypeface(final Context context, final String key) {
            // A null or empty key returns null before the cache is consulted.
            int n = 1;
            if (key != null && key.length() != 0) {
                n = 0;
            }
            Typeface typeface = null;
            if (n != 0) {
                return null;
            }
            Typeface typeface1 = cache.get(key);
            if (typeface1 == null) {
                try {
                    // For the key a.ttf the path is the files directory followed by /fonts/a.ttf.
                    typeface = Typeface.createFromFile(context.getFilesDir().getPath() + "/fonts/" + key);
                }
                catch (Exception ex) {
                    // A failed load caches nothing, so the next call with the same key tries the
                    // file again.
                    return null;
                }
                cache.put(key, typeface);
                typeface1 = typeface;
            }
            return typeface1;
        }

        public final void clearCache() {
            FontCache.cache.evictAll();
        }
    }
}
