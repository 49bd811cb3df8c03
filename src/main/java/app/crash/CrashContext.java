package app.crash;

import java.io.File;
import java.io.IOException;

/**
 * The report of one crash as the crash handlers see it: named values, a folder for files that the
 * handlers write, and the attachments that go with the report.
 */
public interface CrashContext {

    /** The report's named values. */
    EventParams getParams();

    /** The folder of the report's files. */
    CrashHandlerBase getStorage();

    /** Adds the file of the given name in the report's folder to the report. */
    void addAttachment(String name, FileType type);

    /** Kinds of attached files. */
    enum FileType {
        HPROF_DUMP
    }

    /** Named values of a report. */
    interface EventParams {
        void put(String key, String value);

        /** Adds the content of a file under the given name. */
        void putFile(String name, File file) throws IOException;

        void putString(String name, String text);

        void putBytes(String name, byte[] bytes);
    }

    /** The folder where handlers put the files of a report. */
    interface CrashHandlerBase {
        File getFile(String name);
    }
}
