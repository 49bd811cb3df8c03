/*
 * Broadcasts Attribution values to subscribers through java.util.Observable: publish marks the bus
 * changed and notifies, and each AttributionObserver turns the untyped callback into a typed one.
 */
package ads.splash;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionBus extends Observable {
    public static final AttributionBus INSTANCE = new AttributionBus();

    public final void publish(AttributionInfo.Attribution attribution) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        // Without setChanged, Observable.notifyObservers returns without notifying anyone, and
        // notifying clears the flag again, so every publish has to set it.
        setChanged();
        notifyObservers(attribution);
    }

    public final void subscribe(AttributionObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        addObserver(observer);
    }

    public abstract static class AttributionObserver implements Observer {
        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            Intrinsics.checkNotNullParameter(arg, "arg");
            // Both casts assume the observer was subscribed to this bus, where publish only ever
            // sends Attribution values.
            AttributionInfo.Attribution attribution = (AttributionInfo.Attribution) arg;
            update((AttributionBus) observable, attribution);
        }

        public abstract void update(AttributionBus bus, AttributionInfo.Attribution attribution);
    }
}
