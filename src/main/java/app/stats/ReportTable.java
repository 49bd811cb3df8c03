package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The table of AppInfoRequest: fields in the order the request passes them (slot 0 = product,
 * slot 1 = time ...; no schema is in the tree).
 */
public final class ReportTable {
    public static int createReportTable(FlatBufferBuilder builder, int product, long time, short version, int channel,
            int deviceId, int session, int versionCode, int appKey, long firstInstallTime, long lastUpdateTime, int ids,
            int os, int sdkInt, byte networkType, int network, int carrier, int brand, int manufacturer, int model,
            int extra) {
        builder.startTable(20);
        builder.addLong(9, lastUpdateTime, 0L);
        builder.addLong(8, firstInstallTime, 0L);
        builder.addLong(1, time, 0L);
        builder.addOffset(19, extra, 0);
        builder.addOffset(18, model, 0);
        builder.addOffset(17, manufacturer, 0);
        builder.addOffset(16, brand, 0);
        builder.addOffset(15, carrier, 0);
        builder.addOffset(14, network, 0);
        builder.addInt(12, sdkInt, 0);
        builder.addOffset(11, os, 0);
        builder.addOffset(10, ids, 0);
        builder.addOffset(7, appKey, 0);
        builder.addInt(6, versionCode, 0);
        builder.addOffset(5, session, 0);
        builder.addOffset(4, deviceId, 0);
        builder.addOffset(3, channel, 0);
        builder.addOffset(0, product, 0);
        builder.addShort(2, version, 0);
        builder.addByte(13, networkType, 0);
        return builder.endTable();
    }
}
