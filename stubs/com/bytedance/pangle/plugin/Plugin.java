// Stand-in for the closed Pangle plugin loader (com.bytedance.pangle): an installed plugin. None
// is ever handed out.
package com.bytedance.pangle.plugin;

public class Plugin {
    public int getVersion() {
        return 0;
    }
}
