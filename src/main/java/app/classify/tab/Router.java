/*
 * Holds an integer drawer state in one process-wide Router, built lazily by RouterFactory and
 * reached through Companion.getInstance(). setState stores the value, then pushes it to each
 * listener that addListener and removeListener keep in a HashSet.
 */
package app.classify.tab;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class Router {
    public static final AppContextHolder Companion = new AppContextHolder();
    /**
     * LazyKt.lazy initialises under synchronization, so concurrent first calls still produce a
     * single Router.
     */
    public static final Lazy<Router> instanceLazy = LazyKt.lazy(RouterFactory.INSTANCE);
    public int defaultState;
    /**
     * A set, so adding one listener twice registers it once, and notification order is
     * unspecified.
     */
    public HashSet<DrawerStateChangeListener> listeners;
    /**
     * Starts at 0, not at defaultState (1), until setState is called.
     */
    public int state;

    public interface DrawerStateChangeListener {
        void onStateChanged(int state);
    }

    public Router() {
        this.listeners = new HashSet<>();
        this.defaultState = 1;
    }

    public final void addListener(DrawerStateChangeListener drawerStateChangeListener) {
        Intrinsics.checkParameterIsNotNull(drawerStateChangeListener, "drawerStateChangeListener");
        this.listeners.add(drawerStateChangeListener);
    }

    public final void removeListener(DrawerStateChangeListener drawerStateChangeListener) {
        Intrinsics.checkParameterIsNotNull(drawerStateChangeListener, "drawerStateChangeListener");
        this.listeners.remove(drawerStateChangeListener);
    }

    public final void clearListeners() {
        this.listeners.clear();
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int i) {
        this.state = i;
        // Runs even when i equals the old state; the field is already updated, so getState inside
        // a callback returns i.
        for (DrawerStateChangeListener onStateChanged : this.listeners) {
            onStateChanged.onStateChanged(i);
        }
    }

    public final int getDefaultState() {
        return this.defaultState;
    }

    public static final class AppContextHolder {
        static {
            // Reflective reference of the lazily delegated "instance" property.
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppContextHolder.class), "instance", "getInstance()Lcom/filter/camera/lite/store/fragment/ResourceDisplayManager;"));
        }

        /**
         * @return the shared lazily created Router
         */
        public final Router getInstance() {
            // Every caller shares this Router and its listener set.
            return Router.instanceLazy.getValue();
        }

        public AppContextHolder() {
        }
    }
}
