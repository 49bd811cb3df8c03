package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RippleAnimationViewTest {

    @Test
    public void rippleShowsItsTwoCirclesCentredWhileRunningAndStopsOnce() {
        RippleAnimationView ripple = new RippleAnimationView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        // two circles, each sized radius plus stroke (54 + 2 dp by default) and centred
        assertEquals(2, ripple.getChildCount());
        View circle = ripple.getChildAt(0);
        float density = ripple.getResources().getDisplayMetrics().density;
        assertEquals((int) (56 * density + 0.5f), circle.getLayoutParams().width);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circle.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(View.INVISIBLE, circle.getVisibility());

        ripple.start();
        assertTrue(ripple.isRunning());
        assertEquals(View.VISIBLE, circle.getVisibility());

        ripple.stop();
        assertFalse(ripple.isRunning());
    }
}
