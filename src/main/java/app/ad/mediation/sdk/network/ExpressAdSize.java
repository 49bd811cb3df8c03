/*
 * An AdSize for express ads whose second superclass argument is always 1. A second constructor
 * takes a defaults bitmask and fills in the arguments it marks.
 */
package app.ad.mediation.sdk.network;

import com.bytedance.msdk.adapter.util.UIUtils;

import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ad.mediation.nativeloader.network.AdSize;

public final class ExpressAdSize extends AdSize {
    /**
     * Set bits of {@code defaults} select the default value: 1 for adStyleType,
     * 2 for width (screen width), 4 for height.
     */
    public ExpressAdSize(int adStyleType, int width, int height, int defaults,
            DefaultConstructorMarker marker) {
        // Example: defaults 6 (bits 2 and 4) with adStyleType 3 keeps style 3, uses the screen
        // width and sets height 0; defaults 0 passes all three values through.
        this((defaults & 1) != 0 ? 1 : adStyleType,
                (defaults & 2) != 0
                ? UIUtils.getScreenWidth(MediationInitializer.companion.getContext())
                : width, (defaults & 4) != 0 ? 0 : height);
    }

    public ExpressAdSize(int adStyleType, int width, int height) {
        super(adStyleType, 1, width, height, null);
    }
}
