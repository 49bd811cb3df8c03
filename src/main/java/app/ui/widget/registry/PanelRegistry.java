/*
 * Global static set of panel providers that is read whenever a PanelItem is constructed.
 */
package app.ui.widget.registry;

import java.util.HashSet;
import java.util.Set;

public class PanelRegistry {

    public static Set<PanelProvider> providers = new HashSet<>();

    public static void register(PanelProvider provider) {
        // Null is ignored, and adding a provider that is already present leaves the set unchanged.
        if(provider != null) {
            providers.add(provider);
        }
    }

    public static void unregister(PanelProvider provider) {
        providers.remove(provider);
    }

    public static Set<PanelProvider> getProviders() {
        return providers;
    }
}
