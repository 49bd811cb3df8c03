package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The table of IdentifierReport ("BFU"): fields in the order the request passes them (slot 0 =
 * product, slot 1 = time ...; no schema is in the tree).
 */
public final class IdentifierReportTableCreator {
    public static int createCacheItemsVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createIdsVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createExtrasVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    private static int vector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createRecordTable(FlatBufferBuilder builder, int product, long time, short version, int channel,
            int userId, int deviceId, int session, int versionCode, int appKey, long firstInstallTime,
            long lastUpdateTime, int ids, int extras, int screen, int cacheItems, int downloadCount, int sdkInt,
            int os, int carrier, int network, int locale, int brand, int manufacturer, int model, int uuid,
            int extrasJson, int identifiers, int oaid) {
        builder.startTable(28);
        builder.addLong(10, lastUpdateTime, 0L);
        builder.addLong(9, firstInstallTime, 0L);
        builder.addLong(1, time, 0L);
        builder.addOffset(27, oaid, 0);
        builder.addOffset(26, identifiers, 0);
        builder.addOffset(25, extrasJson, 0);
        builder.addOffset(24, uuid, 0);
        builder.addOffset(23, model, 0);
        builder.addOffset(22, manufacturer, 0);
        builder.addOffset(21, brand, 0);
        builder.addOffset(20, locale, 0);
        builder.addOffset(19, network, 0);
        builder.addOffset(18, carrier, 0);
        builder.addOffset(17, os, 0);
        builder.addInt(16, sdkInt, 0);
        builder.addInt(15, downloadCount, 0);
        builder.addOffset(14, cacheItems, 0);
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
