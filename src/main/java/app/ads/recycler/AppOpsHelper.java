package app.ads.recycler;

import android.app.Activity;

/**
 * The set-up step the face-effect play page runs on its host once its views are bound
 * (PlayFragment: setup(host, 1)). Nothing in the tree says what the step prepares, so it prepares
 * nothing: the page works without it.
 */
public final class AppOpsHelper {
    public static final AppOpsHelper INSTANCE = new AppOpsHelper();

    private AppOpsHelper() {
    }

    public void setup(Activity activity, int scene) {
    }
}
