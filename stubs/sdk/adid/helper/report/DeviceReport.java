// Stand-in for the closed device report of the analytics agent (sdk.adid.helper.report): it reports nothing.
package sdk.adid.helper.report;

public final class DeviceReport {

    private DeviceReport() {
    }

    public static void reportEvent(String name) {
    }
}
