// Stand-in for the closed Pangle plugin loader (com.bytedance.pangle) that carries the Pangolin ad
// SDK: no plugin is ever installed, so every lookup answers null.
package com.bytedance.pangle.plugin;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return null;
    }
}
