/*
 * Supplies, as a zero-argument function, the file path used to cache the wallpaper image. It picks
 * a base directory, preferring the external cache when external storage passes a check, then the
 * internal cache, then the external files directory, and appends a fixed decoded suffix. It
 * returns null when no base directory is found.
 */
package app.animation.loop;

import android.os.Environment;

import java.io.File;

import app.context.core.AppContextHolder;
import app.common.util.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheDirFactory extends Lambda<File> implements Function0<File> {
    public static final CacheDirFactory INSTANCE = new CacheDirFactory();

    public CacheDirFactory() {
        super(0);
    }

    @Override
    public final File invoke() {
        boolean isExternalAvailable = false;
        try {
            // External storage counts as usable when its state equals a fixed decoded string or
            // the storage is not removable; any exception leaves the flag false.
            isExternalAvailable = Intrinsics.areEqual(StringDecoder.decode("DAVMOxkEDg=="),
                    Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
        } catch (Throwable e) {
            // ignore
        }

        File tmpCache;
        if (isExternalAvailable) {
            tmpCache = AppContextHolder.getContext().getExternalCacheDir();
        } else {
            tmpCache = null;
        }
        if (tmpCache == null) {
            tmpCache = AppContextHolder.getContext().getCacheDir();
        }
        // This runs only when both cache directories were null, and any failure here is swallowed.
        if (tmpCache == null && isExternalAvailable) {
            try {
                tmpCache = AppContextHolder.getContext().getExternalFilesDir(null);
            } catch (Throwable e) {
                // ignore
            }
        }
        if (tmpCache == null) {
            return null;
        }
        // The suffix is joined straight onto the path, so any separator must come from the decoded
        // string; the result names a file, not a directory.
        return new File(tmpCache.getPath()
                + StringDecoder.decode("Th1YOQERC0kwH04OXDMMFAZNChoABlUlDBEPS3sdDw0="));
    }
}
