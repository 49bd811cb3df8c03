/*
 * Mutable holder of rotation and transform values whose initial values define the unchanged state
 * that isChanged tests for.
 */
package app.rotate.model;

import androidx.annotation.NonNull;

public class RotateParams {
    public float translateX = 0f;
    public float scale = 1f;
    public float skew = 0f;
    public float zoom = 1f;
    public float rotation = 0f;
    public float maxDistance = 5000f;
    public float offset = 0f;
    /** Brightness of the portrait blur's overlay, 0..100 with 50 as neutral (MaskBlurView). */
    public float brightness;

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Uses exact float comparison against each field's initial value, so a fresh instance gives
     * false, while scale 1.0001 or rotation 90 gives true.
     */
    public boolean isChanged() {
        return translateX != 0f || scale != 1f || skew != 0f || zoom != 1f || rotation != 0f || maxDistance != 5000f || offset != 0f || brightness != 0f;
    }
}
