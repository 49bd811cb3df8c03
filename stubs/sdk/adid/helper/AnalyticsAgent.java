// Stand-in for the closed analytics agent (sdk.adid.helper): it is never initialised and sends no event.
package sdk.adid.helper;

import android.os.Bundle;

public final class AnalyticsAgent {

    private AnalyticsAgent() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void logEvent(String category, int eventId, Bundle params) {
    }
}
