package app.web.plugin;

/**
 * The answer a native action hands back to the web page: whether it worked and what it returns.
 */
public class JsActionResult {

    /** Outcome of an action. */
    public enum PanelItemViewHolder {
        OK,
        ERROR
    }

    public final PanelItemViewHolder status;
    public final String message;

    public JsActionResult(PanelItemViewHolder status, String message) {
        this.status = status;
        this.message = message;
    }
}
