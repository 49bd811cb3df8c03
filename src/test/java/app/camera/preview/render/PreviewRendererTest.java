package app.camera.preview.render;

import static org.junit.Assert.assertArrayEquals;

import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.media.CameraPreviewSize;
import photo.editor.gl.GpuImageRenderer.ScaleType;

/**
 * The preview's texture geometry: centre crop trims the sides of a 4:3 frame on a tall surface,
 * the default scale type keeps the whole frame.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewRendererTest {

    private static float[] read(PreviewRenderer renderer) {
        float[] coords = new float[8];
        renderer.textureBuffer.get(coords).position(0);
        return coords;
    }

    @Test
    public void centreCropTrimsTheSidesAndInsideKeepsTheFrame() {
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        PreviewRenderer renderer = new PreviewRenderer(view, null, null, RuntimeEnvironment.getApplication());
        renderer.viewWidth = 1080;
        renderer.viewHeight = 1920;
        renderer.rotation = Rotation.NORMAL;
        renderer.sizeChanged = true;
        renderer.setPreviewSize(new CameraPreviewSize(1440, 1080));

        renderer.updateGeometry();
        assertArrayEquals(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f}, read(renderer), 1e-6f);

        // The frame is scaled to 2560x1920 to cover the surface: (1 - 1080/2560) / 2 is cut per side.
        renderer.setScaleType(ScaleType.CENTER_CROP);
        renderer.updateGeometry();
        float d = 0.2890625f;
        assertArrayEquals(new float[]{d, 0f, 1 - d, 0f, d, 1f, 1 - d, 1f}, read(renderer), 1e-6f);
    }
}
