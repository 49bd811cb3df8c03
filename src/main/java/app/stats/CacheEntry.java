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

    public CacheEntry(String moduleName, String key, String value) {
        this.moduleName = moduleName;
        this.key = key;
        this.value = value;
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
