/*
 * Opens a named SharedPreferences file with MODE_MULTI_PROCESS, preferring the application context
 * so the caller's own context is not held.
 */
package app.cache.pref;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiProcessPrefs {
    
    
    public static final SharedPreferences getPrefs(Context context, String prefName) {
    
        final Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(prefName,
            Context.MODE_MULTI_PROCESS);
    }
    
    
}
