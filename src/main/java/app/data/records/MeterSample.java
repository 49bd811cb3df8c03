/*
 * Writes a seven-field FlatBuffers table with one long in slot 0 and six ints in slots 1 to 6,
 * through per-slot add helpers; createMeterSample opens the table, adds every field and returns
 * the offset from endTable.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MeterSample extends Table {

    public static void addInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }

    public static void addInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addLong0(FlatBufferBuilder builder, long value) {
        // The long is stored only when it is not 0, its default; otherwise the slot stays empty
        // and reads back as 0.
        builder.addLong(0, value, 0L);
    }

    public static void addInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static void addInt2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }

    public static void addInt1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static int endMeterSample(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createMeterSample(FlatBufferBuilder builder, long field0, int field1, int field2, int field3, int field4, int field5, int field6) {
        builder.startTable(7);
        // The long is added before the ints so its eight-byte alignment is met without padding
        // between smaller fields.
        MeterSample.addLong0(builder, field0);
        MeterSample.addInt6(builder, field6);
        MeterSample.addInt5(builder, field5);
        MeterSample.addInt4(builder, field4);
        MeterSample.addInt3(builder, field3);
        MeterSample.addInt2(builder, field2);
        MeterSample.addInt1(builder, field1);
        return MeterSample.endMeterSample(builder);
    }
}
