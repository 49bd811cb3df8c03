/*
 * Declares an activity whose layout id is 0, and a stateless launcher shared through the static
 * Companion. The launcher's start methods only null-check three of their arguments. A static
 * helper fills omitted arguments from a bit mask and then calls startActivityForResult.
 */
package norvenix;

import android.app.Activity;
import android.content.Context;

import app.ui.notch.NotchAwareActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.util.Preconditions2;

public final class ShareEntry extends NotchAwareActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }


    public final static class ShareLauncher {
        public ShareLauncher() {
        }

        // Only the arguments are checked; nothing is launched.
        public final void startActivity(Context context, String type, String url, String guideShowName, String clickName, String clickResValue) {
            // Only context, guideShowName and clickName go through the null check, while type, url
            // and clickResValue are not checked.
            Preconditions2.checkNotNullParameter(context, "context");
            Preconditions2.checkNotNullParameter(guideShowName, "guideShowName");
            Preconditions2.checkNotNullParameter(clickName, "clickName");
        }


        public final void startActivityForResult(Activity context, int requestCode, String type, String url, String guideShowName, String clickName, String clickResValue) {
            Preconditions2.checkNotNullParameter(context, "context");
            Preconditions2.checkNotNullParameter(guideShowName, "guideShowName");
            Preconditions2.checkNotNullParameter(clickName, "clickName");
        }

        // Fills in the defaults selected by the bit mask, then forwards the call.
        public static void startActivityForResult$default(ShareEntry.ShareLauncher launcher, Activity contxt, int requestCode, String type, String url, String guideShowName, String clickName, String clickResValue, int defaultMask, Object marker) {
            // Each set bit replaces one argument: 8 clears url, 32 sets clickName to "pay" and 64
            // clears clickResValue, and all other arguments pass through as given. For example, a
            // mask of 40 (8 | 32) sends url as null and clickName as "pay".
            if ((defaultMask & 8) != 0) {
                url = null;
            }

            if ((defaultMask & 32) != 0) {
                clickName = "pay";
            }

            if ((defaultMask & 64) != 0) {
                clickResValue = null;
            }

            launcher.startActivityForResult(contxt, requestCode, type, url, guideShowName, clickName, clickResValue);
        }

        public ShareLauncher(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    /**
     * The one shared launcher instance, and its constructor stores nothing.
     */
    public static final ShareEntry.ShareLauncher Companion = new ShareEntry.ShareLauncher((DefaultConstructorMarker)null);


}
