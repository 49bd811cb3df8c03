package app.web.plugin.engine;

import android.app.Activity;

/**
 * The engine as plugins see it: the page's activity and the page-level actions the base plugin
 * offers (clear cache, close page).
 */
public abstract class PluginEngine {

    public abstract Activity getActivity();

    public abstract void clearCache();

    public abstract void finish();
}
