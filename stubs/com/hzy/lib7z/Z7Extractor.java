// Stand-in for the un7zip library (native 7z extractor, not served by Maven Central): its native
// code is not here, so every extraction reports an error to the callback and extracts nothing.
package com.hzy.lib7z;

public final class Z7Extractor {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private Z7Extractor() {
    }

    public static int extract7z(String filePath, String outPath, IExtractCallback callback,
                                boolean overwrite, boolean deleteArchive) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, "7z extraction is not available");
        }
        return ERROR_NOT_AVAILABLE;
    }

    public static int extractAsset(android.content.res.AssetManager assets, String assetName, String outPath,
                                   IExtractCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, "7z extraction is not available");
        }
        return ERROR_NOT_AVAILABLE;
    }
}
