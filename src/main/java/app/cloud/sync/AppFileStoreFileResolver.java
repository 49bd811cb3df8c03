/*
 * Shared stateless resolver that returns whatever AppFileStore.getFile gives for the context and
 * file name, wherever an AssetLoader FileResolver is needed.
 */
package app.cloud.sync;

import android.content.Context;

import java.io.File;

import app.res.asset.AssetLoader;
import app.stats.AppFileStore;

public final class AppFileStoreFileResolver implements AssetLoader.FileResolver {
    public static final AppFileStoreFileResolver INSTANCE = new AppFileStoreFileResolver();

    @Override
    public final File resolveFile(Context context, String fileName) {
        AppFileStore store = AppFileStore.INSTANCE;
        return AppFileStore.getFile(context, fileName);
    }
}
