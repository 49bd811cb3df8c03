package app.crash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The report of one crash as the crash handlers see it: named values, a folder for files that the
 * handlers write, and the attachments that go with the report.
 *
 * <p>The code names several members twice: the handlers call {@link #getParams}/{@link #getStorage}
 * and {@link EventParams#put}, the report bundle {@code app.cache.ActionHandler} names them
 * {@link #getMapStore}/{@link #getFileStore} and {@link EventParams#putHeader}. Each pair is one
 * member: an implementation gives either name and the other hands on to it.
 */
public interface CrashContext {

    /** The report's named values. */
    default EventParams getParams() {
        return getMapStore();
    }

    /** The report's named values (the other name of {@link #getParams}). */
    default EventParams getMapStore() {
        return getParams();
    }

    /** The folder of the report's files. */
    default CrashHandlerBase getStorage() {
        return getFileStore();
    }

    /** The folder of the report's files (the other name of {@link #getStorage}). */
    default CrashHandlerBase getFileStore() {
        return getStorage();
    }

    /**
     * Adds the file of the given name in the report's folder to the report. A report that takes
     * every file of its folder along needs no list of them.
     */
    default void addAttachment(String name, FileType type) {
    }

    /**
     * How the entries whose names start with {@code prefix} are matched to copies the server
     * already holds; null drops the prefix. A report that keeps no such record sends them all.
     */
    default void setStrategy(String prefix, StickerInfo strategy) {
    }

    /** Kinds of attached files. */
    enum FileType {
        HPROF_DUMP
    }

    /**
     * Which keys look up the id of an entry the server already holds: the crash's stack key, the
     * entry's own hash, either of them, or both joined.
     */
    enum StickerInfo {
        PRIMARY,
        ALT,
        BOTH,
        CONCAT
    }

    /** Named values of a report. */
    interface EventParams {
        default void put(String key, String value) {
            putHeader(key, value);
        }

        /** The other name of {@link #put}. */
        default void putHeader(String key, String value) {
            put(key, value);
        }

        /** Adds the content of a file under the given name. */
        void putFile(String name, File file) throws IOException;

        /** Adds what is left of the stream under the given name. */
        default void putStream(String name, InputStream input) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            } catch (IOException e) {
                return;
            }
            putBytes(name, output.toByteArray());
        }

        void putString(String name, String text);

        void putBytes(String name, byte[] bytes);

        /** The content added under the name; null for none or when contents are not kept. */
        default byte[] getBytes(String name) {
            return null;
        }
    }

    /** The folder where handlers put the files of a report. */
    interface CrashHandlerBase {
        File getFile(String name);

        /** Copies a file into the report's folder under the given name. */
        default void importFile(String name, File file) throws IOException {
            Files.copy(file.toPath(), getFile(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
