package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.crash.CrashContext;

/**
 * The files of one crash report, kept in their own directory until they are uploaded or dropped.
 * While the crash is handled, the handlers add named values and files to it.
 */
public class OfflineBundle implements CrashContext {

    public final File directory;
    public final MapStore mapStore = new MapStore();
    public final Map<String, FileType> attachments = new LinkedHashMap<>();

    public OfflineBundle(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    /** Drops the report: deletes its directory and everything in it. */
    public void execute() {
        CacheFiles.delete(directory);
    }

    public MapStore getMapStore() {
        return mapStore;
    }

    @Override
    public EventParams getParams() {
        return mapStore;
    }

    @Override
    public CrashContext.CrashHandlerBase getStorage() {
        return name -> {
            directory.mkdirs();
            return new File(directory, name);
        };
    }

    @Override
    public void addAttachment(String name, FileType type) {
        attachments.put(name, type);
    }

    /** The named values of the report, and the contents added under a name. */
    public static class MapStore implements EventParams {

        public final Map<String, String> values = new LinkedHashMap<>();
        public final Map<String, byte[]> contents = new HashMap<>();

        @Override
        public void put(String key, String value) {
            values.put(key, value);
        }

        @Override
        public void putFile(String name, File file) throws IOException {
            try (InputStream input = new FileInputStream(file)) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                putBytes(name, output.toByteArray());
            }
        }

        @Override
        public void putString(String name, String text) {
            putBytes(name, text.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void putBytes(String name, byte[] bytes) {
            if (bytes != null) {
                contents.put(name, bytes);
            }
        }

        public byte[] getBytes(String name) {
            return contents.get(name);
        }

        /** The named values, one {@code key=value} line each. */
        public byte[] toBytes() {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
            }
            return builder.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
