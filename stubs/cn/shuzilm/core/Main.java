// Stand-in for the device identifier SDK (cn.shuzilm.core): it holds no identifier, so queries
// answer null and no listener is called.
package cn.shuzilm.core;

import android.content.Context;

import java.util.Map;

public final class Main {

    private Main() {
    }

    public static void init(Context context, String publicKey) {
    }

    public static String getQueryID(Context context, String store, String flag) {
        return null;
    }

    public static Map getQueryID(Context context, String store, String flag, int data, Listener listener) {
        return null;
    }

    public static void setConfig(String key, String value) {
    }

    public static int setData(String key, String value) {
        return -1;
    }

    public static Map onEvent(Context context, String store, String event, int data, Listener listener) {
        return null;
    }
}
