package app.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bolts.Task;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import app.core.AppConfig;
import app.upload.zip.ReportMeta;
import app.common.util.StringDecoder;
import crash.handler.ExceptionHandlers;
import crash.switchmap.CrashReportUtils;
import crash.switchmap.CrashReportUtils.CrashType;
import app.crash.CrashHandlerBase;
import reporting.core.handlers.ReportOptions;
import tasks.TaskContinuation;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @VisibleForTesting
    public static CrashHandler instance;

    public static long uptimeSeconds = -1L;
    public static long startTime = -1L;

    public static boolean firstLaunch;
    public static boolean installed;

    public final Context context;
    public AppConfig config;
    public CrashRecoveryManager recoveryManager;
    @VisibleForTesting
    public int crashCount = 0;
    public List<CrashHandlerBase> handlers;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.handlers = config.getHandlers();
    }

    public static void install(AppConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (installed) {
            return;
        }
        installed = true;
        instance = new CrashHandler(config.getApplication(), config);
        instance.setUp();
    }

    public static void checkHandlers() {
        Thread.UncaughtExceptionHandler defaultHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler == null) {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        if (instance == null || instance.config == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!isSentinel(null)) {
                throw new AssertionError(StringDecoder.decode(""));
            }
            return;
        }
        String handlerName = defaultHandler.getClass().getName();
        if (handlerName.contains(StringDecoder.decode(""))) {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + handlerName);
        } else {
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + handlerName);
        }
        Thread.setDefaultUncaughtExceptionHandler(
                ExceptionHandlers.wrap(defaultHandler, instance.config)
        );
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    public static void reportThrowable(Throwable throwable) {
        instance.reportException(throwable);
    }

    public static CrashRecoveryManager getRecoveryManager(CrashHandler handler) {
        return handler.recoveryManager;
    }

    /**
     * Whether a file of a report's folder is the crash log that {@link #saveCrashFiles} writes
     * there (its name is hidden there as here).
     */
    public static boolean isCrashLog(String name) {
        return StringDecoder.decode("").equals(name);
    }

    public static void ignoreError(Throwable t) {
        // Silently ignore non-critical error.
    }

    public static boolean isSentinel(@Nullable String apiKey) {
        if (apiKey == null) {
            apiKey = CrashReportUtils.getSessionId();
        }
        return !TextUtils.isEmpty(apiKey) &&
                StringDecoder.decode("").equals(apiKey);
    }

    public static AppConfig getConfig(CrashHandler crashHandler) {
        return crashHandler.config;
    }

    public static void runNativeCrashReporter(CrashHandler handler) {
        handler.initNativeCrashReporter();
    }

    public static ReportMeta buildReportMeta(CrashType crashType,
            ActionHandler bundle, AppConfig config) {
        ReportMeta meta = new ReportMeta();
        meta.serverUrl = config.getServerUrl();
        meta.sessionId = config.getApiKey();
        meta.buildId = CrashReportUtils.getBuildId(config.getAppPackageName(), crashType);
        meta.versionName = config.getVersionName();
        meta.versionCode = String.valueOf(config.getVersionCode());
        meta.includeLogs = ReportOptions.shouldIncludeLogs(config);
        meta.includeNative = ReportOptions.shouldIncludeNative(config);
        meta.bundle = bundle;
        return meta;
    }

    public static void addExtras(Intent intent, CrashType crashType, ActionHandler bundle,
            AppConfig config) {
        intent.putExtra(StringDecoder.decode(""),
                buildReportMeta(crashType, bundle, config));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
        parcel.recycle();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (thread != null) {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + thread.getId(), throwable);
        } else {
            Log.e(StringDecoder.decode(""),
                    StringDecoder.decode(""), throwable);
        }
        CrashHandlerBase.ExitAction action = CrashHandlerBase.ExitAction.KILL;
        try {
            action = handleCrash(thread, throwable);
        } catch (Throwable error) {
            if (config.isDebugEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), CrashReportUtils.getSessionId());
                    bundle.putString(StringDecoder.decode(""), error.getClass().getName());
                    EventLogger.logEvent(67247477, bundle);
                } catch (Throwable ignored) {
                }
            }
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        switch (action) {
            case KILL:
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            case DELAYED_KILL:
                try {
                    Thread.sleep(3000L);
                } catch (Throwable ignored) {
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }

    public final void initNativeCrashReporter() {
        try {
            Class<?> helper = Class.forName(
                    StringDecoder.decode("")
            );
            Method method = helper.getDeclaredMethod(
                    StringDecoder.decode(""), Context.class, String.class, String.class
            );
            method.invoke(helper, context, CacheDirs.getCrashDir(context).getAbsolutePath(),
                    CrashReportUtils.getSessionId());
        } catch (ClassNotFoundException error) {
            // Native helper is not present; nothing to start.
        } catch (Throwable error) {
            ignoreError(error);
        }
    }

    public final void flushHandlers() {
        for (CrashHandlerBase handler : handlers) {
            try {
                handler.flush();
            } catch (Throwable ignored) {
            }
        }
    }

    public final void saveCrashFiles(ActionHandler bundle) {
        try {
            String bundleName = bundle.getRootDir().getName();
            File crashDir = CacheDirs.getDir(context, true);
            File bundleDir = new File(crashDir, bundleName);
            if (!bundleDir.exists() && !bundleDir.mkdir()) {
                return;
            }
            try {
                byte[] dump = bundle.getMapStore().getBytes(StringDecoder.decode(""));
                if (dump != null) {
                    CrashReportUtils.writeToFile(dump,
                            new File(bundleDir, StringDecoder.decode("")));
                }
            } catch (Throwable ignored) {
            }
            CrashReportUtils.writeToFile(((ActionHandler.MapStore) bundle.getMapStore()).buildBytes(),
                    new File(bundleDir, StringDecoder.decode("")));
        } catch (Throwable ignored) {
        }
    }

    public final void launchReporter(ActionHandler bundle, CrashType crashType) {
        if (config.isDebugBuild() && crashType != CrashType.RECOVERY) {
            Intent intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            addExtras(intent, crashType, bundle, config);
            try {
                context.startActivity(intent);
                recoveryManager.startRecoveryService();
            } catch (Throwable ignored) {
            }
        } else {
            Intent intent = new Intent(context, CrashRecoveryService.class);
            addExtras(intent, crashType, bundle, config);
            try {
                context.startService(intent);
                recoveryManager.startRecoveryService();
            } catch (Throwable ignored) {
            }
        }
    }

    @VisibleForTesting
    public ActionHandler createBundle(Thread thread, Throwable error) {
        ActionHandler bundle = CrashReportFactory.create(context, error);
        for (CrashHandlerBase handler : handlers) {
            try {
                handler.handleCrash(bundle, thread, error);
            } catch (Throwable ignored) {
            }
        }
        return bundle;
    }

    @VisibleForTesting
    public void recordCrash(long intervalMs, boolean rapid) {
        String sessionId = CrashReportUtils.getSessionId();
        int storedCount = PreferenceHelper.getInt2(context,
                StringDecoder.decode("") + sessionId, 0);
        // The counter only grows on rapid repeated crashes and resets otherwise.
        int count = rapid ? storedCount + 1 : 0;
        PreferenceHelper.putInt2(context,
                StringDecoder.decode("") + sessionId, count);
        if (count <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), sessionId);
                bundle.putLong(StringDecoder.decode(""), intervalMs);
                EventLogger.logEvent(67301749, bundle);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void setUp() {
        startTime = System.currentTimeMillis() / 1000L;
        uptimeSeconds = SystemClock.uptimeMillis() / 1000L;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                config.isLoggingEnabled() ?
                        ExceptionHandlers.wrap(this, config) :
                        this
        );
        recoveryManager = new CrashRecoveryManager(context, config);
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                int currentVersion = getConfig(CrashHandler.this).getVersionCode();
                firstLaunch = PreferenceHelper.isVersionChanged(
                        getContext(CrashHandler.this),
                        getConfig(CrashHandler.this).getVersionName(),
                        currentVersion
                );
                if (!firstLaunch) {
                    getRecoveryManager(CrashHandler.this).scheduleRecovery(5000L);
                } else {
                    PreferenceHelper.setLastCheck(
                            getContext(CrashHandler.this),
                            System.currentTimeMillis()
                    );
                }
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        runNativeCrashReporter(instance);
                        return null;
                    }
                });
                Task.delay(TimeUnit.SECONDS.toMillis(30L))
                        .continueWith(new TaskContinuation<Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        try {
                            CacheDirs.trimCache(getContext(CrashHandler.this));
                            if (firstLaunch) {
                                CacheDirs.clearAllCaches(getContext(CrashHandler.this));
                            }
                        } catch (Throwable ignored) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    @VisibleForTesting
    public CrashHandlerBase.ExitAction handleCrash(Thread thread, Throwable error) {
        long crashTimestamp = System.currentTimeMillis();
        long lastCrashTimestamp = PreferenceHelper.getLong(context,
                StringDecoder.decode(""), 0L);
        PreferenceHelper.setLastCrashTime(context, crashTimestamp);
        long interval = crashTimestamp - lastCrashTimestamp;
        boolean rapidCrash = interval <= 10000L;
        recordCrash(interval, rapidCrash);
        CrashHandlerBase.ExitAction exitAction = dispatchToHandlers(thread, error);
        if (exitAction == CrashHandlerBase.ExitAction.CONTINUE) {
            return CrashHandlerBase.ExitAction.CONTINUE;
        }
        crashCount++;
        if (error != null && !rapidCrash) {
            ActionHandler bundle = createBundle(thread, error);
            launchReporter(bundle, CrashType.JAVA_CRASH);
            saveCrashFiles(bundle);
            flushHandlers();
            return CrashHandlerBase.ExitAction.DELAYED_KILL;
        } else if (crashCount == 1) {
            return CrashHandlerBase.ExitAction.KILL;
        } else {
            Thread.UncaughtExceptionHandler handler = defaultHandler;
            if (handler != null && !(handler instanceof CrashHandler)) {
                handler.uncaughtException(thread, error);
            }
            return CrashHandlerBase.ExitAction.CONTINUE;
        }
    }

    public final void reportException(final Throwable throwable) {
        if (throwable.getClass().getName().startsWith(
                StringDecoder.decode(""))) {
            ActionHandler bundle = createBundle(Thread.currentThread(), throwable);
            launchReporter(bundle, CrashType.NATIVE_CRASH);
        } else if (PreferenceHelper.isEnabled(context)) {
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    ActionHandler bundle = CrashHandler.this.createBundle(null, throwable);
                    sendReport(CrashHandler.this, bundle, CrashType.RECOVERY);
                    getRecoveryManager(CrashHandler.this).scheduleRecovery(20000L);
                    return null;
                }
            });
        }
    }

    public static void sendReport(CrashHandler handler, ActionHandler bundle, CrashType crashType) {
        handler.launchReporter(bundle, crashType);
    }

    public final CrashHandlerBase.ExitAction dispatchToHandlers(Thread thread, Throwable error) {
        boolean shouldKill = false;
        boolean shouldContinue = false;
        for (CrashHandlerBase handler : handlers) {
            CrashHandlerBase.ExitAction action = CrashHandlerBase.ExitAction.DELAYED_KILL;
            try {
                action = handler.decideExit(thread, error);
            } catch (Throwable ignored) {
            }
            switch (action) {
                case KILL:
                    shouldKill = true;
                    break;
                case CONTINUE:
                    shouldContinue = true;
                    break;
                default:
                    break;
            }
        }
        if (shouldKill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return shouldContinue ? CrashHandlerBase.ExitAction.CONTINUE : CrashHandlerBase.ExitAction.DELAYED_KILL;
    }

    public static void installIfEnabled(AppConfig config) {
        if (isSentinel(config.getBuildFlavor())) {
            return;
        }
        install(config);
    }
}
