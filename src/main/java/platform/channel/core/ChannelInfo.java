package platform.channel.core;

import app.base.context.AppContextHolder;

/** The distribution channel the app was built for. */
public final class ChannelInfo {

    private ChannelInfo() {
    }

    /** The channel id from the manifest, empty when the build names none. */
    public static String channelId() {
        return AppContextHolder.getChannelId();
    }

    /** The id used where no other is configured: the channel id. */
    public static String defaultValue() {
        return channelId();
    }
}
