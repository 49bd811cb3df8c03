package tls.support;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last addresses each host resolved to, for when the system lookup fails. */
public final class DnsHostCache {
    private static final Map<String, List<InetAddress>> CACHE = new ConcurrentHashMap<>();

    private DnsHostCache() {
    }

    /** Keeps the addresses under the key and hands them back. */
    public static List<InetAddress> store(String key, String hostname, List<InetAddress> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            CACHE.put(key, new ArrayList<>(addresses));
        }
        return addresses;
    }

    public static List<InetAddress> load(String key) {
        return CACHE.get(key);
    }
}
