/*
 * Base class giving each plugin its context and engine. ActivityHost calls exec for actions,
 * getVersion for getPluginVersion, and destroy on teardown.
 */
package app.web.plugin;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.plugin.engine.PluginEngine;

/**
 * Base class for bridge plugins. Subclasses must keep a public (Context, PluginEngine) constructor
 * for reflective creation.
 */
public abstract class JsBridgePlugin {

    public Context context;
    public PluginEngine engine;

    public JsBridgePlugin (Context context, PluginEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    public Context getContext () {
        return this.context;
    }

    public PluginEngine getEngine () {
        return engine;
    }

    /**
     * The returned string becomes ActivityHost.execute's result; ccc carries the callbackId for
     * later replies.
     */
    public abstract String exec (final String name, final JSONObject args, final PluginCallbackContext ccc) throws JSONException;

    public abstract String getVersion ();

    /**
     * Empty by default, so plugins holding nothing need no override.
     */
    public void destroy () {

    }


}
