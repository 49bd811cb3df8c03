package app.ads.mediation.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sealed base of AbiTable (holds a container) and AlphaMaskBuilder (holds an image view); the
 * subclasses pass the Kotlin constructor marker, null. The first commit calls no member of it.
 */
public abstract class AdCloseListener {
    public AdCloseListener(DefaultConstructorMarker marker) {
    }
}
