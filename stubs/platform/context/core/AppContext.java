// Stand-in for the closed platform SDK's app description (platform.context.core): the channel is
// the one the app reads itself (ChannelReader); it names no app id and no tags.
package platform.context.core;

import java.util.Collections;
import java.util.List;

import app.cache.util.ChannelReader;

public final class AppContext {
    private AppContext() {
    }

    public static String getChannel() {
        return ChannelReader.getChannel(app.platform.context.AppContext.getContext());
    }

    public static String getAppId() {
        return "";
    }

    public static List<String> getTags() {
        return Collections.emptyList();
    }
}
