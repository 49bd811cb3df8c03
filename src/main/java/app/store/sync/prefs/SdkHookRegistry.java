/*
 * Keeps process-wide hooks and providers in public static fields that setup code fills and other
 * code reads later. setBridge, setResultListener and setAppInfoProvider each honour only their
 * first call, each guarded by its own AtomicBoolean. setIdProvider and setLibraryLoader overwrite
 * on every call. Startup hooks accumulate in a set guarded by the class lock. registerListeners
 * subscribes to cloud data updates and also runs the same CounterStore work once at once.
 */
package app.store.sync.prefs;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.store.sync.CloudConfigStore;
import app.adid.helper.NativeLibraryLoader;
import app.cache.util.AppInfoProvider;
import app.stats.store.CounterStore;
import app.common.util.StringDecoder;

public class SdkHookRegistry {

    /**
     * Guarded by the class lock in addStartupHook and getStartupHooks; HashSet drops a hook
     * already present, and addStartupHook skips null.
     */
    public static final Set<StartupHook> startupHooks = new HashSet<StartupHook>();

    public interface ConfigBridge {
        String getString(final String key, final String defaultValue);
        String getStringFrom(final String fileName, final String key, final String defaultValue);
        void registerCloudFileListener(final CloudConfigStore.CloudFileListener listener, final String... files);
        void registerCloudDataListener(final CloudConfigStore.CloudDataListener listener, final String... configs);
    }

    public interface ResultListener {
        void onResult(String key, int result, Bundle data);
    }
    public static IdProvider idProvider;
    public static ResultListener resultListener;
    public interface IdProvider {
        String getId();
    }

    public interface StartupHook {
        void onStartup(Bundle bundle, Context context);
    }

    public static AppInfoProvider appInfoProvider;
    public static ConfigBridge bridge;
    /**
     * Flips to true on the first setResultListener call, whatever its argument.
     */
    public static AtomicBoolean listenerSet = new AtomicBoolean(false);

    public static AtomicBoolean bridgeSet = new AtomicBoolean(false);

    public static NativeLibraryLoader.LibraryLoader libraryLoader;
    /**
     * Guards appInfoProvider: setAppInfoProvider flips it on its first call.
     */
    public static AtomicBoolean configSet = new AtomicBoolean(false);

    public static void setIdProvider(IdProvider provider) {
        idProvider = provider;
    }

    public static void setResultListener(ResultListener listener) {
        // The flag is claimed before the null check, so a first call with null leaves
        // resultListener null for good; a later non-null call fails compareAndSet and is ignored.
        if (listenerSet.compareAndSet(false, true)) {
            if (listener != null) {
                resultListener = listener;
            }
        }
    }

    public static void setAppInfoProvider(AppInfoProvider appInfoProvider) {
        // Same first-call-wins rule as setResultListener: passing null first leaves
        // appInfoProvider null for good.
        if (configSet.compareAndSet(false, true)) {
            if (appInfoProvider == null) {
                return;
            }
            SdkHookRegistry.appInfoProvider = appInfoProvider;
        }
    }

    public static void setLibraryLoader(final NativeLibraryLoader.LibraryLoader loader) {
        libraryLoader = loader;
    }

    /**
     * Adds a startup hook.
     *
     * @param hook the hook to add
     */
    public static synchronized void addStartupHook(final StartupHook hook) {
        // Null hooks are dropped here, so the set holds only non-null entries added through this
        // method.
        if (hook != null) {
            startupHooks.add(hook);
        }
    }

    /**
     * Returns an unmodifiable view of the registered startup hooks.
     *
     * @return set of startup hooks
     */
    public static synchronized Set<StartupHook> getStartupHooks() {
        // The view is backed by the live set, so hooks added later appear in it too.
        return Collections.unmodifiableSet(startupHooks);
    }

    /**
     * Sets the config bridge; only the first call has effect.
     *
     * @param brd the bridge to set
     */
    public static void setBridge(ConfigBridge brd) {
        // Only the first call claims the flag; if it passes null, bridge stays null and later
        // calls cannot set it.
        if (bridgeSet.compareAndSet(false, true)) {
            if (brd == null) {
                return;
            }
            bridge = brd;
        }
    }

    /**
     * Registers cloud data listeners for processing cloud data updates.
     */
    public static void registerListeners() {
        CloudConfigStore.addCloudDataListener(new CloudConfigStore.CloudDataListener() {
            @Override
            public void onCloudDataUpdated(final String s, final Map<String, String> map) {
                // Each update whose map holds this key raises the session count by one; map is
                // dereferenced directly, so it must be non-null.
                if (map.containsKey(StringDecoder.decode("MgtAPyMxAA=="))) {
                    CounterStore.getInstance().increaseSessionCount(1);
                }
                if (map.containsKey(StringDecoder.decode("WTNpLQQH"))) {
                    CounterStore.getInstance().loadMode();
                }
            }
        });
        // Runs once at registration regardless of updates, so each call to registerListeners both
        // adds another listener and counts one more session.
        CounterStore.getInstance().increaseSessionCount(1);
        CounterStore.getInstance().loadMode();
    }

    /**
     * Retrieves the current library loader.
     *
     * @return current library loader
     */
    public static NativeLibraryLoader.LibraryLoader getLibraryLoader() {
        return libraryLoader;
    }

    /**
     * Retrieves the current id provider.
     *
     * @return current id provider
     */
    public static IdProvider getIdProvider() {
        return idProvider;
    }

    public static AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    /**
     * Retrieves the current config bridge.
     *
     * @return current config bridge
     */
    public static ConfigBridge getBridge() {
        return bridge;
    }

    /**
     * Retrieves the current result listener.
     *
     * @return current result listener
     */
    public static ResultListener getResultListener() {
        return resultListener;
    }
}
