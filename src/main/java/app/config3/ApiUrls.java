/*
 * Config provider that answers long, string and int lookups through AssetHelper, passing the
 * caller's default along. The user, source and detail endpoints are fixed addresses and are not
 * read from any key.
 */
package app.config3;

import app.settings.store.AssetHelper;

import app.config.DefaultConfigProvider;

public class ApiUrls extends DefaultConfigProvider {

    @Override
    public long getLong(String key, long defaultValue) {
        return AssetHelper.getLongOr(key, defaultValue);
    }

    @Override
    public String getStringOr(String key, String defaultValue) {
        return AssetHelper.getStringOr(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return AssetHelper.getIntOr(key, defaultValue);
    }

    @Override
    public String getUserUrl() {
        // Hard-coded, so no stored setting can change the value returned here or by the two
        // getters below.
        return "https://suser.vendor.example/v4/u/w";
    }

    @Override
    public String getSource() {
        return "https://suser.vendor.example/v4/ds/w";
    }

    @Override
    public String getDetailUrl() {
        return "https://suser.vendor.example/v4/dd/w";
    }
}
