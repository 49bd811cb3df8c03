package app.cache.pages.parser;

import com.normetra.cameraorpcts.R;

/**
 * What the app lends the wallpaper pages: the Lottie animation the download dialog plays while a
 * wallpaper downloads (the app's loading animation).
 */
public final class HostBridge {
    public static final Companion Companion = new Companion();

    private static final HostBridge instance = new HostBridge();

    private HostBridge() {
    }

    public int getAnimationRes() {
        return R.raw.saving_loading;
    }

    public static final class Companion {
        private Companion() {
        }

        public HostBridge getInstance() {
            return instance;
        }
    }
}
