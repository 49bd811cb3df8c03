package app.ui.widget.roundangle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.R;

@RunWith(RobolectricTestRunner.class)
public class RoundAngleHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cornersTakeTheSharedRadiusUnlessOneIsGivenForThem() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_corner, "10px")
                .addAttribute(R.attr.round_corner_top_left, "4px")
                .addAttribute(R.attr.stroke_width, "2px")
                .build();
        RoundAngleHelper helper = new RoundAngleHelper();

        helper.init(context, attrs);

        assertArrayEquals(new float[] {4, 4, 10, 10, 10, 10, 10, 10}, helper.radii, 0f);
        assertEquals(2, helper.strokeWidth);
    }

    @Test
    public void withoutAttributesCornersAreSquareAndTheStrokeIsWhite() {
        RoundAngleHelper helper = new RoundAngleHelper();

        helper.init(context, Robolectric.buildAttributeSet().build());

        assertArrayEquals(new float[8], helper.radii, 0f);
        assertEquals(Color.WHITE, helper.defaultStrokeColor);
        assertTrue(!helper.roundAsCircle && !helper.clipBackground);
    }
}
