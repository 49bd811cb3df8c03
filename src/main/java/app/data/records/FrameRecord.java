/*
 * Serializes a seventeen-slot FlatBuffers table through static helpers. Each helper writes an int,
 * long, byte or offset into one slot, with zero as its default. createFrameRecord opens the table,
 * adds every slot and closes it; callers can instead run startTable, the add helpers and
 * endFrameRecord in that order. A vector for slot 2 must come from createIntVector before the
 * table opens, since the builder refuses to start a vector inside an open table.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FrameRecord extends Table {

    public static void addInt8(FlatBufferBuilder builder, int value) {
        // A value of 0 equals the default, so the builder writes nothing for it unless
        // force-defaults is on, and a reader gets 0 back from the missing slot.
        builder.addInt(8, value, 0);
    }

    public static void addLong11(FlatBufferBuilder builder, long value) {
        // Longs take eight bytes with eight-byte alignment, which is why createFrameRecord adds
        // both of them before any narrower field.
        builder.addLong(11, value, 0L);
    }

    public static void addInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }

    public static void addLong12(FlatBufferBuilder builder, long value) {
        builder.addLong(12, value, 0L);
    }

    public static void addInt10(FlatBufferBuilder builder, int value) {
        builder.addInt(10, value, 0);
    }

    public static void addInt7(FlatBufferBuilder builder, int value) {
        builder.addInt(7, value, 0);
    }

    public static void addByte14(FlatBufferBuilder builder, byte value) {
        builder.addByte(14, value, 0);
    }

    public static void addInt1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addOffset2(FlatBufferBuilder builder, int value) {
        // The value must be an offset the same builder returned earlier, such as one from
        // createIntVector; 0 leaves the field absent.
        builder.addOffset(2, value, 0);
    }

    public static void addInt9(FlatBufferBuilder builder, int value) {
        builder.addInt(9, value, 0);
    }

    public static void addInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addInt16(FlatBufferBuilder builder, int value) {
        builder.addInt(16, value, 0);
    }

    public static void addInt13(FlatBufferBuilder builder, int value) {
        builder.addInt(13, value, 0);
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // Reserves room for data.length four-byte ints plus the length prefix, aligned to four; an
        // empty array yields a zero-length vector.
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        // The buffer grows from its end toward its start, so adding {7, 8, 9} as 9, 8, 7 leaves
        // them in memory as 7, 8, 9.
        while (i >= 0) {
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static int endFrameRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createFrameRecord(FlatBufferBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, long field11, long field12, int field13, byte field14, int field15, int field16) {
        int fieldCount = 17;
        // Opens a table with slots 0 to 16; every add call must come before endFrameRecord closes
        // it.
        builder.startTable(fieldCount);
        FrameRecord.addLong12(builder, field12);
        FrameRecord.addLong11(builder, field11);
        FrameRecord.addInt16(builder, field16);
        FrameRecord.addInt15(builder, field15);
        FrameRecord.addInt13(builder, field13);
        FrameRecord.addInt10(builder, field10);
        FrameRecord.addInt9(builder, field9);
        FrameRecord.addInt8(builder, field8);
        FrameRecord.addInt7(builder, field7);
        FrameRecord.addInt6(builder, field6);
        FrameRecord.addInt5(builder, field5);
        FrameRecord.addInt4(builder, field4);
        FrameRecord.addInt3(builder, field3);
        FrameRecord.addOffset2(builder, field2);
        FrameRecord.addInt1(builder, field1);
        FrameRecord.addInt0(builder, field0);
        // The lone byte goes last so it adds no padding before the wider fields.
        FrameRecord.addByte14(builder, field14);
        return FrameRecord.endFrameRecord(builder);
    }

    public static void addInt15(FlatBufferBuilder builder, int value) {
        builder.addInt(15, value, 0);
    }
}
