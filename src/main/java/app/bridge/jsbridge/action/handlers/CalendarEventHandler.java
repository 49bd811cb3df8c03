package app.bridge.jsbridge.action.handlers;

import org.json.JSONObject;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.JsAction;
import app.bridge.jsbridge.action.Sharer2;
import app.web.plugin.ResponseCallback;
import u935u94du945u924.u915u923u91cu915u915u924u915.u923u924u915u945u91c.u930u935u941u93eu92fu92fu94du947_2;

public final class CalendarEventHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(action, "action");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "jsonObject");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "callback");
        super.execute(action, jsonObject, callback);
        String t = jsonObject.optString("startTime");
        String s = jsonObject.optString("endTime");
        String c = jsonObject.optString("content");
        String title = jsonObject.optString("title");
        String key = jsonObject.optString("key");

        Sharer2 sharer = ActionRegistry.Companion.getSharer();
        Boolean result = null;
        if (sharer != null) {
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(key, "key");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(t, "sTime");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(s, "eTime");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(c, "content");
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(title, "title");
            result = sharer.addEvent(key, t, s, c, title);
        }
        JsAction.respond$default(this, callback, u930u935u941u93eu92fu92fu94du947_2.areEqual(result, Boolean.TRUE), null, 4, null);
        return "";
    }
}
