package app.animation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;

import com.airbnb.lottie.model.Marker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The animation composition data: its length in whole milliseconds from its frames and frame
 * rate, and its markers found by name (the first that matches).
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationCompositionTest {

    @Test
    public void durationDropsFractionalMillisecondsAndMarkersAreFoundByName() {
        Marker intro = new Marker("intro", 0f, 10f);
        Marker firstLoop = new Marker("loop", 10f, 20f);
        Marker secondLoop = new Marker("loop", 30f, 20f);
        AnimationComposition composition = new AnimationComposition();
        composition.setData(new Rect(0, 0, 100, 100), 10f, 110f, 30f, null, null, null, null, null, null,
                Arrays.asList(intro, firstLoop, secondLoop));

        assertEquals(3333f, composition.getDuration(), 0f);
        assertSame(firstLoop, composition.findLayer("loop"));
        assertNull(composition.findLayer("outro"));
    }
}
