package app.mediation.ad.core.listener;

import java.util.HashMap;

public class PlacementAdRegistry {

    public static HashMap<String, AdBase> listeners = new HashMap<>();


    public static void clearEventListener(String adId) {

        if (PlacementAdRegistry.listeners.containsKey(adId)) {
            PlacementAdRegistry.listeners.get(adId).setEventListener(null);
        }

    }

    public static void register(String adId, AdBase base) {

        PlacementAdRegistry.listeners.put(adId, base);

    }

    public static void unregister(String tag) {
        listeners.remove(tag);
    }

    public static AdBase take(String adId) {

        return PlacementAdRegistry.listeners.remove(adId);
    }

}
