/*
 * Exposes a DEBUG flag, false here, through a static getter and through a Companion object whose
 * isDebug delegates to it; OffscreenTarget gates its logging on this call.
 */
package app.gpu.image;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GlDebug {

    public static final boolean DEBUG = false;

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final class Companion {
        public Companion() {
        }

                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final boolean isDebug() {
            return GlDebug.isDebug();
        }
    }

    public static final Companion Companion = new Companion(null);
}
