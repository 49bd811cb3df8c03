package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One record of a ConfigRoot table's record vector.
 */
public final class RecordTable extends Table {
    public final RecordTable init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
