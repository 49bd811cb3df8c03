/*
 * Writes and reads a nine-slot FlatBuffers table of mixed scalars and a string label.
 * createTelemetry writes every field. The add methods let a caller set only some slots inside a
 * table it opened, closed with endTelemetry. Readers use getRootAs and then one getter per field.
 * Each getter's vtable offset is 4 plus twice its slot, so version in slot 6 reads at 16 and label
 * in slot 8 at 20.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Telemetry extends Table {
    public int getCode() {
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    /**
     * Every numeric getter here returns 0 for a field that was never stored or equalled its
     * default, so zero and absent look alike.
     */
    public int getCount() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getTag() {
        int o = __offset(10);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addVersion(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static void addScale(FlatBufferBuilder builder, float value) {
        builder.addFloat(0, value, 0);
    }

    public static void addCode(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addBias(FlatBufferBuilder builder, float value) {
        builder.addFloat(1, value, 0);
    }

    public int getVersion() {
        int o = __offset(16);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addRatio(FlatBufferBuilder builder, double value) {
        builder.addDouble(2, value, 0);
    }

    public static void addStamp(FlatBufferBuilder builder, long value) {
        builder.addLong(7, value, 0);
    }

    public long getStamp() {
        int o = __offset(18);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public Telemetry init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }

    public static Telemetry getRootAs(ByteBuffer _bb) {
        Telemetry telemetry = new Telemetry();
        init(_bb, telemetry);
        return telemetry;
    }

    public double getRatio() {
        int o = __offset(8);
        return o != 0 ? bb.getDouble(o + bb_pos) : 0;
    }

    public static void addLabel(FlatBufferBuilder builder, int value) {
        builder.addOffset(8, value, 0);
    }

    public static void addTag(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public String getLabel() {
        int o = __offset(20);
        // Returns null rather than 0 when no label offset was stored.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public float getBias() {
        int o = __offset(6);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0;
    }

    /**
     * Forces little-endian order on the passed buffer and resolves the root offset relative to its
     * position. For example, position 8 holding 16 puts the table at 24.
     */
    public static Telemetry init(ByteBuffer _bb, Telemetry telemetry) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return telemetry.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int endTelemetry(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createTelemetry(FlatBufferBuilder builder,
                                      float scale,
                                      float bias,
                                      double ratio,
                                      int tag,
                                      int count,
                                      int code,
                                      int version,
                                      long stamp,
                                      int label) {
        builder.startTable(9);
        // The eight-byte stamp and ratio go first. The four-byte label offset, ints and floats
        // follow, so no padding is needed between them.
        builder.addLong(7, stamp, 0);
        builder.addDouble(2, ratio, 0);
        // label must be the offset of a string already finished on this builder, since creating a
        // string while a table is open is rejected.
        builder.addOffset(8, label, 0);
        builder.addInt(6, version, 0);
        builder.addInt(5, code, 0);
        builder.addInt(4, count, 0);
        builder.addInt(3, tag, 0);
        builder.addFloat(1, bias, 0);
        builder.addFloat(0, scale, 0);
        return builder.endTable();
    }

    public float getScale() {
        int o = __offset(4);
        return o != 0 ? bb.getFloat(o + bb_pos) : 0;
    }

}
