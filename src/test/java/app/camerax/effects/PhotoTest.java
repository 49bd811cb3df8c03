package app.camerax.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import app.camerax.effects.filter.preset.XProPreset;
import app.camerax.effects.filter.preset.PinkFadePreset;
import app.camerax.effects.filter.preset.InkwellPreset;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void eachCatalogueTypeBuildsItsOwnFreshFilter() {
        Context context = RuntimeEnvironment.getApplication();
        Set<Class<?>> kinds = new HashSet<>();
        for (CameraEffectType type : CameraEffectType.values()) {
            kinds.add(Photo.createEffect(type, context).getClass());
        }

        assertEquals(17, kinds.size());
        assertEquals(GPUImageFilter.class, Photo.createEffect(CameraEffectType.NORMAL, context).getClass());
        assertEquals(PinkFadePreset.class, Photo.createEffect(CameraEffectType.I_1977, context).getClass());
        assertEquals(InkwellPreset.class, Photo.createEffect(CameraEffectType.I_INKWELL, context).getClass());
        assertEquals(XProPreset.class, Photo.createEffect(CameraEffectType.I_XPROII, context).getClass());
    }

    @Test
    public void blendGetsTheSamplePictureAndAFailedBuildGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        GPUImageTwoInputFilter blend = (GPUImageTwoInputFilter) Photo.createInstance(context, GPUImageDifferenceBlendFilter.class);

        assertNotNull(blend.getBitmap());
        // the two-input base has no no-argument constructor
        assertNull(Photo.createInstance(context, GPUImageTwoInputFilter.class));
    }
}
