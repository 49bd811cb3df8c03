/*
 * Zero-argument function object whose invoke builds a new Router with an empty listener set, used
 * as the lazy initializer.
 */
package app.classify.tab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the Router held by Router.instanceLazy.
public final class RouterFactory extends Lambda<Router> implements Function0<Router> {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        // Declares arity zero.
        super(0);
    }

    @Override
    public final Router invoke() {
        return new Router();
    }
}
