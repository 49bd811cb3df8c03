package app.ripple.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A ripple fades in, stays while its radius spring moves, fades out once the spring settles and
 * then stops asking its view for frames; a hard stop fades out over its fixed 64.
 */
@RunWith(RobolectricTestRunner.class)
public class RippleEffectTest {
    private int frames;
    private final RippleView view = () -> frames++;
    private final Paint paint = new Paint();
    private final Canvas canvas = new Canvas();

    @Test
    public void fadesInHoldsWhileGrowingThenFadesOut() {
        RippleEffect ripple = new RippleEffect(view, paint, 10f, 20f);
        ripple.mEnterStartTime = 1000;
        ripple.mSpring.setTarget(50f);

        ripple.draw(1037, 16, canvas);
        assertEquals(RippleState.STATE_ENTER, ripple.mState);
        assertEquals(125, paint.getAlpha());

        long t = 1100;
        ripple.draw(t, 16, canvas);
        assertEquals(RippleState.STATE_ACTIVE, ripple.mState);
        assertEquals(255, paint.getAlpha());
        while (ripple.mState == RippleState.STATE_ACTIVE && t < 100000) {
            t += 16;
            ripple.draw(t, 16, canvas);
        }
        assertEquals(RippleState.STATE_FADE_OUT, ripple.mState);
        assertEquals(t, ripple.mFadeOutStartTime);
        assertEquals(50f, ripple.mSpring.value, 0.05f);

        ripple.draw(t + 75, 16, canvas);
        assertEquals(127, paint.getAlpha());
        int asked = frames;
        ripple.draw(t + 151, 16, canvas);
        assertFalse(ripple.isActive());
        assertEquals(asked, frames);
    }

    @Test
    public void hardStopFadesOutOverItsFixedTime() {
        RippleEffect ripple = new RippleEffect(view, paint, 0f, 0f);
        ripple.mState = RippleState.STATE_HARD_STOP;
        ripple.mHardStopStartTime = 500;

        ripple.draw(532, 16, canvas);
        assertTrue(ripple.isActive());
        assertEquals(127, paint.getAlpha());
        ripple.draw(565, 16, canvas);
        assertEquals(RippleState.STATE_INACTIVE, ripple.mState);
    }
}
