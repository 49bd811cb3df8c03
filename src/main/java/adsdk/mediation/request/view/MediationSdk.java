package adsdk.mediation.request.view;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.lorvaria.mediation.adapters.AdapterCollector;
import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.config.ConfigManager;
import adsdk.mediation.request.config.RemoteSettings;
import app.ads.config.SourceSwitch;
import adsdk.mediation.request.core.AppInitializer;
import app.ads.core.impl.common.BackgroundExecutor;
import app.ads.core.callback.NetworkRegistry;
import app.ads.core.callback.Result;
import app.ads.core.callback.ResultConsumer;
import app.ui.args.ProfileArgs;
import adsdk.mediation.request.session.SessionLogger;
import adsdk.support.env.AppContextHolder;
import app.common.util.StringDecoder;

public class MediationSdk {
    public static Context appContext;
    public static boolean initialized;
    public static AdTracker settings;
    public static boolean enabled;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        enabled = true;
    }

    public static void init(Application context, AdTracker adTracker) {
        init(context, adTracker, true);
    }

    public static void init(Application context, AdTracker adTracker, boolean reloadInBackground) {
        if (context == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (adTracker == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (initialized) {
            return;
        }
        initialized = true;

        appContext = context.getApplicationContext();
        settings = adTracker;
        AppInitializer.init(context);
        loadOnMainThread(appContext);


        // Worker-thread adapters are loaded asynchronously when requested
        BackgroundExecutor.EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                if (reloadInBackground) {
                    reloadInBackground(getAppContext());
                }
            }
        });


        if (!reloadInBackground) {
            loadInBackground(appContext);
        }


        ConfigManager.setListener(new AppContextHolder.CloudFileListener() {
            @Override
            public final void onCloudFileUpdated(String tags) {
                ConfigManager.getInstance(AppContextHolder.getContext()).refresh();
            }
        });
        ConfigManager.getInstance(AppContextHolder.getContext()).refresh();

        SessionLogger.load();
    }

    public static void setEnabled(boolean enabled) {
        MediationSdk.enabled = enabled;
    }

    public static boolean shouldLoad() {
        return enabled && RemoteSettings.getInstance(AppContextHolder.getContext()).isEnabled();
    }

    public static void logEvent(String key) {
        SessionLogger.log(key);
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AdTracker getSettings() {
        return settings;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Ad requests need the SDK started first (init). */
    public static void checkState() {
        if (!initialized) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static void loadOnMainThread(Context context) {
        if (settings == null) {
            return;
        }
        loadAdapters(context, Adapter.ThreadMode.MainThread);
    }

    public static void reloadInBackground(Context context) {
        loadInBackground(context);
    }

    public static void loadInBackground(Context context) {
        if (settings == null) {
            return;
        }
        loadAdapters(context, Adapter.ThreadMode.WorkThread);
    }

    // Initializes every supported and allowed network registered for the thread mode and reports the outcome
    public static void loadAdapters(@NonNull Context context, @NonNull Adapter.ThreadMode threadMode) {
        AtomicInteger total = new AtomicInteger(0);
        List<String> list = new ArrayList<>();

        Map<Adapter.ThreadMode, NetworkRegistry> map = AdapterCollector.collect().or(Collections.<Adapter.ThreadMode, NetworkRegistry>emptyMap());

        NetworkRegistry registry = map.get(threadMode);
        if (registry == null) {
            ProfileArgs args = new ProfileArgs();
            args.setSubject(StringDecoder.decode(""));
            args.setLanguage(StringDecoder.decode(""));
            args.setEventName(threadMode.name());
            args.setTag(StringDecoder.decode(""));
            args.build().send();
        } else {
            Optional<Collection<Result<BaseCustomNetWork>>> optional = (Optional) registry.instantiate();
            if (!optional.isPresent()) {
                ProfileArgs args = new ProfileArgs();
                args.setSubject(StringDecoder.decode(""));
                args.setLanguage(StringDecoder.decode(""));
                args.setEventName(threadMode.name());
                args.setTag(StringDecoder.decode(""));
                args.build().send();
            } else {
                Collection<Result<BaseCustomNetWork>> networkList = optional.get();
                if (networkList.isEmpty()) {
                    ProfileArgs args = new ProfileArgs();
                    args.setSubject(StringDecoder.decode(""));
                    args.setLanguage(StringDecoder.decode(""));
                    args.setEventName(threadMode.name());
                    args.setTag(StringDecoder.decode(""));
                    args.build().send();
                } else {
                    for (Result<BaseCustomNetWork> result : networkList) {
                        result.onSuccess(new ResultConsumer<BaseCustomNetWork>() {
                            @Override
                            public void accept(final BaseCustomNetWork mob) {
                                if (mob.isSupport()) {
                                    boolean allowed = SourceSwitch.isEnabled(mob);
                                    if (allowed) {
                                        try {
                                            mob.init(context);
                                            total.getAndIncrement();
                                            list.add(mob.getSourceParseTag());
                                        } catch (Throwable e) {
                                            ProfileArgs args = new ProfileArgs();
                                            args.setSubject(StringDecoder.decode(""));
                                            args.setLanguage(StringDecoder.decode(""));
                                            args.setEventName(threadMode.name());
                                            args.setTag(StringDecoder.decode(""));
                                            args.setDetail(mob.getClass().getName());
                                            args.setStack(Log.getStackTraceString(e));
                                            args.build().send();
                                        }
                                    } else {
                                        ProfileArgs args = new ProfileArgs();
                                        args.setSubject(StringDecoder.decode(""));
                                        args.setLanguage(StringDecoder.decode(""));
                                        args.setEventName(threadMode.name());
                                        args.setTag(StringDecoder.decode(""));
                                        args.setDetail(mob.getClass().getName());
                                        args.build().send();
                                    }
                                } else {
                                    ProfileArgs args = new ProfileArgs();
                                    args.setSubject(StringDecoder.decode(""));
                                    args.setLanguage(StringDecoder.decode(""));
                                    args.setEventName(threadMode.name());
                                    args.setTag(StringDecoder.decode(""));
                                    args.setDetail(mob.getClass().getName());
                                    args.build().send();
                                }
                            }
                        });
                        result.ifFailure(new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                ProfileArgs args = new ProfileArgs();
                                args.setSubject(StringDecoder.decode(""));
                                args.setLanguage(StringDecoder.decode(""));
                                args.setEventName(threadMode.name());
                                args.setTag(StringDecoder.decode(""));
                                args.setDetail(Log.getStackTraceString(e));
                                args.build().send();
                            }
                        });
                    }
                }
            }
        }


        ProfileArgs args = new ProfileArgs();
        args.setSubject(StringDecoder.decode(""));
        args.setLanguage(StringDecoder.decode(""));
        args.setEventName(threadMode.name());
        args.setLevel(total.get());
        args.setDetail(Iterables.toString(list));
        args.build().send();
    }

}
