package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * One list of a ShareResultListener table's list vector.
 */
public final class RecordList extends Table {
    /** The module data (slot 4; a guess, no schema is in the tree). */
    public final String getData() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public final RecordList init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
