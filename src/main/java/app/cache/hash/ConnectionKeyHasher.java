package app.cache.hash;

import app.cache.hash.util.StringHelper;
import app.cache.hash.util.api.KeyHashable;

public class ConnectionKeyHasher implements KeyHashable {
    @Override
    public int keyHash(String prefix, String path, boolean directory){
        // directories get a marked key so they never share a hash with a plain entry
        if(directory) {
            return StringHelper.keyOf(StringHelper.format("%sp%s@dir", prefix, path)).hashCode();
        }
        // Plain entries join prefix and path with "p" and add no suffix, so only directory keys
        // end in "@dir".
        return StringHelper.keyOf(StringHelper.format("%sp%s", prefix, path)).hashCode();
    }
    
    @Override
    public int keyHash(int indexId, String prefix, String path, boolean directory){
        // The indexId is ignored, so the same prefix and path give the same hash in every index.
        return this.keyHash(prefix, path, directory);
    }
}
