/*
 * A BaseFilter subclass that exposes setters for a region, an intensity and a mode.
 */
package app.filter.effect;

public class Companion extends BaseFilter {
    public void setRegion(int xs, int xe, int ys, int ye) {
    }

    public void setIntensity(int value) {
    }

    public void setMode(int mode) {
    }
}
