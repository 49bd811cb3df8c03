package app.cache.pages.parser;

import app.common.util.StringDecoder;

public final class ShareHostRegistry {
    public static ShareHost host;
    public static final ShareHostRegistry INSTANCE;

    static {
        // Decoded values are not kept
        StringDecoder.get("");
        StringDecoder.get("");
        StringDecoder.get("");
        StringDecoder.get("");
        INSTANCE = new ShareHostRegistry();
    }

    // Apply spacing
    public final void applySpacing(int c) {
        SpacingHelper.instance.setSpacing(c);
    }

    // Apply padding
    public final void applyPadding(int c) {
        SpacingHelper.instance.setPadding(c);
    }

    // Set share host
    public final void setHost(ShareHost host) {
        ShareHostRegistry.host = host;
    }

    // Get share host
    public final ShareHost getHost() {
        return host;
    }
}
