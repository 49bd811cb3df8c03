/*
 * A zero-argument Kotlin function whose invoke does nothing and returns Unit; INSTANCE is one
 * shared copy.
 */
package app.image.target;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FadeAnimatorListener extends Lambda implements Function0 {
    public static final FadeAnimatorListener INSTANCE = new FadeAnimatorListener();

    public FadeAnimatorListener() {
        // Passes arity 0 to Kotlin's Lambda base.
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
