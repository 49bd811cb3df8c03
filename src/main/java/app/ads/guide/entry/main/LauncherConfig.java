package app.ads.guide.entry.main;

import android.app.Activity;

import norvenix.SplashActivity;

/**
 * The screen a tapped notice opens: the app's launcher screen, the splash.
 */
public final class LauncherConfig {
    private LauncherConfig() {
    }

    public static Class<? extends Activity> getActivityClass() {
        return SplashActivity.class;
    }
}
