package app.cache.data.net;

import androidx.annotation.NonNull;

import java.util.Map;

import app.download.entry.ConfigRecord;
import app.data.store.core.memory.MemoryCache;
import app.common.util.StringDecoder;

public class MemoryConfigLoader {

    static {
        StringDecoder.decode("");
    }

    @NonNull
    public Map<String, ConfigRecord> load(@NonNull LoadRequest request) {
        return MemoryCache.getInstance().collectUpdates(request);
    }

}
