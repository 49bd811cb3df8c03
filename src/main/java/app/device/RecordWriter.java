package app.device;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends finished FlatBuffers records to the SDK's record file, each as its type, its length and
 * its bytes.
 */
public final class RecordWriter {
    private final File file;

    public RecordWriter(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** Writes the finished record of the builder under the given type; false when it cannot. */
    public synchronized boolean write(FlatBufferBuilder builder, int type) {
        byte[] bytes = DeviceSdkUtils.toByteArray(builder);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file, true));
            out.writeInt(type);
            out.writeInt(bytes.length);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            app.common.util.io.IoUtils.closeQuietly(out);
        }
    }
}
