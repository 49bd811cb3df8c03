package app.editor.filter.adjust.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an origin layer with a mask layer; both are required non-null by the main constructor.
 */
public class OriginMask {
    public EffectRenderParams mask;
    public EffectRenderParams origin;

    public OriginMask(EffectRenderParams origin, EffectRenderParams mask) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(mask, "mask");
        this.origin = origin;
        this.mask = mask;
    }

    // Bit 1 of i defaults the origin, bit 2 the mask, each to an empty layer.
    public OriginMask(EffectRenderParams effectRenderParams, EffectRenderParams adLoader32, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Defaults differ only in the layer's first flag: true for the origin, false for the mask.
        // Mask 3 passed to LayerSize yields a (0, 0) pair.
        this((i & 1) != 0 ? new EffectRenderParams(new LayerSize(0, 0, 3, null), new BitmapLayer(true, null, null, false, 14, null), null, null, null, null, null, null, null, null, false, 2044, null) : effectRenderParams, (i & 2) != 0 ? new EffectRenderParams(new LayerSize(0, 0, 3, null), new BitmapLayer(false, null, null, false, 14, null), null, null, null, null, null, null, null, null, false, 2044, null) : adLoader32);
    }

    public EffectRenderParams getOrigin() {
        return this.origin;
    }

    public EffectRenderParams getMask() {
        return this.mask;
    }

    /**
     * Copies both layers through their own copy(), so the new object does not share the layer
     * instances with this one.
     */
    public OriginMask copy() {
        return new OriginMask(getOrigin().copy(), getMask().copy());
    }

    /**
     * Either section may be skipped; with both flags false the result is the empty string, and
     * with both the origin text comes first.
     */
    public String describe(boolean z, boolean z2) {
        String str = "";
        if (z) {
            str = "" + "origin data:\n" + getOrigin().toDebugString();
        }
        if (z2) {
            return str + "mask data:\n" + getMask().toDebugString();
        }
        return str;
    }
}
