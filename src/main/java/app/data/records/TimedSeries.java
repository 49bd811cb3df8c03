/*
 * Builds a three-slot FlatBuffers table of an id offset and two longs, start and end. It also
 * offers a helper that writes a vector of longs.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TimedSeries extends Table {
    public static void addEnd(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0);
    }

    public static int endTimedSeries(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static void addStart(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value, 0);
    }

    public static int createTimedSeries(FlatBufferBuilder builder,
                                        int id,
                                        long start,
                                        long end) {
        builder.startTable(3);
        // The longs go before the four-byte id so both sit on eight-byte boundaries without gaps.
        builder.addLong(2, end, 0);
        builder.addLong(1, start, 0);
        builder.addOffset(0, id, 0);
        return builder.endTable();
    }

    public static int createTimesVector(FlatBufferBuilder builder, long[] data) {
        // Long element size and alignment are both 8. Reverse filling leaves data[0] first, so {5,
        // 7} becomes a count of 2 followed by 16 bytes.
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]);
        return builder.endVector();
    }

}
