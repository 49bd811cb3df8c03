package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One item of a ShareResultListener table's item vector.
 */
public final class ShareDialog2 extends Table {
    public final ShareDialog2 init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
