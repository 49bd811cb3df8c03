package app.login.session;

import android.os.Bundle;

import app.common.util.StringDecoder;

/**
 * 登陆需要的配置信息
 */
public interface LoginConfig {

    boolean initialized = initialize();

    // 仅调用解码，结果不使用
    static boolean initialize() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }

    boolean isDebug();

    /**
     * 设置应用的 appId
     */
    String getAppId();

    /**
     * 设置应用的 channelId
     */
    String getChannelId();

    String getSecret();

    String getHost();

    /**
     * A host set for this build in place of {@link #getHost()}; none by default.
     */
    default String getCustomHost() {
        return null;
    }

    /**
     * Whether a sign-in saves the account it gets by itself (the sessions that do not ask always
     * save); yes unless the app's config says otherwise.
     */
    default boolean isAutoSave() {
        return true;
    }

    /** Whether binding a phone number with a password is offered; not unless the config says so. */
    default boolean isEnabled() {
        return false;
    }

    int getPlatform();

    int[] getScopes();

    String getAppName();

    String getRedirectUri();

    Bundle getExtras();
}
