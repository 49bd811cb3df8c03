// Stand-in for the un7zip library (native 7z extractor, not served by Maven Central): extracts
// with the 7z reader of Apache Commons Compress instead, on the caller's thread, telling the
// callback the entry count, each entry written and the outcome.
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
     * Extracts the archive at filePath into outPath. The two flags of the native call are taken
     * and not used: every entry is written, over what is there, and the archive stays.
     */
    public static int extract7z(String filePath, String outPath, IExtractCallback callback,
                                boolean overwrite, boolean deleteArchive) {
        try {
            return extract(SevenZFile.builder().setFile(new File(filePath)).get(), outPath, callback);
        } catch (IOException | RuntimeException e) {
            return fail(callback, e);
        }
    }

    /** Extracts a 7z archive that the app bundles as an asset into outPath. */
    public static int extractAsset(android.content.res.AssetManager assets, String assetName, String outPath,
                                   IExtractCallback callback) {
        try (InputStream in = assets.open(assetName)) {
            SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel(in.readAllBytes());
            return extract(SevenZFile.builder().setSeekableByteChannel(channel).get(), outPath, callback);
        } catch (IOException | RuntimeException e) {
            return fail(callback, e);
        }
    }

    private static int extract(SevenZFile archive, String outPath, IExtractCallback callback) throws IOException {
        try (SevenZFile sevenZ = archive) {
            if (callback != null) {
                callback.onStart();
            }
            File root = new File(outPath);
            int count = 0;
            for (SevenZArchiveEntry ignored : sevenZ.getEntries()) {
                count++;
            }
            if (callback != null) {
                callback.onGetFileNum(count);
            }
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = sevenZ.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                if (callback != null) {
                    callback.onProgress(entry.getName(), entry.getSize());
                }
            }
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return 0;
    }

    private static int fail(IExtractCallback callback, Exception e) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, String.valueOf(e.getMessage()));
        }
        return ERROR_NOT_AVAILABLE;
    }
}
