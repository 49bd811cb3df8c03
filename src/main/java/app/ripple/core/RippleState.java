package app.ripple.core;

/** The phases of a ripple: it fades in, stays while its spring moves, then fades out. */
public final class RippleState {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ENTER = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_FADE_OUT = 3;
    /** Ended early: fades out over a short fixed time. */
    public static final int STATE_HARD_STOP = 4;

    private RippleState() {
    }
}
