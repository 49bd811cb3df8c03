package app.ripple.core;

/** Small helpers for a ripple's frame values. */
public final class RippleMath {

    /** Maps a phase's progress (0..1) to an eased fraction. */
    public interface Interpolator {
        float interpolate(float progress);
    }

    public static final Interpolator LINEAR = new Interpolator() {
        @Override
        public float interpolate(float progress) {
            return progress;
        }
    };

    private RippleMath() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /** How far frameTime is into the phase that began at startTime, clamped to 0..1. */
    public static float progress(long frameTime, long startTime, float duration) {
        if (duration <= 0f) return 1f;
        float p = (frameTime - startTime) / duration;
        return p < 0f ? 0f : (p > 1f ? 1f : p);
    }
}
