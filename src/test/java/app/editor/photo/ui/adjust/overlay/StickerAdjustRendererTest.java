package app.editor.photo.ui.adjust.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gpu.image.tonecurve.WhiteBalanceRenderer;
import app.gpu.tonecurve.ContrastFilter;
import app.rotate.model.RotateParams;

/**
 * The sticker editor's GL adjust preview: the picture is fitted into the container, and only the
 * adjust sliders moved off their neutral values become filters, in the order contrast ... white
 * balance.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerAdjustRendererTest {

    @Test
    public void fitsPictureAndQueuesChangedAdjustFilters() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        StickerAdjustRenderer dao = new StickerAdjustRenderer(container);
        dao.setInput(null, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 108, 192);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(dao.glView, container.getChildAt(0));
        assertEquals(108, dao.glView.getLayoutParams().width);
        assertEquals(81, dao.glView.getLayoutParams().height);

        RotateParams params = new RotateParams();
        params.maxDistance = 6500f; // temperature slider (10206)
        params.scale = 1.4f;        // contrast slider (10202)
        dao.setParams(params);
        dao.renderer.runStartTasks();

        assertEquals(2, dao.renderer.getRenderer().getFilters().size());
        assertTrue(dao.renderer.getRenderer().getFilters().get(0) instanceof ContrastFilter);
        assertTrue(dao.renderer.getRenderer().getFilters().get(1) instanceof WhiteBalanceRenderer);
    }
}
