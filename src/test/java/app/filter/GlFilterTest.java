package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.shader.FilterManager;

@RunWith(RobolectricTestRunner.class)
public class GlFilterTest {
    @Test
    public void aFilterIsReadyOnlyWithItsLinkedProgramAndNotAfterRelease() {
        FilterManager linked = new FilterManager();
        linked.init();

        GlFilter filter = new GlFilter();
        filter.init(linked);
        assertTrue(filter.isReady());

        filter.onRelease();
        assertFalse(filter.isReady());

        // A manager that has not linked its programs leaves the filter unready.
        GlFilter unlinked = new GlFilter();
        unlinked.init(new FilterManager());
        assertFalse(unlinked.isReady());
    }

    @Test
    public void eachAdjustFilterFindsTheProgramOfItsShader() {
        FilterManager manager = new FilterManager();
        manager.init();

        GlFilter[] filters = {new OneInputFilter(), new BrightnessFilter(), new ContrastFilter(), new HueFilter(),
                new SaturationFilter(), new ShadowsFilter(), new HighlightsFilter(), new TemperatureFilter(),
                new MotionBlurFilter(), new BokehBlurFilter(), new PixelationFilter(), new RadialSpinBlurFilter(),
                new RadialZoomBlurFilter(), new SharpnessFilter(), new EraseFilter(), new LutFilter(), new MaskFilter(),
                new ShapeFilter()};
        String[] shaders = {"OneInput", "Brightness", "Contrast", "Hue", "Saturation", "Shadows", "Highlights",
                "Temperature", "MotionBlur", "BokenBlur", "Pixelation", "RadialSpinBlur", "RadialZoomBlur", "Sharpness",
                "Erase", "LUT", "Mask", "Shape"};
        for (int i = 0; i < filters.length; i++) {
            filters[i].init(manager);
            assertTrue(shaders[i], filters[i].isReady());
            assertEquals(shaders[i], manager.getFilterMap().get(shaders[i]).intValue(), filters[i].getProgramHandle());
        }
    }

    @Test
    public void theGroundTileFindsItsProgramByName() {
        FilterManager manager = new FilterManager();
        manager.init();

        GroundTileFilter tile = new GroundTileFilter();
        tile.init(manager);
        assertTrue(tile.getProgramId() > 0);
        assertTrue(tile.getProgramId() == manager.getFilterMap().get("GroundTile"));
    }
}
