/*
 * Reads a root FlatBuffers table holding a token string, a flags short, a version short, a count
 * int, an update time long and two vectors of nested tables. Each accessor returns 0 or null when
 * its field is absent from the vtable.
 */
package stats;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.stats.RecordList;
import app.stats.ConfigFileEntry;

public final class ShareResultListener extends Table {
    public static ShareResultListener getRootAs(ByteBuffer byteBuffer) {
        ShareResultListener shareResultListener = new ShareResultListener();
        // Sets little-endian order on the caller's buffer, then follows the int at its position,
        // an offset relative to that position, to the root table.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        shareResultListener.__reset(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
        return shareResultListener;
    }

    public final short getVersion() {
        int iOffset = __offset(8);
        if (iOffset != 0) {
            return this.bb.getShort(iOffset + this.bb_pos);
        }
        return (short) 0;
    }

    public final String getToken() {
        int iOffset = __offset(4);
        if (iOffset != 0) {
            return __string(iOffset + this.bb_pos);
        }
        return null;
    }

    public final short getFlags() {
        int iOffset = __offset(6);
        if (iOffset != 0) {
            return this.bb.getShort(iOffset + this.bb_pos);
        }
        return (short) 0;
    }

    public final int getItemLength() {
        int iOffset = __offset(10);
        if (iOffset != 0) {
            return __vector_len(iOffset);
        }
        return 0;
    }

    /**
     * Each slot in the vector at field offset 10 is a 4-byte offset followed by __indirect. The
     * index i must stay below getItemLength(), and every call allocates a new entry.
     */
    public final ConfigFileEntry getItem(int i) {
        ConfigFileEntry shareDialog2 = new ConfigFileEntry();
        int iOffset = __offset(10);
        if (iOffset != 0) {
            shareDialog2.init(__indirect(__vector(iOffset) + (i * 4)), this.bb);
            return shareDialog2;
        }
        return null;
    }

    /**
     * Returns 0 both when the field is absent and when it is stored as 0, so the two cases cannot
     * be told apart.
     */
    public final int getCount() {
        int iOffset = __offset(12);
        if (iOffset != 0) {
            return this.bb.getInt(iOffset + this.bb_pos);
        }
        return 0;
    }

    public final long getUpdatedAt() {
        int iOffset = __offset(14);
        if (iOffset != 0) {
            return this.bb.getLong(iOffset + this.bb_pos);
        }
        return 0L;
    }

    public final int getListsLength() {
        int iOffset = __offset(16);
        if (iOffset != 0) {
            return __vector_len(iOffset);
        }
        return 0;
    }

    /**
     * Same lookup over the vector at field offset 16, bounded by getListsLength(). Returns null
     * when that vector is absent.
     */
    public final RecordList getList(int i) {
        RecordList recordList = new RecordList();
        int iOffset = __offset(16);
        if (iOffset != 0) {
            recordList.init(__indirect(__vector(iOffset) + (i * 4)), this.bb);
            return recordList;
        }
        return null;
    }
}
