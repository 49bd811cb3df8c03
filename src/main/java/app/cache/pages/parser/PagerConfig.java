/*
 * Singleton that bundles the remote-config flag, a spacing setter and factories for the two tab
 * fragments.
 */
package app.cache.pages.parser;

import app.config.remote.RemoteConfigFlags;

public final class PagerConfig {

    public static final PagerConfig INSTANCE = new PagerConfig();

    public final boolean isRemoteEnabled() {
        return RemoteConfigFlags.isRemoteEnabled();
    }

    public final void setSpacing(int dp) {
        // Zero or negative values are ignored, so the current spacing stays as it is.
        if (dp > 0) {
            SpacingHelper.instance.setSpacing(dp);
        }
    }

    public final BaseTabFragment classifyFragment() {
        return new ClassifyFragment();
    }

    public final BaseTabFragment tabClassifyFragment() {
        return new TabClassifyFragment();
    }
}
