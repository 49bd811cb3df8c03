package app.common.util.ad.flow.nativead;

public final class NetworkUtil {
    @SuppressWarnings("unused")
    public static void detach(AdLoader.AdListener listener) {
    }
}
