package app.text.labels.core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of the filters' decoded lookup bitmaps, keyed by file name, so every filter
 * that uses the same file shares one decoded bitmap.
 */
public final class FilterBitmapCache {
    private static final FilterBitmapCache INSTANCE = new FilterBitmapCache();

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private FilterBitmapCache() {
    }

    public static FilterBitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized Bitmap get(String name) {
        return bitmaps.get(name);
    }

    public synchronized void put(String name, Bitmap bitmap) {
        bitmaps.put(name, bitmap);
    }
}
