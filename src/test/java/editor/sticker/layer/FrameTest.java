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
public class FrameTest {

    @Before
    public void readDensityAfresh() {
        ScreenMetrics.density = 0f;
    }

    @Test
    public void sizesFollowTheScreenHeightWithTheLargeOneCapped() {
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Frame.initSizes(RuntimeEnvironment.getApplication());
        assertEquals((int) (height * 0.025f), Frame.sSmallSize);
        assertEquals(80, Frame.sLargeSize);
        assertEquals(80 - Frame.sSmallSize, Frame.sDiffSize);
        assertEquals(100, Frame.getMaxSize());
    }

    @Test
    public void copyIsIndependentOfTheOriginal() {
        Matrix matrix = new Matrix();
        matrix.setScale(2f, 2f);
        Frame frame = new Frame(10, 20, matrix);
        Frame copy = frame.copy();
        frame.matrix.reset();
        assertEquals(20, copy.height);
        float[] values = new float[9];
        copy.matrix.getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0f);
    }
}
