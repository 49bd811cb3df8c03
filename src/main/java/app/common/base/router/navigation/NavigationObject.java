package app.common.base.router.navigation;

import android.content.Context;
import android.net.Uri;

/**
 * Routes deep links of the app: tells whether a link has a screen, opens it, and builds the link
 * of a path.
 */
public abstract class NavigationObject {

    public static final Companion Companion = new Companion();

    public abstract boolean canNavigate(String deepLink);

    /**
     * Opens the screen of the link; requestCode is passed to the screen's start, extMap (JSON)
     * travels with it, and finishCurrent closes the calling screen.
     */
    public abstract boolean navigate(Context context, String deepLink, int requestCode, String extMap, boolean finishCurrent);

    public abstract Uri toUri(String path);

    public static final class Companion {

        /**
         * navigate with its trailing arguments defaulted where the mask says so: bit 4 gives no
         * request code (-1), bit 8 no extMap, bit 16 keeps the calling screen.
         */
        public static boolean navigate$default(NavigationObject navigation, Context context, String deepLink, int requestCode, String extMap, boolean finishCurrent, int mask, Object marker) {
            if ((mask & 4) != 0) {
                requestCode = -1;
            }
            if ((mask & 8) != 0) {
                extMap = null;
            }
            if ((mask & 16) != 0) {
                finishCurrent = false;
            }
            return navigation.navigate(context, deepLink, requestCode, extMap, finishCurrent);
        }
    }
}
