/*
 * Keeps a registry of JavaScript bridge plugins and dispatches page calls to them by service name.
 * init stores the context, creates the BasicPlugin instance under basePluginName, then registers
 * entries: preload entries are built at once and the rest on their first getPlugin call. execute
 * resolves the plugin and answers built-in actions directly. Otherwise it parses the args into a
 * JSONObject and calls exec with a callback context carrying the callbackId. Plugin constructors
 * receive getContext() and engineHost.getJsWebEngine(), so both context and engineHost must be set
 * before any plugin is created.
 */
package app.web.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chaos.library.embedded.BasicPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.plugin.engine.PluginEngine;

public class ActivityHost {

    public Context context;
    public String basePluginName = "BasePlugin";

    public String logTag = "PluginManager";

    public EngineHost engineHost;

    /**
     * Created plugins keyed by service name, iterated in insertion order by destroy.
     */
    public LinkedHashMap<String, JsBridgePlugin> pluginInstances = new LinkedHashMap<>();
    /**
     * Registered entries keyed by name; a later entry with the same name replaces the earlier one
     * here.
     */
    public LinkedHashMap<String, PluginEntry> pluginInfos = new LinkedHashMap<>();

    public Context getContext () {
        return context;
    }

    /**
     * Returns null when the service is unknown or its plugin could not be created, otherwise the
     * built-in or exec result. For example, args "undefined" becomes an empty JSONObject, while
     * args "[1]" is logged and the JSONException is rethrown.
     */
    public String execute (String service, String action, String args, String callbackId) throws JSONException {
        JsBridgePlugin plugin = null;
        JSONObject jsonArgs = null;
        PluginCallbackContext ccc = null;

        plugin = getPlugin(service);
        String result = null;
        if (plugin != null) {
            // Built-ins are answered before args are parsed, so getPluginVersion works whatever
            // args hold.
            result = handleBuiltIn(plugin, action, args, callbackId);

            if (result != null) {
                return result;
            }

            ccc = new PluginCallbackContext(this);

            try {
                // Empty, "undefined" and "null" are what a missing argument arrives as from the
                // page, so they map to an empty object.
                if (TextUtils.isEmpty(args) || "undefined".equals(args) || "null".equals(args)) {
                    jsonArgs = new JSONObject();
                } else {
                    jsonArgs = new JSONObject(args);
                }
            } catch (JSONException e) {
                Log.e(logTag, "check the chaos plugin args plz,args can only be JSONObject Format args:" + args);
                // Rethrown so the caller sees malformed args instead of exec running without them.
                throw e;
            }
            ccc.setCallbackId(callbackId);
            result = plugin.exec(action, jsonArgs, ccc);
        }
        return result;
    }

    public void sendEvent (JsActionResult lifecycle, String status) {
        engineHost.sendEvent(lifecycle, status);
    }

    public EngineHost getEngineHost () {
        return engineHost;
    }

    /**
     * Plugins need a public (Context, PluginEngine) constructor. Any reflection failure is printed
     * and gives null, so a broken class only shows up as a missing plugin. engineHost must already
     * be set.
     */
    public JsBridgePlugin createPlugin (String className) {
        JsBridgePlugin plugin = null;
        Class clazz;
        try {
            clazz = Class.forName(className);
            Constructor cons = clazz.getConstructor(new Class[]{
                    Context.class, PluginEngine.class
            });
            plugin = (JsBridgePlugin) cons.newInstance(getContext(), engineHost.getJsWebEngine());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return plugin;
    }

    /**
     * Creation is lazy. A registered class that fails to build leaves no instance, so each later
     * call retries and returns null. An unknown service is logged on every call.
     */
    public JsBridgePlugin getPlugin (String service) {

        if (TextUtils.isEmpty(service)) {
            return null;
        }

        if (!pluginInstances.containsKey(service)) {
            if (pluginInfos.containsKey(service)) {
                loadPlugin(pluginInfos.get(service));
            } else {
                Log.e(logTag, "there is no plugin:" + service);
            }
        }

        JsBridgePlugin plugin = pluginInstances.get(service);
        return plugin;
    }

    public void init (Context context, List<PluginEntry> infos) {
        this.context = context;
        // Stored only under basePluginName and not in pluginInfos; a preloaded entry with that
        // same name would replace it.
        JsBridgePlugin plugin = createPlugin(BasicPlugin.class.getName());
        if (plugin != null) {
            pluginInstances.put(basePluginName, plugin);
        }
        registerPlugins(infos);
    }

    public void destroy () {
        for (Map.Entry<String, JsBridgePlugin> entry : pluginInstances.entrySet()) {
            JsBridgePlugin plugin = entry.getValue();
            plugin.destroy();
        }
    }

    public void setEngineHost (EngineHost engineHost) {
        this.engineHost = engineHost;
    }

    /**
     * Entries are recorded even when preloading fails, so getPlugin can retry later. A null or
     * empty list does nothing.
     */
    public final void registerPlugins (List<PluginEntry> infos) {
        PluginEntry info;
        if (infos != null && infos.size() > 0) {
            for (PluginEntry lp : infos) {
                info = lp;
                if (info.isPreload()) {
                    loadPlugin(info);
                }
                pluginInfos.put(info.getName(), info);
            }
        }
    }

    // answers actions every plugin supports without calling its exec
    public final String handleBuiltIn (JsBridgePlugin plugin, String action, String args, String callbackId) {
        if ("getPluginVersion".equals(action) && plugin != null) {
            return plugin.getVersion();
        }
        return null;
    }

    /**
     * Puts the new instance under the entry's name, replacing any instance already held there.
     */
    public final void loadPlugin (PluginEntry info) {
        if (info == null) {
            return;
        }
        JsBridgePlugin plugin = createPlugin(info.getClassName());
        if (plugin != null) {
            pluginInstances.put(info.getName(), plugin);
        }
    }
}
