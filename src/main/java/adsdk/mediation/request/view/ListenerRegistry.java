package adsdk.mediation.request.view;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners told of every full-screen ad's requests, layouts, responses and release.
 * (The tree's {@link Registry} holds the same list beside the scene and action listeners, whose
 * ad types are not in the build.)
 */
public class ListenerRegistry {

    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final CopyOnWriteArrayList<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Collection<AdEventListener> getListeners() {
        return listeners;
    }
}
