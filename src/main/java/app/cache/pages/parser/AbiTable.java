package app.cache.pages.parser;

import app.common.util.StringDecoder;

public final class AbiTable {
    public static ShareHost host;
    public static final AbiTable INSTANCE;

    static {
        // Decoded values are not kept
        StringDecoder.get("");
        StringDecoder.get("");
        StringDecoder.get("");
        StringDecoder.get("");
        INSTANCE = new AbiTable();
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
        AbiTable.host = host;
    }

    // Get share host
    public final ShareHost getHost() {
        return host;
    }
}
