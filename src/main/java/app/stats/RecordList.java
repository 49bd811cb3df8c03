package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One list of a ShareResultListener table's list vector.
 */
public final class RecordList extends Table {
    public final RecordList init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
