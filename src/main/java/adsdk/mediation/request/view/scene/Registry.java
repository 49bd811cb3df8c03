package adsdk.mediation.request.view.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scene listeners of the native ad presenters (the package's own Registry needs the loader and
 * action listener types of the mediation core, which is not in the build).
 */
public final class Registry {
    private static final Registry INSTANCE = new Registry();

    private final List<SceneListener> listeners = new CopyOnWriteArrayList<>();

    private Registry() {
    }

    public static Registry get() {
        return INSTANCE;
    }

    public List<SceneListener> getListeners() {
        return listeners;
    }
}
