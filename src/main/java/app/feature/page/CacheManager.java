/*
 * Keeps a single shared LoadRequest slot. Callers set it, read it or clear it through the lazily
 * created process-wide instance.
 */
package app.feature.page;


public class CacheManager {
    public static volatile CacheManager instance;
    public LoadRequest request;

    public static CacheManager getInstance() {
        // Every call takes the class lock before checking, so the instance is created at most
        // once. The inner block re-enters the same monitor, which Java permits.
        synchronized (CacheManager.class) {
            if (instance == null) {
                synchronized (CacheManager.class) {
                    if (instance == null) {
                        instance = new CacheManager();
                    }
                }
            }
            return instance;
        }
    }

    public void setRequest(LoadRequest request) {
        this.request = request;
    }

    public void clear() {
        // After this, getRequest returns null until setRequest is called again.
        this.request = null;
    }

    public LoadRequest getRequest() {
        return request;
    }
}
