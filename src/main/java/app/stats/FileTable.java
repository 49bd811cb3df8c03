package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/** Vectors of the sync requests' tables. */
public final class FileTable {
    public static int createIdentifiersVector(FlatBufferBuilder builder, int[] data) {
        return createIdsVector(builder, data);
    }

    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }
}
