/*
 * Builds a two-slot FlatBuffers table with a float score in slot 0 and a rank written through
 * addOffset into slot 1. It also offers a helper that writes a vector of shorts.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Scored extends Table {
    public static void addScore(FlatBufferBuilder builder, float value) {
        builder.addFloat(0, value, 0);
    }

    public static int createScored(FlatBufferBuilder builder,
                                   float score,
                                   int rank) {
        builder.startTable(2);
        builder.addOffset(1, rank, 0);
        builder.addFloat(0, score, 0);
        return builder.endTable();
    }

    public static void addRank(FlatBufferBuilder builder, int value) {
        builder.addOffset(1, value, 0);
    }

    public static int createCodesVector(FlatBufferBuilder builder, short[] data) {
        // Elements go in from last to first because the builder grows toward lower addresses,
        // which leaves data[0] first. Three shorts take six bytes after the four-byte count.
        builder.startVector(2, data.length, 2);
        for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]);
        return builder.endVector();
    }

    public static int endScored(FlatBufferBuilder builder) {
        return builder.endTable();
    }

}
