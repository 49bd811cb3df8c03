package core.ad.mediation.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Style of a native ad drawn by the app from the ad's parts.
 */
public final class LoadingState extends AdStyle {

    public LoadingState(int width, int height, int layoutId) {
        super(width, height, layoutId);
    }

    public LoadingState(int width, int height, int layoutId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? 0 : layoutId);
    }
}
