package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The table of DeviceReport: fields in the order the request passes them (slot 0 = product,
 * slot 1 = time ...; no schema is in the tree).
 */
public final class DeviceReportTableCreator {
    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createExtrasVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createClockVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createDataVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    private static int vector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createConfigTable(FlatBufferBuilder builder, int product, long time, short version, int channel,
            int userId, int deviceId, int session, int versionCode, int appKey, long firstInstallTime,
            long lastUpdateTime, int ids, int extras, int screen, int apps, int downloads, int downloadCount,
            int sdkInt, int os, int carrier, int network, int locale, int brand, int manufacturer, int model,
            int uuid, int extrasJson) {
        builder.startTable(27);
        builder.addLong(10, lastUpdateTime, 0L);
        builder.addLong(9, firstInstallTime, 0L);
        builder.addLong(1, time, 0L);
        builder.addOffset(26, extrasJson, 0);
        builder.addOffset(25, uuid, 0);
        builder.addOffset(24, model, 0);
        builder.addOffset(23, manufacturer, 0);
        builder.addOffset(22, brand, 0);
        builder.addOffset(21, locale, 0);
        builder.addOffset(20, network, 0);
        builder.addOffset(19, carrier, 0);
        builder.addOffset(18, os, 0);
        builder.addInt(17, sdkInt, 0);
        builder.addInt(16, downloadCount, 0);
        builder.addOffset(15, downloads, 0);
        builder.addOffset(14, apps, 0);
        builder.addOffset(13, screen, 0);
        builder.addOffset(12, extras, 0);
        builder.addOffset(11, ids, 0);
        builder.addOffset(8, appKey, 0);
        builder.addInt(7, versionCode, 0);
        builder.addOffset(6, session, 0);
        builder.addOffset(5, deviceId, 0);
        builder.addOffset(4, userId, 0);
        builder.addOffset(3, channel, 0);
        builder.addOffset(0, product, 0);
        builder.addShort(2, version, 0);
        return builder.endTable();
    }
}
