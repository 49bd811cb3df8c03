package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/** The app entry of DeviceReport: session, version code and installer, in that order (slots a guess). */
public final class AppEntryTableBuilder {
    public static int create(FlatBufferBuilder builder, int session, int versionCode, int installer) {
        builder.startTable(3);
        builder.addOffset(2, installer, 0);
        builder.addInt(1, versionCode, 0);
        builder.addOffset(0, session, 0);
        return builder.endTable();
    }
}
