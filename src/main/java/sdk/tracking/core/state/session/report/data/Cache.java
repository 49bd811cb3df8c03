/*
 * Shared map merged into each ad event's extras, overriding same-named keys.
 */
package sdk.tracking.core.state.session.report.data;

import java.util.HashMap;

public class Cache {
    public static HashMap<String, Object> cache = new HashMap<>();

    public static HashMap<String, Object> getCache() {
        return cache;
    }

}
