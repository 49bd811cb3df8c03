package app.cloud.sync;

import android.content.Context;

import java.io.File;

import app.res.asset.AssetLoader;
import app.stats.AppFileStore;

/**
 * Stateless shared instance that resolves a file name to a File through AppFileStore, using the
 * given context.
 */
public final class U935u94du927u94du930u930u941u941u930Closure6 implements AssetLoader.FileResolver {
    public static final U935u94du927u94du930u930u941u941u930Closure6 INSTANCE = new U935u94du927u94du930u930u941u941u930Closure6();

    @Override
    public final File resolveFile(Context context, String fileName) {
        AppFileStore store = AppFileStore.INSTANCE;
        return AppFileStore.getFile(context, fileName);
    }
}
