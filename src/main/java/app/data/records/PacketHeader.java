/*
 * Builds a six-field FlatBuffers table of ints, with one byte in slot 2 and one offset in slot 4,
 * using per-slot add helpers. The offset is expected to come from createIntVector, run on the same
 * builder before createPacketHeader or startTable opens the table.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class PacketHeader extends Table {

    public static void addInt1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addOffset4(FlatBufferBuilder builder, int value) {
        // A 0 offset matches the default and leaves slot 4 out, so readers find no vector there.
        builder.addOffset(4, value, 0);
    }

    public static void addByte2(FlatBufferBuilder builder, byte value) {
        builder.addByte(2, value, 0);
    }

    public static void addInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        // Walks the array from its last element to its first because the builder prepends, keeping
        // data[0] first in the finished vector.
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int endPacketHeader(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createPacketHeader(FlatBufferBuilder builder, int field0, int field1, byte field2, int field3, int field4, int field5) {
        int fieldCount = 6;
        builder.startTable(fieldCount);
        PacketHeader.addInt5(builder, field5);
        PacketHeader.addOffset4(builder, field4);
        PacketHeader.addInt3(builder, field3);
        PacketHeader.addInt1(builder, field1);
        PacketHeader.addInt0(builder, field0);
        // The byte is added after the four-byte fields to avoid alignment padding between them.
        PacketHeader.addByte2(builder, field2);
        return PacketHeader.endPacketHeader(builder);
    }
}
