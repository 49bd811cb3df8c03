/*
 * Writes and reads a five-slot FlatBuffers table of four ints and a flag byte. Writers use
 * createRecord2, or add methods inside an open table followed by endRecord2. Readers get an
 * instance from getRootAs. Each getter finds its slot in the vtable at byte offset 4 plus twice
 * the slot index, so flag in slot 3 sits at 10.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Record2 extends Table {
    public static void addFourth(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addThird(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value, 0);
    }

    /**
     * A zero from __offset means the field was not stored, which also happens when it equalled the
     * default, so absent and zero read the same.
     */
    public int getSecond() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public byte getFlag() {
        int o = __offset(10);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    public int getFirst() {
        int o = __offset(4);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static int createRecord2(FlatBufferBuilder builder,
                                   int first,
                                   int second,
                                   int third,
                                   byte flag,
                                   int fourth) {
        builder.startTable(5);
        builder.addInt(4, fourth, 0);
        builder.addInt(2, third, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        // The flag is the only one-byte field and goes in last, so the four ints pack without
        // padding.
        builder.addByte(3, flag, 0);
        return builder.endTable();
    }

    public int getThird() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addFlag(FlatBufferBuilder builder, byte value) {
        builder.addByte(3, value, 0);
    }

    public int getFourth() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static Record2 getRootAs(ByteBuffer _bb) {
        Record2 record = new Record2();
        init(_bb, record);
        return record;
    }

    public static void addFirst(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    /**
     * Sets the caller's buffer to little-endian, then reads the root offset at the current
     * position and adds that position. For example, position 0 holding 12 puts the table at 12.
     */
    public static Record2 init(ByteBuffer _bb, Record2 record) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return record.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int endRecord2(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public Record2 init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }

    public static void addSecond(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

}
