package app.stats;

import android.content.ContentValues;

import java.nio.charset.StandardCharsets;

/**
 * One config value as the config server sends it: the key, its value and the module it belongs to.
 */
public final class CacheEntry {
    public final String moduleName;
    public final String key;
    public final String value;
    /** -1 a value for this session only, 0 updated, 1 removed (stats.ConfigUpdateParser). */
    public int attributes;
    public long updateTime;

    public CacheEntry(String moduleName, String key, String value) {
        this.moduleName = moduleName;
        this.key = key;
        this.value = value;
    }

    /** An entry of a module of the "AU" answer (key, value, attribute), received at the time. */
    public CacheEntry(stats.ConfigEntryTable entry, String moduleName, long updateTime) {
        this(moduleName, entry.getKey(), entry.getLabel());
        this.attributes = entry.getIntensity();
        this.updateTime = updateTime;
    }

    /** A name and value kept for the session. */
    public static final class StringPairParcel implements java.io.Serializable {
        public final String name;
        public final String value;

        public StringPairParcel(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * The stored form of a value (column "v" of table "a"): its UTF-8 bytes.
     */
    public static String decode(byte[] blob) {
        return blob == null ? null : new String(blob, StandardCharsets.UTF_8);
    }

    /**
     * The row of table "a": key, value and the module name, masked as the module table keeps it.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value == null ? null : value.getBytes(StandardCharsets.UTF_8));
        values.put("m_n", ModuleRecord.XorBase64Codec.encode(moduleName));
        return values;
    }
}
