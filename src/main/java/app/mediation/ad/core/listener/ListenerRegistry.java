package app.mediation.ad.core.listener;

import java.util.HashMap;

public class ListenerRegistry {

    public static HashMap<String, AdBase> listeners = new HashMap<>();


    public static void clearEventListener(String adId) {

        if (ListenerRegistry.listeners.containsKey(adId)) {
            ListenerRegistry.listeners.get(adId).setEventListener(null);
        }

    }

    public static void register(String adId, AdBase base) {

        ListenerRegistry.listeners.put(adId, base);

    }

    public static void unregister(String tag) {
        listeners.remove(tag);
    }

    public static AdBase take(String adId) {

        return ListenerRegistry.listeners.remove(adId);
    }

}
