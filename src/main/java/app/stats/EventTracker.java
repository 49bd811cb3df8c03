package app.stats;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The table of ModuleRecordReport ("AU"): fields in the order the request passes them (slot 0 = product,
 * slot 1 = time ...; no schema is in the tree).
 */
public final class EventTracker {
    public static int createNetworkVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createTypeVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    public static int createModulesVector(FlatBufferBuilder builder, int[] data) {
        return vector(builder, data);
    }

    private static int vector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createRequest(FlatBufferBuilder builder, int product, long time, short version, int channel,
            int userId, int deviceId, int session, int versionCode, int appKey, long updateTime, long freeSpace,
            int ids, int modules, int adCount, int extras, int screen, int sdkInt, int os, int carrier, int network,
            int locale, int uuid, byte networkType, int brand, int manufacturer, int model, int extrasJson) {
        builder.startTable(27);
        builder.addLong(10, freeSpace, 0L);
        builder.addLong(9, updateTime, 0L);
        builder.addLong(1, time, 0L);
        builder.addOffset(26, extrasJson, 0);
        builder.addOffset(25, model, 0);
        builder.addOffset(24, manufacturer, 0);
        builder.addOffset(23, brand, 0);
        builder.addOffset(21, uuid, 0);
        builder.addOffset(20, locale, 0);
        builder.addOffset(19, network, 0);
        builder.addOffset(18, carrier, 0);
        builder.addOffset(17, os, 0);
        builder.addInt(16, sdkInt, 0);
        builder.addOffset(15, screen, 0);
        builder.addOffset(14, extras, 0);
        builder.addInt(13, adCount, 0);
        builder.addOffset(12, modules, 0);
        builder.addOffset(11, ids, 0);
        builder.addOffset(8, appKey, 0);
        builder.addInt(7, versionCode, 0);
        builder.addOffset(6, session, 0);
        builder.addOffset(5, deviceId, 0);
        builder.addOffset(4, userId, 0);
        builder.addOffset(3, channel, 0);
        builder.addOffset(0, product, 0);
        builder.addShort(2, version, 0);
        builder.addByte(22, networkType, 0);
        return builder.endTable();
    }
}
