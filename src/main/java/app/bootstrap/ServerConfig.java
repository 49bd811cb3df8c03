/*
 * Supplies event-reporting endpoints and app metadata to BaseAppInfo. Channel, app id and tags
 * come from AppContext, while the URLs are built from fixed constants.
 */
package app.bootstrap;

import java.util.List;

import platform.context.core.AppContext;
import app.info2.BaseAppInfo;

public class ServerConfig extends BaseAppInfo {

    private static final String SIMPLE_EVENT_URL = "https://biz.api.example/v1/simple/";
    private static final String STARK_EVENT_URL = "https://biz.api.example/phoenix/stark/put/";
    private static final String ENCRYPT_SENSITIVE_EVENT_URL = "https://events.api.example/phoenix/events/put";

    /**
     * Used only by the URL builders; getAppId reports the AppContext value instead.
     */
    private static final String appid = "6";

    @Override
    public String getChannel() {
        return AppContext.getChannel();
    }

    @Override
    public String getAppId() {
        return AppContext.getAppId();
    }

    @Override
    public List<String> getTags() {
        return AppContext.getTags();
    }

    @Override
    public String getServerUrl() {
        // Joins the base URL and appid with a "/" separator.
        return ENCRYPT_SENSITIVE_EVENT_URL + "/" + appid;
    }

    @Override
    public String getSecret() {
        // Returns null, so this class supplies no secret.
        return null;
    }

    @Override
    public String getSimpleUrl() {
        return SIMPLE_EVENT_URL;
    }

    @Override
    public String getStarkUrl() {
        // Appends appid directly, with no separator added here.
        return STARK_EVENT_URL + appid;
    }

}
