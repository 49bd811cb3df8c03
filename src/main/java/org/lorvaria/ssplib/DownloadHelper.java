package org.lorvaria.ssplib;

import java.util.HashMap;

public class DownloadHelper {
    public static HashMap<String, IDownLoadPopListener> mHashMap = new HashMap<>();

    public static IDownLoadPopListener getListener(String v) {
        return mHashMap.get(v);
    }

    public static void putListener(String k, IDownLoadPopListener v) {
        mHashMap.put(k, v);
    }
}
