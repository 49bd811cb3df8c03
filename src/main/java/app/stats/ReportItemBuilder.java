package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/** A config file entry of the sync requests: its name and MD5 (slots a guess). */
public final class ReportItemBuilder {
    public static int create(FlatBufferBuilder builder, int name, int md5) {
        builder.startTable(2);
        builder.addOffset(1, md5, 0);
        builder.addOffset(0, name, 0);
        return builder.endTable();
    }
}
