/*
 * Writes a FlatBuffers table of two int slots. createIndexPair starts the table, adds both values
 * and ends it, returning the finished table's offset.
 */
package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IndexPair extends Table {
    public static void addSecond(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addFirst(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value, 0);
    }

    public static int createIndexPair(FlatBufferBuilder builder,
                                      int first,
                                      int second) {
        builder.startTable(2);
        builder.addInt(1, second, 0);
        // A value equal to the default 0 is skipped unless the builder forces defaults, so a zero
        // first leaves slot 0 absent.
        builder.addInt(0, first, 0);
        return builder.endTable();
    }

    public static int endIndexPair(FlatBufferBuilder builder) {
        return builder.endTable();
    }

}
