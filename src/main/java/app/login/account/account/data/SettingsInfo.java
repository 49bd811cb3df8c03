package app.login.account.account.data;

import org.json.JSONObject;

/**
 * The account server's settings for this app, as {@code SettingsHandler} reads them: kept as the
 * answer's settings object (no caller in the tree reads a setting yet).
 */
public class SettingsInfo {

    public JSONObject values;

    public SettingsInfo(JSONObject values) {
        this.values = values;
    }
}
