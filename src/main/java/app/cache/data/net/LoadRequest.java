/*
 * Holds one load's URL list plus flags for persistence, reload and loaded state, and derives a
 * cache key from the URLs; that key is what groups concurrent loads of the same URL set.
 */
package app.cache.data.net;

import androidx.annotation.NonNull;

import app.cache.data.net.util.KeyUtils;

import java.util.ArrayList;
import java.util.List;

public class LoadRequest {
    public List<String> urls = new ArrayList<>();
    public String tag;
    public boolean loaded;
    public boolean persistent = false;
    public String lastUrl;
    public String cacheKey;
    public boolean reload;

    public LoadRequest(@NonNull String url, boolean persistent) {
        addUrl(url);
        this.persistent = persistent;
    }

    public final void addUrl(@NonNull String url) {
        urls.add(url);
        this.lastUrl = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setReload(boolean force) {
        this.reload = force;
    }

    public boolean isReload() {
        return reload;
    }

    @NonNull
    public String getCacheKey() {
        // The key is built once from the full URL list and then reused, so URLs added after the
        // first call do not change it.
        if (cacheKey == null) {
            cacheKey = KeyUtils.join(urls);
        }
        return cacheKey;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    public List<String> getUrls() {
        return urls;
    }
}
