package app.cloud.sync;

import android.content.Context;

import java.io.InputStream;

import app.adid.helper.FileUtils;
import app.stats.AppFileStore;

/**
 * Stateless shared instance; the file is opened through AppFileStore (downloaded copy, else the
 * bundled asset).
 */
public final class U935u94du927u94du930u930u941u941u930Closure5 implements FileUtils.AssetOpener {
    public static final U935u94du927u94du930u930u941u941u930Closure5 INSTANCE = new U935u94du927u94du930u930u941u941u930Closure5();

    @Override
    public final InputStream open(Context context, String fileName) {
        return AppFileStore.openStream(context, fileName);
    }
}
