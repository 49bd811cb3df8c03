// Stand-in for the closed advertising-id SDK's app description (base.adid.impl): it holds no app
// key, and the channel is the one the app reads itself (ChannelReader).
package base.adid.impl;

import app.cache.util.ChannelReader;

public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static String getAppKey() {
        return "";
    }

    public static String getChannel() {
        return ChannelReader.getChannel(app.platform.context.AppContext.getContext());
    }
}
