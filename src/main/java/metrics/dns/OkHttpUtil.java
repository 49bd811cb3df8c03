package metrics.dns;

import javax.net.ssl.SSLSocketFactory;

/** Keeps the TLS socket factory of the app's HTTP client for other clients to share. */
public final class OkHttpUtil {
    public static volatile SSLSocketFactory sslSocketFactory;

    private OkHttpUtil() {
    }

    public static void setTls(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }
}
