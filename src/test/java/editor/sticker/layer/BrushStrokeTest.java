package editor.sticker.layer;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.camera.util.ScreenMetrics;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp-xhdpi")
public class BrushStrokeTest {

    @Before
    public void readDensityAfresh() {
        ScreenMetrics.density = 0f;
    }

    @Test
    public void sizesFollowTheScreenHeightWithTheLargeOneCapped() {
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        BrushStroke.initSizes(RuntimeEnvironment.getApplication());
        assertEquals((int) (height * 0.025f), BrushStroke.sSmallSize);
        assertEquals(80, BrushStroke.sLargeSize);
        assertEquals(80 - BrushStroke.sSmallSize, BrushStroke.sDiffSize);
        assertEquals(100, BrushStroke.getMaxSize());
    }

    @Test
    public void copyIsIndependentOfTheOriginal() {
        Matrix matrix = new Matrix();
        matrix.setScale(2f, 2f);
        BrushStroke brushStroke = new BrushStroke(10, 20, matrix);
        BrushStroke copy = brushStroke.copy();
        brushStroke.matrix.reset();
        assertEquals(20, copy.height);
        float[] values = new float[9];
        copy.matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0f);
    }
}
