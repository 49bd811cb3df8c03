/*
 * Builds a two-slot FlatBuffers table. createCoordinate opens it, writes y into slot 1 and x into
 * slot 0, then closes it and returns the table's offset.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Coordinate extends Table {
    public static void addY(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addX(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static int endCoordinate(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createCoordinate(FlatBufferBuilder builder,
                                       int x,
                                       int y) {
        // The slot count passed here bounds the slot indices that the following add calls may use.
        builder.startTable(2);
        builder.addInt(1, y, 0);
        builder.addOffset(0, x, 0);
        return builder.endTable();
    }

}
