/*
 * Stores a key/value pair sent from the web bridge in the app's private shared-preferences file
 * sp_calender_utils. The callback gets true whether or not anything was stored.
 */
package app.bridge.jsbridge.action.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.bridge.jsbridge.action.JsAction;
import app.web.plugin.ResponseCallback;
import app.context.core.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SetPreferenceHandler extends JsAction {

    @Override
    public String execute(String action, JSONObject jsonObject, ResponseCallback callback) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String key = jsonObject.optString("key");
        String value = jsonObject.optString("value");

        Intrinsics.checkNotNullExpressionValue(key, "key");
        // The write only happens when both key and value are non-empty. optString turns a missing
        // field into an empty string, so a request lacking either one is skipped.
        boolean k = key.length() > 0;
        if (k) {
            Intrinsics.checkNotNullExpressionValue(value, "value");
            if (value.length() > 0) {
                SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("sp_calender_utils", Context.MODE_PRIVATE);
                // apply writes to disk asynchronously, so the callback can be answered before the
                // value is persisted.
                prefs.edit().putString(key, value).apply();
            }
        }
        respond(callback, true, null);
        // Here the parent execute runs after respond, not before it, and its return value is
        // returned as-is.
        return super.execute(action, jsonObject, callback);
    }
}
