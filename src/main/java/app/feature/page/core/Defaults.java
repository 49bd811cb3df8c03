package app.feature.page.core;

/**
 * Values every image task starts with.
 */
public final class Defaults {
    /** New tasks are enabled. */
    public static final boolean ENABLED = true;
    /**
     * The tilt angle, in degrees, every task is given: level, so ProcessStep.isStraight holds.
     */
    public static final float DENSITY = 0f;

    private Defaults() {
    }
}
