package app.data.store.core.memory;

public class MemoryCache extends BaseCache {

    public static MemoryCache instance;

    public static MemoryCache getInstance() {
        if (MemoryCache.instance == null) {
            synchronized(MemoryCache.class) {
                if (MemoryCache.instance == null) {
                    MemoryCache.instance = new MemoryCache();
                }
            }
        }
        return MemoryCache.instance;
    }


}
