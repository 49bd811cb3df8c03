/*
 * Process-wide singleton holding three listener lists, for scene, ad event and action callbacks.
 * Getters return the live lists, so code that adds or removes through them changes what every
 * other user of the registry sees.
 */
package adsdk.mediation.request.view;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告监听注册感应器
 */
public class Registry {

    /**
     * Copy-on-write lists copy their array on each change, so iterating while listeners are added
     * or removed sees a fixed snapshot and never throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SceneListener> sceneListeners;

    public final CopyOnWriteArrayList<AdEventListener> adEventListeners;

    public final CopyOnWriteArrayList<ActionListener> actionListeners;

    public static Registry getInstance() {
        return Holder.getInstance();
    }

    private Registry() {
        sceneListeners = new CopyOnWriteArrayList<>();
        adEventListeners = new CopyOnWriteArrayList<>();
        actionListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns the list itself rather than a copy.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public List<SceneListener> getSceneListeners() { synchronized (sceneListeners) { return sceneListeners;} }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Collection<AdEventListener> getAdEventListeners() {
        synchronized (adEventListeners) { return adEventListeners;}
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Collection<ActionListener> getActionListeners() { synchronized (actionListeners) { return actionListeners;} }

    /**
     * INSTANCE is created when Holder is first initialized, which the JVM does once and
     * thread-safely on first access.
     */
    public static class Holder {
        public static final Registry INSTANCE = new Registry();

        public static Registry getInstance() { return INSTANCE; }
    }

}
