/*
 * Reads one FlatBuffers table from a ByteBuffer. init positions the accessor at a table offset,
 * and each getter looks up its vtable slot, returning 0 or null when the field was not written.
 * The slots are 4 for name, 6 for an int vector, 8 for revision, 10 for flags, 12 for a vector of
 * entry tables and 14 for timestamp.
 */
package app.stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ConfigTable extends Table {

    public final int getRevision() {
        int __offset = __offset(8);
        return __offset != 0 ? bb.getInt(__offset + this.bb_pos) : 0;
    }

    public final String getName() {
        int __offset = __offset(4);
        return __offset != 0 ? __string(__offset + this.bb_pos) : null;
    }

    public final int getValue(int i) {
        int __offset = __offset(6);
        // Element i sits at the vector start plus i * 4 bytes. The index is not checked, so
        // callers must keep it below getValueCount().
        return __offset != 0 ? this.bb.getInt(__vector(__offset) + (i * 4)) : 0;
    }

    public final int getValueCount() {
        int __offset = __offset(6);
        return __offset != 0 ? __vector_len(__offset) : 0;
    }

    public final short getFlags() {
        int __offset = __offset(10);
        return __offset != 0 ? this.bb.getShort(__offset + this.bb_pos) : 0;
    }

    public final stats.ConfigEntryTable getEntry(int i) {
        stats.ConfigEntryTable aclEntry = new stats.ConfigEntryTable();
        int __offset = __offset(12);
        if (__offset != 0) {
            // Vector elements are offsets, which __indirect resolves to each entry table. A new
            // ConfigEntryTable is allocated on every call.
            aclEntry.init(__indirect(__vector(__offset) + (i * 4)), this.bb);
            return aclEntry;
        }
        return null;
    }

    public final int getEntryCount() {
        int __offset = __offset(12);
        return __offset != 0 ? __vector_len(__offset) : 0;
    }

    public final long getTimestamp() {
        int __offset = __offset(14);
        return __offset != 0 ? this.bb.getLong(__offset + this.bb_pos) : 0;
    }

    /**
     * Must be called before any getter, because __reset sets the bb and bb_pos fields that every
     * getter reads.
     */
    public final ConfigTable init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }
}
