/*
 * Stores a start and an end float plus the inherited enabled flag. The constructor takes start
 * before end, and nothing checks that start is at most end.
 */
package app.editor.filter.adjust.model;

public class RangeBlurBase extends ToggleableSetting {
    public float end;
    public float start;

    public final void setEnd(float f) {
        this.end = f;
    }

    public final float getEnd() {
        return this.end;
    }

    public final void setStart(float f) {
        this.start = f;
    }

    public final float getStart() {
        return this.start;
    }

    public RangeBlurBase(boolean z, float f, float f2) {
        super(z);
        this.start = f;
        this.end = f2;
    }
}
