package app.image;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a downloaded apk without the user (for an app that holds the system's install
 * permission) and tidies its download folder.
 */
public final class ApkInstallHelper {
    private ApkInstallHelper() {
    }

    /**
     * Writes the apk into an install session of the system installer and commits it; the result is
     * sent to the app as a broadcast of {@code installer} (the app's package when null). Whether the
     * session was committed.
     */
    public static boolean installApk(Context context, String path, String packageName, String installer) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(packageName);
            int sessionId = packageInstaller.createSession(params);
            try (PackageInstaller.Session session = packageInstaller.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = session.openWrite(packageName, 0, file.length())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    session.fsync(out);
                }
                Intent result = new Intent(installer != null ? installer : context.getPackageName());
                result.setPackage(context.getPackageName());
                PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, result,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                session.commit(pending.getIntentSender());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Deletes what an earlier download left beside the apk (files named after it with a suffix). */
    public static void clearApk(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File other : files) {
            if (!other.equals(file) && other.getName().startsWith(file.getName())) {
                other.delete();
            }
        }
    }
}
