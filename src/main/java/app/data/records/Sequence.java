/*
 * Writes and reads a four-slot FlatBuffers table. The reader treats slots 0 and 1 as float vectors
 * (ids and values), slot 2 as a long timestamp and slot 3 as a string label. Vectors and strings
 * must be finished on the builder before the table is opened, since createSequence and the add
 * methods only store their offsets. Readers start from getRootAs, which points the instance at the
 * root table.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Sequence extends Table {
    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    /**
     * Reads element j at the vector's data start plus j*4, with no bounds check, so j must stay
     * below getIdsLength(). A missing vector reads as 0.
     */
    public float getIds(int j) {
        int o = __offset(4);
        return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0;
    }

    public int getValuesLength() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static int createWeightsVector(FlatBufferBuilder builder, float[] data) {
        // Float element size and alignment are both 4. Reverse filling puts data[0] first, so {1f,
        // 2f} becomes a count of 2 followed by 8 bytes.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]);
        return builder.endVector();
    }

    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static int endSequence(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addTimestamp(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0);
    }

    public long getTimestamp() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getLabel() {
        int o = __offset(10);
        // A missing label reads as null, while the numeric fields fall back to 0.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getIdsLength() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public static void addLabel(FlatBufferBuilder builder, int value) {
        builder.addOffset(3, value, 0);
    }

    public static int createValuesVector(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]);
        return builder.endVector();
    }

    public float getValues(int j) {
        int o = __offset(6);
        return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0;
    }

    public static Sequence getRootAs(ByteBuffer _bb) {
        Sequence sequence = new Sequence();
        init(_bb, sequence);
        return sequence;
    }

    public static Sequence init(ByteBuffer _bb, Sequence sequence) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return sequence.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int createSequence(FlatBufferBuilder builder,
                                     int id,
                                     int count,
                                     long timestamp,
                                     int label) {
        builder.startTable(4);
        // The eight-byte timestamp goes first so it is aligned before the four-byte offsets
        // follow.
        builder.addLong(2, timestamp, 0);
        builder.addOffset(3, label, 0);
        builder.addOffset(1, count, 0);
        builder.addOffset(0, id, 0);
        return builder.endTable();
    }

    public Sequence init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }

}
