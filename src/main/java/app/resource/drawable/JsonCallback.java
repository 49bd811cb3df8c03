/*
 * Receives a parsed JSON object; implementations may throw JSONException.
 */
package app.resource.drawable;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    public void onResult(JSONObject object) throws JSONException;
}
