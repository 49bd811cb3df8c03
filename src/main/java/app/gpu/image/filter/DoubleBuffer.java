/*
 * Manages offscreen render targets that all share one width and height. A phase value makes either
 * the back or the front target the active one, and flip swaps between them. The back, front and
 * plain targets are created lazily by their getters at the current size. resize and releaseAll
 * free the targets so that the next getter call rebuilds them. The phase survives releases, and
 * only reset or flip changes it.
 */
package app.gpu.image.filter;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleBuffer {
    public int width;
    public int height;
    public OffscreenTarget backTarget;
    public OffscreenTarget frontTarget;
    public OffscreenTarget plainTarget;
    public OffscreenTarget extraTarget;
    /**
     * 0 makes the back target active, and any other value makes the front target active.
     */
    public int phase;

    /**
     * No target is allocated here; the size is only recorded for the getters to use later.
     */
    public DoubleBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each target is released and then its field is set to null, so a later getter builds a fresh
     * one. The phase is left unchanged.
     */
    public final void releaseAll() {
        OffscreenTarget battleFieldRenderContext = this.plainTarget;
        if (battleFieldRenderContext != null) {
            battleFieldRenderContext.release();
        }

        this.plainTarget = null;
        battleFieldRenderContext = this.extraTarget;
        if (battleFieldRenderContext != null) {
            battleFieldRenderContext.release();
        }

        this.extraTarget = null;
        battleFieldRenderContext = this.frontTarget;
        if (battleFieldRenderContext != null) {
            battleFieldRenderContext.release();
        }

        this.frontTarget = null;
        battleFieldRenderContext = this.backTarget;
        if (battleFieldRenderContext != null) {
            battleFieldRenderContext.release();
        }

        this.backTarget = null;
    }

    public final void resize(int width, int height) {
        // Resizing to the same size keeps the existing targets: 800×600 to 800×600 does nothing,
        // while 800×600 to 1024×600 frees them all.
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            this.releaseAll();
        }

    }

    public final OffscreenTarget getPlainTarget() {
        if (this.plainTarget == null) {
            this.plainTarget = new OffscreenTarget(this.width, this.height);
        }

        OffscreenTarget target = this.plainTarget;
        Intrinsics.checkNotNull(target);
        return target;
    }

    public final OffscreenTarget getActiveTarget() {
        OffscreenTarget target;
        if (this.phase == 0) {
            target = this.getBackTarget();
        } else {
            target = this.getFrontTarget();
        }

        return target;
    }

    public final void reset() {
        // Only the phase goes back to the back target; the targets themselves are kept.
        this.phase = 0;
    }

    /**
     * 在前后两个渲染目标之间切换，并返回切换后的目标
     */
    public final OffscreenTarget flip() {
        OffscreenTarget target;
        // Phase 0 becomes 1 and returns front; any other phase, even 2, becomes 0 and returns
        // back.
        if (this.phase == 0) {
            this.phase = 1;
            target = this.getFrontTarget();
        } else {
            this.phase = 0;
            target = this.getBackTarget();
        }

        return target;
    }

    public final OffscreenTarget getFrontTarget() {
        if (this.frontTarget == null) {
            this.frontTarget = new OffscreenTarget(this.width, this.height);
            OffscreenTarget created = this.frontTarget;
            if (created != null) {
                // The type tag is set once, at creation, so a target rebuilt after a release is
                // tagged again.
                created.setType(0);
            }
        }

        OffscreenTarget target = this.frontTarget;
        Intrinsics.checkNotNull(target);
        return target;
    }

    public final OffscreenTarget getBackTarget() {
        if (this.backTarget == null) {
            this.backTarget = new OffscreenTarget(this.width, this.height);
            OffscreenTarget created = this.backTarget;
            if (created != null) {
                created.setType(1);
            }
        }

        OffscreenTarget target = this.backTarget;
        Intrinsics.checkNotNull(target);
        return target;
    }
}
