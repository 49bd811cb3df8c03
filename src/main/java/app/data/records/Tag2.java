/*
 * Builds a three-slot FlatBuffers table. id and count go through addOffset into slots 0 and 1, and
 * a byte kind goes into slot 2.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Tag2 extends Table {
    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int endTag2(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTag2(FlatBufferBuilder builder,
                                 int id,
                                 int count,
                                 byte kind) {
        builder.startTable(3);
        builder.addOffset(1, count, 0);
        builder.addOffset(0, id, 0);
        // Kind is written last so the single byte causes no padding between the four-byte fields.
        builder.addByte(2, kind, 0);
        return builder.endTable();
    }

    public static void addKind(FlatBufferBuilder builder, byte value) {
        builder.addByte(2, value, 0);
    }

}
