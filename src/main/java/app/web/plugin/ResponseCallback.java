package app.web.plugin;

/**
 * Carries the answer of a native action back to the web page that asked for it.
 */
public interface ResponseCallback {
    void respond(JsActionResult result);
}
