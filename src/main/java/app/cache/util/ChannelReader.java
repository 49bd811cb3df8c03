package app.cache.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import app.base.context.AppContextHolder;
import app.deviceid.DeviceIdProvider;

/**
 * Reads the distribution channel the build was made for (manifest meta-data).
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    /** The channel id, empty when the manifest names none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get(AppContextHolder.CHANNEL_META_DATA);
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The id the device is known by: its Android id, empty when it has none. */
    public static String readChannelId(Context context) {
        List<String> ids = DeviceIdProvider.getDeviceIdList(context);
        return ids.isEmpty() ? "" : ids.get(0);
    }
}
