package app.bridge.jsbridge.action;

/**
 * Lets the hosting web screen decide whether the page may go on (the screen asks for the camera
 * permission and answers false while it is not granted).
 */
public interface Condition {
    boolean check();
}
