// Stand-in for the closed device-identifier SDK (device.info): it keeps what it is handed and asks
// no identifier of the device.
package device.info;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.config.api.ConfigListener;

public final class DeviceInfoProvider {
    public static volatile ConfigListener cloudSyncListener;
    public static final List<MiitDeviceInfo> listeners = new CopyOnWriteArrayList<>();

    private DeviceInfoProvider() {
    }

    public static void setCloudSyncListener(ConfigListener listener) {
        cloudSyncListener = listener;
    }

    public static void addListener(MiitDeviceInfo info) {
        listeners.add(info);
    }
}
