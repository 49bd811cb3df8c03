package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.cache.info.AppInfo;

/**
 * Hands the downloaded apk of an offer to the system installer.
 */
public final class CacheFileOpener {
    private CacheFileOpener() {
    }

    /** Whether the installer was started; false when no file is there or nothing opens it. */
    public static boolean open(Context context, AppInfo info) {
        File file = ApkFiles.getApkFile(context, info);
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
