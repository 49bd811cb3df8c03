package app.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.crash.CrashHandlerBase;
import app.verify.Verifier;

/**
 * What the crash handling needs to know about the app: its name, version, the server that takes
 * the reports and the handlers that take part when a thread dies. The app subclasses it and
 * overrides the values it knows (channel, server, app id).
 */
public abstract class AppConfig {

    public final Application application;
    public final String appName;
    public final String versionName;
    public final int versionCode;
    public final boolean debugEnabled;
    public final List<CrashHandlerBase> handlers = new ArrayList<>();

    public AppConfig(Application application, String appName, String versionName, int versionCode,
            boolean debugEnabled) {
        this.application = application;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.debugEnabled = debugEnabled;
    }

    public Application getApplication() {
        return application;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppPackageName() {
        return application.getPackageName();
    }

    /** Whether failures inside the crash handling are reported as events. */
    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /** A debug build shows the report screen instead of sending the report in the background. */
    public boolean isDebugBuild() {
        return false;
    }

    /** Whether crashes are also checked by the verifier before the default handling. */
    public boolean isLoggingEnabled() {
        return false;
    }

    /** Decides which crashes end the process quietly; by default none. */
    public Verifier getVerifier() {
        return report -> false;
    }

    /** The build flavour; the crash handling stays off for the sentinel flavour. */
    public String getBuildFlavor() {
        return null;
    }

    public String getChannelId() {
        return null;
    }

    /** The server that takes the crash reports. */
    public String getServerUrl() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    /** The key a report is filed under: the app id. */
    public String getApiKey() {
        return getAppId();
    }

    public List<CrashHandlerBase> getHandlers() {
        return handlers;
    }

    /** The app's own handler; it runs first. */
    public void setCrashHandler(CrashHandlerBase handler) {
        handlers.add(0, handler);
    }

    /** A handler that adds to each report. */
    public void setCallback(CrashHandlerBase handler) {
        handlers.add(handler);
    }
}
