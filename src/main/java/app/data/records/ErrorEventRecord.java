/*
 * Reads and writes a FlatBuffers table with seven fields: a name and a note reference stored as
 * string offsets, a timestamp, duration and size stored as longs, and a count and level stored as
 * ints. Writers either call createEvent2 once or call the add methods between
 * builder.startTable(7) and endEvent2. Readers wrap a finished buffer with getRootAs and then call
 * the getters, which return null or 0 when a field is absent.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ErrorEventRecord extends Table {
    public String getNoteRef() {
        // The vtable entry for slot n sits at 4 plus 2n, so slot 6 maps to 16; every getter
        // follows this rule.
        int o = __offset(16);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public static void addNoteRef(FlatBufferBuilder builder, int value) {
        // The value must be an offset to a string already built in this builder, because
        // FlatBuffers cannot create nested objects while a table is open.
        builder.addOffset(6, value, 0);
    }

    public static void addDuration(FlatBufferBuilder builder, long value) {
        // A value equal to the default 0 is not stored, so getDuration reads it back as 0 through
        // the absent-field path.
        builder.addLong(2, value, 0);
    }

    public static void addSize(FlatBufferBuilder builder, long value) {
        builder.addLong(3, value, 0);
    }

    public static void addCount(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static int endEvent2(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static ErrorEventRecord getRootAs(ByteBuffer _bb) {
        ErrorEventRecord event = new ErrorEventRecord();
        init(_bb, event);
        return event;
    }

    public ErrorEventRecord init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }

    public int getCount() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static ErrorEventRecord init(ByteBuffer _bb, ErrorEventRecord event) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset stored at the buffer's position is relative to that position, so the
        // position is added back to locate the table. The order call also changes the caller's
        // buffer.
        return event.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static void addLevel(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static int createEvent2(FlatBufferBuilder builder,
                                   int name,
                                   long timestamp,
                                   long duration,
                                   long size,
                                   int count,
                                   int level,
                                   int noteRef) {
        // The eight-byte fields are added before the four-byte offsets and ints so the builder
        // needs less alignment padding.
        builder.startTable(7);
        builder.addLong(3, size, 0);
        builder.addLong(2, duration, 0);
        builder.addLong(1, timestamp, 0);
        builder.addOffset(6, noteRef, 0);
        builder.addInt(5, level, 0);
        builder.addInt(4, count, 0);
        builder.addOffset(0, name, 0);
        return builder.endTable();
    }

    public long getSize() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getTimestamp() {
        int o = __offset(6);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public int getLevel() {
        int o = __offset(14);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public static void addName(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public long getDuration() {
        int o = __offset(8);
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public static void addTimestamp(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value, 0);
    }

}
