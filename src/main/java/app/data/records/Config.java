package app.data.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * The audio volume table: eight int vectors, one {volume, max} pair per audio stream, in slots 0 to
 * 7. The vectors must be built before the table starts.
 */
public final class Config extends Table {

    public static int createConfig(FlatBufferBuilder builder, int stream0, int ranks, int items,
                                   int stream3, int stream4, int stream5, int stream6, int tags) {
        builder.startTable(8);
        builder.addOffset(7, tags, 0);
        builder.addOffset(6, stream6, 0);
        builder.addOffset(5, stream5, 0);
        builder.addOffset(4, stream4, 0);
        builder.addOffset(3, stream3, 0);
        builder.addOffset(2, items, 0);
        builder.addOffset(1, ranks, 0);
        builder.addOffset(0, stream0, 0);
        return builder.endTable();
    }

    public static int createStreamVector0(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createRanksVector(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createItemsVector(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createStreamVector3(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createStreamVector4(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createStreamVector5(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createStreamVector6(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        return createIntVector(builder, data);
    }

    private static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }
}
