/*
 * Gives empty default bodies for the extraction callback events; every call returns at once and
 * ignores the callback and its arguments.
 */
package app.extract;

import com.hzy.lib7z.IExtractCallback;

public final class ExtractCallbackDefaults {
    public static void onStart(IExtractCallback callback) {
    }

    public static void onGetFileNum(IExtractCallback callback, int numFiles) {
    }

    public static void onProgress(IExtractCallback callback, String name, long size) {
    }

    public static void onSucceed(IExtractCallback callback) {
    }
}
