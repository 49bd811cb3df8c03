package base.app.context.startup;

import com.bramerel.edit.free.CameraApp;

import app.init.core.Launcher;

/**
 * Start-up work held back until the privacy agreement: start runs it through the launcher's
 * delayed modules, reset drops what is still waiting.
 */
public final class DeferredStartup {
    private DeferredStartup() {
    }

    public static void start() {
        Launcher.initDelayed(CameraApp.getGlobalContext());
    }

    public static void reset() {
        Launcher.delayedModules.clear();
    }
}
