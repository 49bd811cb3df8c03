/*
 * Decides whether the privacy prompt should be shown by combining the in-memory privacyAccepted
 * flag with the stored "privacy_key" value in the "privacy_name" preferences. It also reads the
 * "first_init_wallpaper" flag from the same store. All calls go through the static Companion
 * instance.
 */
package app.ui.dialog3;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyHelper {

    /**
     * A process-wide flag that this class never writes and never persists; when true, it overrides
     * the stored value.
     */
    public static boolean privacyAccepted ;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final boolean shouldShowPrivacy(Context context) {
            if (isPrivacyAccepted()) {
                return false;
            } else {
                // Defaults to true when the key was never written, so the prompt is shown until
                // resetPrivacy writes false.
                return CommonSharedPrefs.getBoolean("privacy_name", context, "privacy_key", true);
            }
        }

        public final boolean isFirstInit(Context context) {
            return CommonSharedPrefs.getBoolean("privacy_name", context, "first_init_wallpaper", true);
        }

        public final void resetPrivacy(Context context) {
            CommonSharedPrefs.putBoolean("privacy_name", context, "privacy_key", false);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final boolean isPrivacyAccepted() {
        return privacyAccepted;
    }
}
