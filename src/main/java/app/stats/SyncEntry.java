package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/** A module of ModuleRecordReport's table: its name, its values and the revision the device holds. */
public final class SyncEntry {
    public static int createTagsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createEntry(FlatBufferBuilder builder, int name, int tags, int revision) {
        builder.startTable(3);
        builder.addInt(2, revision, 0);
        builder.addOffset(1, tags, 0);
        builder.addOffset(0, name, 0);
        return builder.endTable();
    }
}
