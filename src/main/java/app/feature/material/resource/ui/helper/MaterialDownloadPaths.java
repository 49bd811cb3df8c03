package app.feature.material.resource.ui.helper;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded store materials are kept: one folder per store item type under the app's
 * files, one file per material.
 */
public final class MaterialDownloadPaths {

    private MaterialDownloadPaths() {
    }

    public static String getDownloadFilePath(Context context, int type) {
        File directory = new File(context.getFilesDir(), "material" + File.separator + type);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory.getAbsolutePath();
    }

    /**
     * A template (type 700000) is kept as its name plus ".zip", where the template downloader looks
     * for it; a filter (type 200000), a frame (1500000) or a spiral (1600000) as its name plus ".7z",
     * the archive FilterCache, AlbumInfo or StickerCacheManager unpacks beside it into the folder of
     * that name.
     */
    public static String getDownloadFileName(String materialId, int type) {
        if (type == 700000) {
            return materialId + ".zip";
        }
        if (type == 200000 || type == 1500000 || type == 1600000) {
            return materialId + ".7z";
        }
        return type + "_" + materialId;
    }
}
