// Stand-in for the closed device-identifier SDK (device.info): what the app tells it of the device.
package device.info;

public interface MiitDeviceInfo {
    String getVendor();

    String getOsVersion();

    String getBrand();

    String getSerial();
}
