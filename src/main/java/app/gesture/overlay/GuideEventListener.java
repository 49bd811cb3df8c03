/*
 * Declares a callback contract that receives one string key for each event.
 */
package app.gesture.overlay;

public interface GuideEventListener {

    void onEvent(String key);
}
