package app.bridge.jsbridge.action.handlers;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.bridge.jsbridge.action.JsAction;
import app.web.plugin.ResponseCallback;
import app.context.core.AppContextHolder;
import u935u94du945u924.u915u923u91cu915u915u924u915.u923u924u915u945u91c.u930u935u941u93eu92fu92fu94du947_2;

public final class SetPreferenceHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(action, "action");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(jsonObject, "jsonObject");
        u930u935u941u93eu92fu92fu94du947_2.checkNotNullParameter(callback, "callback");
        String key = jsonObject.optString("key");
        String value = jsonObject.optString("value");

        u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(key, "key");
        boolean k = key.length() > 0;
        if (k) {
            u930u935u941u93eu92fu92fu94du947_2.checkNotNullExpressionValue(value, "value");
            if (value.length() > 0) {
                SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("sp_calender_utils", 0);
                prefs.edit().putString(key, value).apply();
            }
        }
        JsAction.respond$default(this, callback, true, null, 4, null);
        return super.execute(action, jsonObject, callback);
    }
}
