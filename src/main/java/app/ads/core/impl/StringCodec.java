package app.ads.core.impl;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCodec {

    public static final Map<String, String> encodedByKey = new ConcurrentHashMap<>();
    public static final Map<String, String> sourceByKey = new ConcurrentHashMap<>();
    public static final Map<String, String> keyByEncoded = new ConcurrentHashMap<>();

    public static void register(Context context, String source, String key, String encoded) {
        encodedByKey.put(key, encoded);
        sourceByKey.put(key, source);
        keyByEncoded.put(encoded, key);
    }

    public static String getKeyByEncoded(String encoded) {
        return keyByEncoded.get(encoded);
    }

    public static String getEncodedByKey(String key) {
        return encodedByKey.get(key);
    }

    public static String getSourceByKey(String key) {
        return sourceByKey.get(key);
    }
}
