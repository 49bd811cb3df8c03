/*
 * Reads the feed pool size from an asset property, with 20 as the default and as the fallback for
 * negative values.
 */
package app.feed.ad.pool;

import app.settings.store.AssetHelper;

public final class PoolConfig {

    public static final PoolConfig INSTANCE = new PoolConfig();

    public static final int getPoolSize() {
        int poolSize = AssetHelper.INSTANCE.getInt("u_feed.prop", "f_p_s", 20);
        return poolSize >= 0 ? poolSize : 20;
    }
}
