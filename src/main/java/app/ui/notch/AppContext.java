/*
 * Keeps one process-wide Context that is set only on the first non-null call to init, preferring
 * the application context over the one passed in.
 */
package app.ui.notch;

import android.content.Context;

public class AppContext {
    public static Context appContext;

    public static void init(Context context) {
        if (appContext != null){
            return;
        }
        if (context == null){
            return;
        }
        // The given context is stored as-is only when it reports no application context.
        if (context.getApplicationContext() == null){
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext(){
        return appContext;
    }
}
