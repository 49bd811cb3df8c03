/*
 * Reads one FlatBuffers table holding a key string, a label string and a one-byte intensity,
 * returning null or 0 when a field is absent from the vtable.
 */
package stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ConfigEntryTable extends Table {
    /**
     * Points this view at the table starting at offset i and returns itself so calls can chain.
     */
    public final ConfigEntryTable init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }

    public final String getKey() {
        int iOffset = __offset(4);
        if (iOffset != 0) {
            return __string(iOffset + this.bb_pos);
        }
        return null;
    }

    public final String getLabel() {
        int iOffset = __offset(6);
        if (iOffset != 0) {
            return __string(iOffset + this.bb_pos);
        }
        return null;
    }

    public final byte getIntensity() {
        int iOffset = __offset(8);
        if (iOffset != 0) {
            return this.bb.get(iOffset + this.bb_pos);
        }
        return (byte) 0;
    }
}
