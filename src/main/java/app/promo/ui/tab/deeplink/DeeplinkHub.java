package app.promo.ui.tab.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an in-app link to the screen of this app that declares it.
 */
public final class DeeplinkHub {

    public static final Navigator INSTANCE = new Navigator();

    private DeeplinkHub() {
    }

    public static final class Navigator {

        /**
         * Nothing opens when no screen of the app takes the link.
         */
        public void navigate(String link, Context context, String fromSource) {
            if (link == null || link.isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.setPackage(context.getPackageName());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
