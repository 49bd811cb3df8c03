/*
 * Handles a calendar-event request from the web bridge. It reads five string fields from the
 * request JSON, passes them to the registered WebActionHost's addEvent, and answers the callback
 * with whether the event was added.
 */
package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.WebActionHost;
import app.web.plugin.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarEventHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);
        // optString gives an empty string for a missing field, so an absent time, content, title
        // or key reaches addEvent as an empty string, not null.
        String t = jsonObject.optString("startTime");
        String s = jsonObject.optString("endTime");
        String c = jsonObject.optString("content");
        String title = jsonObject.optString("title");
        String key = jsonObject.optString("key");

        WebActionHost sharer = ActionRegistry.Companion.getSharer();
        Boolean result = null;
        if (sharer != null) {
            Intrinsics.checkNotNullExpressionValue(key, "key");
            Intrinsics.checkNotNullExpressionValue(t, "sTime");
            Intrinsics.checkNotNullExpressionValue(s, "eTime");
            Intrinsics.checkNotNullExpressionValue(c, "content");
            Intrinsics.checkNotNullExpressionValue(title, "title");
            result = sharer.addEvent(key, t, s, c, title);
        }
        // Comparing with TRUE handles the null case. No host leaves result null and gives false,
        // addEvent returning false gives false, and only true gives true.
        respond(callback, Intrinsics.areEqual(result, Boolean.TRUE), null);
        return "";
    }
}
