package app.store.core.impl;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.stats.AppFileStore;

/**
 * Reads the downloaded copy of a config file fetched from the config server.
 */
public final class ConfigFiles {

    private ConfigFiles() {
    }

    /**
     * The text of the downloaded copy of the file; null when none was downloaded.
     *
     * @throws IllegalStateException when the copy exists but cannot be read
     */
    public static String read(Context context, String fileName) {
        File file = AppFileStore.getFile(context, fileName);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream input = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int count = input.read(bytes, offset, bytes.length - offset);
                if (count < 0) {
                    break;
                }
                offset += count;
            }
            return new String(bytes, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
