package app.feature.page;

import app.promo.ui.tab.model.AspectRatioCrop;

/**
 * Holds at most one pending crop request for the whole process.
 */
public class CacheManager {
    public static volatile CacheManager instance;
    public AspectRatioCrop.LoadRequest request;

    public static CacheManager getInstance() {
        // The whole lookup runs under the class lock, so the inner lock is re-entered by the same
        // thread and never blocks.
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

    public void setRequest(AspectRatioCrop.LoadRequest request) {
        this.request = request;
    }

    /**
     * After this call, getRequest returns null until setRequest is called again.
     */
    public void clear() {
        this.request = null;
    }

    public AspectRatioCrop.LoadRequest getRequest() {
        return request;
    }
}
