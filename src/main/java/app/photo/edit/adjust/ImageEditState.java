/*
 * Bundles one visible switch with nine per-tool option objects that describe an edited image's
 * settings. The full constructor rejects null for every object parameter. The mask constructor
 * substitutes fresh defaults first, so callers may pass null for any part whose bit is set.
 * Getters return the live nested objects, so edits made through them change this state directly,
 * and visible is the only field with a setter.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ImageEditState {
    public AdjustSettings adjust;
    public HighlightFlags blend;
    public BlurOptions blur;
    public CartoonParams cartoon;
    public EraseOptions erase;
    public GradeOptions lut;
    public ShadowFlags lut3d;
    public PairFlags size;
    public ToneFlags picture;
    public boolean visible;

    /**
     * Callers must follow the parameter order: visible, size, picture, cartoon, lut, lut3d, blur,
     * adjust, erase, blend. This differs from the order the fields are declared in. All nine null
     * checks run before any field is assigned.
     */
    public ImageEditState(boolean visible, PairFlags size, ToneFlags picture, CartoonParams cartoon, GradeOptions lut, ShadowFlags lut3d, BlurOptions blur, AdjustSettings adjust, EraseOptions erase, HighlightFlags blend){
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(cartoon, "cartoon");
        Intrinsics.checkNotNullParameter(lut, "lut");
        Intrinsics.checkNotNullParameter(lut3d, "lut3d");
        Intrinsics.checkNotNullParameter(blur, "blur");
        Intrinsics.checkNotNullParameter(adjust, "adjust");
        Intrinsics.checkNotNullParameter(erase, "erase");
        Intrinsics.checkNotNullParameter(blend, "blend");
        this.visible = visible;
        this.size = size;
        this.picture = picture;
        this.cartoon = cartoon;
        this.lut = lut;
        this.lut3d = lut3d;
        this.blur = blur;
        this.adjust = adjust;
        this.erase = erase;
        this.blend = blend;
    }

    /**
     * Each bit of i, from 1 for flag up to 512 for blend in parameter order, replaces that
     * argument with false or a new all-default object. A mask of 1023 sets all ten bits, as
     * ImageEditHolder does. For example, i = 64 keeps every argument but swaps blur for a
     * BlurOptions with all nine flags false. Defaults are created on each call, so two states
     * never share a defaulted part.
     */
    public ImageEditState(boolean flag, PairFlags size, ToneFlags picture, CartoonParams cartoon, GradeOptions lut, ShadowFlags lut3d, BlurOptions blur, AdjustSettings adjust, EraseOptions erase, HighlightFlags blend, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : flag, (i & 2) != 0 ? new PairFlags(false, false, 3, null) : size, (i & 4) != 0 ? new ToneFlags(false, false, false, false, 15, null) : picture, (i & 8) != 0 ? new CartoonParams(false, false, 3, null) : cartoon, (i & 16) != 0 ? new GradeOptions(false, false, false, false, 15, null) : lut, (i & 32) != 0 ? new ShadowFlags(false, false, false, 7, null) : lut3d, (i & 64) != 0 ? new BlurOptions(false, false, false, false, false, false, false, false, false, 511, null) : blur, (i & 128) != 0 ? new AdjustSettings(null, null, null, null, null, null, null, null, 255, null) : adjust, (i & 256) != 0 ? new EraseOptions(false, false, null, null, 15, null) : erase, (i & 512) != 0 ? new HighlightFlags(false, false, false, 7, null) : blend);
    }

    public final PairFlags getSize() {
        return this.size;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final CartoonParams getCartoon() {
        return this.cartoon;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final GradeOptions getLut() {
        return this.lut;
    }

    public final BlurOptions getBlur() {
        return this.blur;
    }

    public final ShadowFlags getLut3d() {
        return this.lut3d;
    }

    public final EraseOptions getErase() {
        return this.erase;
    }

    public final AdjustSettings getAdjust() {
        return this.adjust;
    }

    public final HighlightFlags getBlend() {
        return this.blend;
    }

    public final ToneFlags getPicture(){
        return this.picture;
    }
}
