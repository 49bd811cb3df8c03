package app.data.source.ads.config.context;

import android.text.TextUtils;

import app.settings.store.AssetHelper;

/**
 * Ad sources left out of the preview/test ad modes (app.common.adapter.AdPreviewFlags).
 */
public final class AdContext {

    private AdContext() {
    }

    /**
     * Whether the source is on the remote list of ignored sources (comma-separated; nothing in
     * the tree names its key or contents, so none is ignored unless the config sends a list).
     */
    public static boolean isIgnored(String source) {
        String list = AssetHelper.getString("ad_ignored_sources", "");
        if (TextUtils.isEmpty(list)) return false;
        for (String item : list.split(",")) {
            if (item.trim().equals(source)) return true;
        }
        return false;
    }
}
