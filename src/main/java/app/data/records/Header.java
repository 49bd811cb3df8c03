/*
 * Builds a four-slot FlatBuffers table holding id, length, checksum and kind. createHeader writes
 * every field in one call. The single-field add methods write into a table already opened on the
 * builder, and endHeader closes that table and returns its offset.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Header extends Table {
    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addChecksum(FlatBufferBuilder builder, int value) {
        builder.addOffset(2, value, 0);
    }

    public static void addLength(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static void addKind(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public static int endHeader(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createHeader(FlatBufferBuilder builder,
                                   int id,
                                   int length,
                                   int checksum,
                                   byte kind) {
        // Four-byte values go in before the one-byte kind. The builder aligns each value on its
        // own size, so this order avoids padding between the ints.
        builder.startTable(4);
        builder.addOffset(2, checksum, 0);
        builder.addOffset(1, length, 0);
        builder.addInt(0, id, 0);
        builder.addByte(3, kind, 0);
        return builder.endTable();
    }

}
