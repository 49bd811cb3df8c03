// Stand-in for the closed advertising-id SDK's app description (base.adid.impl): it holds no app
// key, and the channel is the one the app reads itself (ChannelReader).
package base.adid.impl;

import app.cache.util.ChannelReader;

public final class AdIdAppInfo {
    private AdIdAppInfo() {
    }

    public static String getAppKey() {
        return "";
    }

    public static android.content.Context getContext() {
        return app.platform.context.AppContext.getContext();
    }

    public static int getVersionCode() {
        return app.adid.helper.PackageUtils.getVersionCode(getContext());
    }

    public static String getChannel() {
        return ChannelReader.getChannel(app.platform.context.AppContext.getContext());
    }
}
