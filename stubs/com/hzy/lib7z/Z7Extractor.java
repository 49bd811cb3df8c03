// Stand-in for the un7zip library (native 7z extractor, not served by Maven Central): it hands the
// extraction on to Apache Commons Compress, which reads the same archives in plain Java. Each
// entry is written under the output folder, and the callback hears the start, the number of
// files, each file, then success or the error.
package com.hzy.lib7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Z7Extractor {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private Z7Extractor() {
    }

    /**
     * Extracts the archive at filePath into outPath; existing files are replaced when overwrite
     * holds, and the archive is deleted after a successful extraction when deleteArchive holds.
     */
    public static int extract7z(String filePath, String outPath, IExtractCallback callback,
                                boolean overwrite, boolean deleteArchive) {
        try (SevenZFile archive = new SevenZFile(new File(filePath))) {
            extract(archive, outPath, callback, overwrite);
        } catch (IOException | RuntimeException e) {
            return fail(callback, e);
        }
        if (deleteArchive) {
            new File(filePath).delete();
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return 0;
    }

    /** Extracts the archive in the app's assets under assetName into outPath. */
    public static int extractAsset(android.content.res.AssetManager assets, String assetName, String outPath,
                                   IExtractCallback callback) {
        try (InputStream in = assets.open(assetName);
             SevenZFile archive = new SevenZFile(new SeekableInMemoryByteChannel(in.readAllBytes()))) {
            extract(archive, outPath, callback, true);
        } catch (IOException | RuntimeException e) {
            return fail(callback, e);
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return 0;
    }

    private static void extract(SevenZFile archive, String outPath, IExtractCallback callback, boolean overwrite)
            throws IOException {
        if (callback != null) {
            callback.onStart();
        }
        int count = 0;
        for (SevenZArchiveEntry ignored : archive.getEntries()) {
            count++;
        }
        if (callback != null) {
            callback.onGetFileNum(count);
        }
        File root = new File(outPath);
        SevenZArchiveEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = archive.getNextEntry()) != null) {
            File target = new File(root, entry.getName());
            if (entry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            if (callback != null) {
                callback.onProgress(entry.getName(), entry.getSize());
            }
            if (target.exists() && !overwrite) {
                continue;
            }
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = archive.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    private static int fail(IExtractCallback callback, Exception e) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, String.valueOf(e.getMessage()));
        }
        return ERROR_NOT_AVAILABLE;
    }
}
