/*
 * Reads a root FlatBuffers table holding a name, a type, a version, a flags int, a timestamp and
 * two vectors of nested tables. Each accessor returns 0 or null when its field is absent from the
 * vtable.
 */
package stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.stats.ByteDecoder;
import app.stats.RecordTable;

public final class ConfigRoot extends Table {
    public static ConfigRoot getRootAs(ByteBuffer byteBuffer) {
        ConfigRoot configRoot = new ConfigRoot();
        // FlatBuffers data is little-endian, so the order is set on the passed buffer itself
        // before the root offset is read.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is the root table's offset relative to that position.
        // For example, position 0 holding 12 puts the table at 12.
        configRoot.__reset(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return configRoot;
    }

    public final short getVersion() {
        int iOffset = __offset(8);
        if (iOffset != 0) {
            return this.bb.getShort(iOffset + this.bb_pos);
        }
        return (short) 0;
    }

    public final long getTimestamp() {
        int iOffset = __offset(16);
        if (iOffset != 0) {
            return this.bb.getLong(iOffset + this.bb_pos);
        }
        return 0L;
    }

    public final int getEntriesLength() {
        int iOffset = __offset(12);
        if (iOffset != 0) {
            return __vector_len(iOffset);
        }
        return 0;
    }

    /**
     * Each vector slot is a 4-byte offset that __indirect follows to the element. The index i is
     * not checked, so callers keep it below getEntriesLength(). Each call builds a new decoder.
     */
    public final ByteDecoder getEntry(int i) {
        ByteDecoder byteDecoder = new ByteDecoder();
        int iOffset = __offset(12);
        if (iOffset != 0) {
            byteDecoder.init(__indirect(__vector(iOffset) + (i * 4)), this.bb);
            return byteDecoder;
        }
        return null;
    }

    public final int getRecordsLength() {
        int iOffset = __offset(10);
        if (iOffset != 0) {
            return __vector_len(iOffset);
        }
        return 0;
    }

    public final int getFlags() {
        int iOffset = __offset(14);
        if (iOffset != 0) {
            return this.bb.getInt(iOffset + this.bb_pos);
        }
        return 0;
    }

    public final short getType() {
        int iOffset = __offset(6);
        if (iOffset != 0) {
            return this.bb.getShort(iOffset + this.bb_pos);
        }
        return (short) 0;
    }

    public final String getName() {
        int iOffset = __offset(4);
        if (iOffset != 0) {
            return __string(iOffset + this.bb_pos);
        }
        return null;
    }

    /**
     * Same lookup as getEntry, but over the vector in slot 10 and bounded by getRecordsLength().
     */
    public final RecordTable getRecord(int i) {
        RecordTable recordTable = new RecordTable();
        int iOffset = __offset(10);
        if (iOffset != 0) {
            recordTable.init(__indirect(__vector(iOffset) + (i * 4)), this.bb);
            return recordTable;
        }
        return null;
    }
}
