// Stand-in for the closed advertising-id SDK (lib.adid.core): it names no channel (code -1).
package lib.adid.core;

public final class AdIdChannel {
    private AdIdChannel() {
    }

    public static long getChannelCode() {
        return -1L;
    }
}
