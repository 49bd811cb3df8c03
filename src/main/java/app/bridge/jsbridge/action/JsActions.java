package app.bridge.jsbridge.action;

import org.json.JSONObject;

import java.util.HashMap;

import app.bridge.jsbridge.action.handlers.CalendarEventHandler;
import app.bridge.jsbridge.action.handlers.PayHandler;
import app.bridge.jsbridge.action.handlers.SaveImageHandler;
import app.bridge.jsbridge.action.handlers.SetPreferenceHandler;
import app.bridge.jsbridge.action.handlers.ShareHandler;
import app.web.plugin.JsActionResult;
import app.web.plugin.ResponseCallback;

/**
 * The page's custom actions (JS_BRIDGE_PLUGINS.Base.customAction(name, params, cb)) by name.
 * An unknown name is answered with an error.
 */
public final class JsActions {
    public static final HashMap<String, JsAction> ACTIONS = new HashMap<>();

    static {
        ACTIONS.put("share", new ShareHandler());
        ACTIONS.put("saveImage", new SaveImageHandler());
        ACTIONS.put("addCalendarEvent", new CalendarEventHandler());
        ACTIONS.put("pay", new PayHandler());
        ACTIONS.put("setPreference", new SetPreferenceHandler());
    }

    private JsActions() {
    }

    public static String dispatch(String action, JSONObject params, ResponseCallback callback) {
        JsAction handler = ACTIONS.get(action);
        if (handler == null) {
            callback.respond(new JsActionResult(JsActionResult.PanelItemViewHolder.ERROR, "no such action"));
            return "";
        }
        return handler.execute(action, params == null ? new JSONObject() : params, callback);
    }
}
