package app.ads.callbacks;

/**
 * The photo guide screen's shared debug switch and log tag, read by {@link LoadingLogger}.
 * FaceFusionDialogBuilder also creates this screen as its CartoonFaceFragment; that part waits
 * on CartoonFaceFragment and is not here.
 */
public final class PhotoGuideFragment {
    /**
     * Compile-time constant; while it is false the loading log lines are skipped.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = "PhotoGuideFragment";

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final String getTag() {
        return TAG;
    }
}
