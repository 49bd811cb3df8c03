package app.cloud.sync;

import android.content.Context;

import java.io.InputStream;

import app.adid.helper.FileUtils;
import app.stats.AppFileStore;

/**
 * Stateless shared instance; the file is opened through AppFileStore (downloaded copy, else the
 * bundled asset).
 */
public final class AppFileStoreAssetOpener implements FileUtils.AssetOpener {
    public static final AppFileStoreAssetOpener INSTANCE = new AppFileStoreAssetOpener();

    @Override
    public final InputStream open(Context context, String fileName) {
        return AppFileStore.openStream(context, fileName);
    }
}
