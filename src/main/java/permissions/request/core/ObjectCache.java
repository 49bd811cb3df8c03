package permissions.request.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the target of each running permission request by its id until the permission screen
 * answers it; the id and the permissions travel to that screen under the two keys.
 */
public final class ObjectCache {
    public static final String ID_KEY = "permission_request_id";
    public static final String PERMISSIONS_KEY = "permission_request_permissions";

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<Long, Object> targets = new HashMap<>();

    private ObjectCache() {
    }

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(long id, Object target) {
        targets.put(id, target);
    }

    /** Takes the target of the id out, or null. */
    public synchronized Object remove(long id) {
        return targets.remove(id);
    }
}
