package app.info2;

import java.util.List;

/**
 * What the event client is told of the app: its channel, id and tags, and where events are sent.
 */
public abstract class BaseAppInfo {
    public abstract String getChannel();

    public abstract String getAppId();

    public abstract List<String> getTags();

    public abstract String getServerUrl();

    public abstract String getSecret();

    public abstract String getSimpleUrl();

    public abstract String getStarkUrl();
}
