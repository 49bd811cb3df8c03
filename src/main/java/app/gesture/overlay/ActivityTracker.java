package app.gesture.overlay;

public interface ActivityTracker {

    /**
     * Receives a key naming the event that occurred.
     */
    void onEvent(String key);
}
