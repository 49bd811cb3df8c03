/*
 * Pre-check hooks that never block: isBlocked always returns false, and check always returns true
 * whatever its arguments.
 */
package app.image;

import android.content.Context;

public class PreCheck {
    public interface Callback2 {
    }
    public static boolean isBlocked(String appName){
        return false;
    }
    public static boolean check(Context context, String appName, String version, Callback2 callback2) {
        return true;
    }
}
