package app.stats;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Where the config files fetched from the config server are kept, and how a config file is opened:
 * the downloaded copy first, else the copy bundled in the assets.
 */
public final class AppFileStore {

    public static final AppFileStore INSTANCE = new AppFileStore();

    private static final String DOWNLOAD_DIR = "cloud_files";

    private AppFileStore() {
    }

    public static File getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(Context context, String fileName) {
        return new File(getDownloadDir(context), fileName);
    }

    /**
     * The downloaded copy of the file, else the bundled asset of that name; null when neither can be
     * opened.
     */
    public static InputStream openStream(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        File file = getFile(context, fileName);
        if (file.isFile()) {
            try {
                return new FileInputStream(file);
            } catch (Exception ignored) {
            }
        }
        try {
            return context.getAssets().open(fileName);
        } catch (Exception e) {
            return null;
        }
    }
}
