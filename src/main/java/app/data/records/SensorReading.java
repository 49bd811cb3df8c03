/*
 * Writes a twenty-nine-slot FlatBuffers table of ints and five bytes (slots 14 to 17 and 23), with
 * three vector helpers: A and C copy raw ints, while B stores offsets. No add helper here takes an
 * offset, so createSensorReading stores none of the vector offsets that A, B or C return. Callers
 * use createSensorReading, or run startTable, the add helpers and endSensorReading in that order.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SensorReading extends Table {

    public static void addInt13(FlatBufferBuilder builder, int value) {
        // Writes slot 13; a value of 0 is the default and is left out of the buffer.
        builder.addInt(13, value, 0);
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addInt11(FlatBufferBuilder builder, int value) {
        builder.addInt(11, value, 0);
    }

    public static int createIntVectorA(FlatBufferBuilder builder, int[] data) {
        // Four-byte elements with four-byte alignment, and room for data.length of them after a
        // length prefix.
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Adding from the end keeps the array's order once the back-to-front buffer is read
            // forward.
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addByte16(FlatBufferBuilder builder, byte value) {
        // Bytes use one-byte alignment, and createSensorReading adds all five of them after every
        // int.
        builder.addByte(16, value, 0);
    }

    public static void addInt1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addInt27(FlatBufferBuilder builder, int value) {
        builder.addInt(27, value, 0);
    }

    public static void addInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static void addByte23(FlatBufferBuilder builder, byte value) {
        builder.addByte(23, value, 0);
    }

    public static void addByte14(FlatBufferBuilder builder, byte value) {
        builder.addByte(14, value, 0);
    }

    public static void addByte15(FlatBufferBuilder builder, byte value) {
        builder.addByte(15, value, 0);
    }

    public static void addInt28(FlatBufferBuilder builder, int value) {
        builder.addInt(28, value, 0);
    }

    public static void addInt25(FlatBufferBuilder builder, int value) {
        builder.addInt(25, value, 0);
    }

    public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
        // Must run while no table is open; the builder rejects a vector started between startTable
        // and endTable.
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Each entry is converted to a distance from the current write point, so it must be
            // the offset of something already finished in this builder.
            builder.addOffset(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt22(FlatBufferBuilder builder, int value) {
        builder.addInt(22, value, 0);
    }

    public static void addInt26(FlatBufferBuilder builder, int value) {
        builder.addInt(26, value, 0);
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addInt18(FlatBufferBuilder builder, int value) {
        builder.addInt(18, value, 0);
    }

    public static void addInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }

    public static void addInt20(FlatBufferBuilder builder, int value) {
        builder.addInt(20, value, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static void addInt9(FlatBufferBuilder builder, int value) {
        builder.addInt(9, value, 0);
    }

    public static void addInt24(FlatBufferBuilder builder, int value) {
        builder.addInt(24, value, 0);
    }

    public static void addInt21(FlatBufferBuilder builder, int value) {
        builder.addInt(21, value, 0);
    }

    public static void addInt19(FlatBufferBuilder builder, int value) {
        builder.addInt(19, value, 0);
    }

    public static void addInt7(FlatBufferBuilder builder, int value) {
        builder.addInt(7, value, 0);
    }

    public static void addByte17(FlatBufferBuilder builder, byte value) {
        builder.addByte(17, value, 0);
    }

    public static void addInt2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }

    public static int createIntVectorC(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        int i = data.length - 1;
        while (i >= 0) {
            // Plain int copy in the same reverse order as createIntVectorA; {4, 5, 6} is added as
            // 6, 5, 4.
            builder.addInt(data[i]);
            i -= 1;
        }
        return builder.endVector();
    }

    public static void addInt12(FlatBufferBuilder builder, int value) {
        builder.addInt(12, value, 0);
    }

    public static int endSensorReading(FlatBufferBuilder builder) {
        // Closes the table and returns its offset; calling it without a matching startTable trips
        // the builder's nesting check.
        return builder.endTable();
    }

    public static void addInt10(FlatBufferBuilder builder, int value) {
        builder.addInt(10, value, 0);
    }

    public static int createSensorReading(FlatBufferBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9, int field10, int field11, int field12, int field13, byte field14, byte field15, byte field16, byte field17, int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27, int field28) {
        // Reserves twenty-nine slots, 0 to 28, matching the highest slot written.
        builder.startTable(29);
        // Ints go in from slot 28 down to 0, skipping the byte slots 23 and 14 to 17, so all
        // four-byte values are packed together.
        SensorReading.addInt28(builder, field28);
        SensorReading.addInt27(builder, field27);
        SensorReading.addInt26(builder, field26);
        SensorReading.addInt25(builder, field25);
        SensorReading.addInt24(builder, field24);
        SensorReading.addInt22(builder, field22);
        SensorReading.addInt21(builder, field21);
        SensorReading.addInt20(builder, field20);
        SensorReading.addInt19(builder, field19);
        SensorReading.addInt18(builder, field18);
        SensorReading.addInt13(builder, field13);
        SensorReading.addInt12(builder, field12);
        SensorReading.addInt11(builder, field11);
        SensorReading.addInt10(builder, field10);
        SensorReading.addInt9(builder, field9);
        SensorReading.addInt8(builder, field8);
        SensorReading.addInt7(builder, field7);
        SensorReading.addInt6(builder, field6);
        SensorReading.addInt5(builder, field5);
        SensorReading.addInt4(builder, field4);
        SensorReading.addInt3(builder, field3);
        SensorReading.addInt2(builder, field2);
        SensorReading.addInt1(builder, field1);
        SensorReading.addInt0(builder, field0);
        // Byte fields follow after every int, so no padding is needed ahead of the wider values.
        SensorReading.addByte23(builder, field23);
        SensorReading.addByte17(builder, field17);
        SensorReading.addByte16(builder, field16);
        SensorReading.addByte15(builder, field15);
        SensorReading.addByte14(builder, field14);
        // The returned offset can be passed to the builder's finish call as a root, or stored in
        // another table.
        return SensorReading.endSensorReading(builder);
    }

    public static void addInt8(FlatBufferBuilder builder, int value) {
        // Slot 8 sits out of numeric order in the class, but createSensorReading still calls it
        // between slots 9 and 7.
        builder.addInt(8, value, 0);
    }
}
