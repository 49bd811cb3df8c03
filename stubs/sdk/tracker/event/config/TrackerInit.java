// Stand-in for the closed event tracker (sdk.tracker): started, it tracks and sends nothing.
package sdk.tracker.event.config;

import android.app.Application;

public final class TrackerInit {

    private TrackerInit() {
    }

    public static void init(Application application, TrackerConfig config) {
    }
}
