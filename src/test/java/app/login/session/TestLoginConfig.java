package app.login.session;

import android.os.Bundle;

/** A login config for tests: the given host and login types, nothing else. */
final class TestLoginConfig implements LoginConfig {
    private final String host;
    private final int[] scopes;

    TestLoginConfig(String host, int... scopes) {
        this.host = host;
        this.scopes = scopes;
    }

    @Override public boolean isDebug() { return false; }
    @Override public String getAppId() { return "app"; }
    @Override public String getChannelId() { return "channel"; }
    @Override public String getSecret() { return null; }
    @Override public String getHost() { return host; }
    @Override public int getPlatform() { return 2; }
    @Override public int[] getScopes() { return scopes; }
    @Override public String getAppName() { return "app"; }
    @Override public String getRedirectUri() { return null; }
    @Override public Bundle getExtras() { return null; }
}
