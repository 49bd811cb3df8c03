/*
 * Deprecated facade that forwards three lookups straight to static getters on CacheManager, adding
 * no caching or fallback of its own. Each method takes a Context but never reads it, so a null
 * Context reaches no code here.
 */
package app.cache.pref;

import android.content.Context;

import java.util.List;

import app.cache.util.CacheManager;
import app.common.util.StringDecoder;

@Deprecated
public class PrefsCompat {
    
    // Decoded once at class load; the results are not kept.
    static {
        StringDecoder.decode("Ew0=");
        StringDecoder.decode("AgY=");
        StringDecoder.decode("AgI=");
        StringDecoder.decode("FQ0=");
        StringDecoder.decode("Bho=");
        StringDecoder.decode("FQE=");
    }
    
    public static String getStringValue(Context context) {
        
        return CacheManager.getStringValue();
    }
    
    public static List<String> getStringList(Context context) {
        
        return CacheManager.getStringList();
    }
    
    public static final String getSecondaryIdValue(Context context) {
        
        return CacheManager.getSecondaryId();
    }
    
}
