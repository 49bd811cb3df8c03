/*
 * Holds a layer's index and mask. A no-argument constructor fills in defaults through a bitmask
 * constructor.
 */
package app.gpu.editor.render.layer;

import app.editor.filter.adjust.model.OriginMask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Layer {

   public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
   }

        public int index;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public OriginMask mask;

    public final OriginMask getMask() {
        return this.mask;
    }

    public final void setMask(OriginMask mask) {
        Intrinsics.checkNotNullParameter(mask, "<set-?>");
        this.mask = mask;
    }

    public Layer(String name, int index, OriginMask mask) {
        Intrinsics.checkNotNullParameter(name, "layerName");
        Intrinsics.checkNotNullParameter(mask, "comboData");
        this.index = index;
        this.mask = mask;
    }

    public Layer() {
        // Passing 7 sets bits 1, 2 and 4, so the bitmask constructor replaces every argument: the
        // index becomes -1 and the mask a new OriginMask. The null arguments therefore never reach
        // the null checks.
        this(null, 0, null, 7, null);
    }

        public Layer(String name, int index, OriginMask mask, int defaults, DefaultConstructorMarker marker) {
                // Each set bit in defaults swaps in a default for one argument: bit 1 the name,
                // bit 2 the index (-1), bit 4 the mask. With defaults 2, for example, only the
                // index becomes -1.
                this((defaults & 1) != 0 ? "name0" : name, (defaults & 2) != 0 ? -1 : index, (defaults & 4) != 0 ? new OriginMask(null, null, 3, null) : mask);
        }
}
