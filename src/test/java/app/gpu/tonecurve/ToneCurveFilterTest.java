package app.gpu.tonecurve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.graphics.curve.geom.PointF2;

@RunWith(RobolectricTestRunner.class)
public class ToneCurveFilterTest {

    private static PointF2[] curve(float... xy) {
        PointF2[] points = new PointF2[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF2(xy[2 * i], xy[2 * i + 1]);
        }
        return points;
    }

    private static PointF2[] identity() {
        return curve(0f, 0f, 255f, 255f);
    }

    @Test
    public void redCurveLiftsTheRedChannelOfTheLookupStrip() {
        SplineToneCurveRenderer filter = new SplineToneCurveRenderer(curve(0f, 0f, 128f, 192f, 255f, 255f), identity(), identity());

        Bitmap strip = filter.getToneCurveFilter().bitmap;
        assertEquals(256, strip.getWidth());
        assertEquals(1, strip.getHeight());
        assertEquals(Color.argb(255, 192, 128, 128), strip.getPixel(128, 0));
        assertEquals(Color.argb(255, 0, 0, 0), strip.getPixel(0, 0));
        assertEquals(Color.argb(255, 255, 255, 255), strip.getPixel(255, 0));
    }

    @Test
    public void channelAndRgbCurvesAddUpAndClampAt255() {
        SplineToneCurveRenderer filter = new SplineToneCurveRenderer(curve(0f, 0f, 128f, 255f, 255f, 255f), identity(), identity());

        filter.setRgbPoints(curve(0f, 0f, 128f, 255f, 255f, 255f));

        int pixel = filter.getToneCurveFilter().bitmap.getPixel(128, 0);
        assertEquals(255, Color.red(pixel));
        assertEquals(255, Color.green(pixel));
    }

    @Test
    public void curveStartingAboveZeroLiftsItsFirstLevelToItsOwnValue() {
        SplineToneCurveRenderer filter = new SplineToneCurveRenderer(curve(100f, 200f, 255f, 255f), identity(), identity());

        Bitmap strip = filter.getToneCurveFilter().bitmap;
        assertEquals(200, Color.red(strip.getPixel(100, 0)));
        assertEquals(0, Color.red(strip.getPixel(99, 0)));
    }

    @Test
    public void emptyCurveKeepsThePreviousStrip() {
        SplineToneCurveRenderer filter = new SplineToneCurveRenderer(curve(0f, 0f, 128f, 192f, 255f, 255f), identity(), identity());
        Bitmap before = filter.getToneCurveFilter().bitmap;

        filter.setRedPoints(new PointF2[0]);

        assertSame(before, filter.getToneCurveFilter().bitmap);
        assertEquals(192, Color.red(before.getPixel(128, 0)));
    }
}
