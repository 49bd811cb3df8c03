// Stand-in for the closed observer SDK (sdk.observer): it watches nothing.
package sdk.observer.core.impl;

public final class ObserverManager {

    private ObserverManager() {
    }

    public static void init() {
    }
}
