package app.core.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.util.GlConfig;
import app.core.filters.bitmap.FilterChain;
import app.core.filters.bitmap.ImageLutFilter;
import app.core.filters.bitmap.LutFilter;
import app.core.filters.effects.shaders.BlurAdjustFilterGroup;
import app.core.filters.shaders.ComposedFilter;
import app.core.filters.shaders.SigmaOnly;
import app.gl.engine.graph.Node;
import app.scene.filter.ChainFilter;
import app.gl.scene.Frame;

/**
 * The cartoon filters as app.filter2.CartoonFilterLoader builds them: each reads the lookup file
 * the loader downloaded under its key, and the sliders map onto the shader ranges as written.
 */
@RunWith(RobolectricTestRunner.class)
public class CartoonFiltersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void gles2() {
        GlConfig.isGles3 = false;
    }

    private void download(String key, int color) throws IOException {
        File dir = new File(context.getFilesDir(), "material/cartoon_filter");
        dir.mkdirs();
        Bitmap lookup = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        lookup.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            lookup.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void lookupFiltersReadTheDownloadedFileOnceAndShareIt() throws IOException {
        download("sYWj3jivE", Color.RED);

        LutFilter lut = new LutFilter(context, "sYWj3jivE", 1);

        assertNotNull(lut.bitmap);
        assertEquals(8, lut.bitmap.getWidth());
        assertEquals(4, lut.bitmap.getHeight());
        assertEquals(Color.RED, lut.bitmap.getPixel(3, 2));
        assertSame(lut.bitmap, new ImageLutFilter(context, "sYWj3jivE", 1).bitmap);
    }

    @Test
    public void theChainTakesSaturationAsItsStrengthAndPassesTheRestToTheColourPass() throws IOException {
        download("vCx7o1V5N", Color.BLUE);
        // As the loader builds filter 1002: a plain lookup with a strength graph.
        FilterChain chain = new FilterChain(context, "vCx7o1V5N", 1, FilterKeys.brightnessType, false, 2);

        chain.setParameter(FilterKeys.contrastKey, 7.0F);
        chain.setParameter(FilterKeys.saturationKey, 0.0F);

        assertEquals(1.55f, chain.colorAdjust.contrast, 1e-5f);
        assertEquals(0f, chain.strength, 0f);
        assertEquals(1f, chain.colorAdjust.saturation, 0f);
        assertEquals(0f, chain.colorAdjust.brightness, 0f);
    }

    @Test
    public void theAdjustPassOfAnEffectGroupMapsItsSliders() {
        BlurAdjustFilterGroup group = new BlurAdjustFilterGroup(context, "Bq5EROd9v");

        // The group sets brightness slider 6 itself.
        assertEquals(0.06f, group.adjust.brightness, 1e-5f);
        group.adjust.setParameter(FilterKeys.saturationKey, 5f);
        group.adjust.setParameter(FilterKeys.contrastKey, 0f);
        assertEquals(1f, group.adjust.saturation, 1e-5f);
        assertEquals(0.5f, group.adjust.contrast, 1e-5f);
    }

    @Test
    public void aLookupFilterKeepsTheIncomingFrameInSlotZeroAndItselfInSlotOne() throws IOException {
        download("NCTczRCZc", Color.GREEN);
        LutFilter lut = new LutFilter(context, "NCTczRCZc", 1);
        Frame first = new Frame();
        Frame second = new Frame();

        lut.render(5, first, false);
        assertSame(first, lut.targets.get(0));
        assertSame(lut, lut.targets.get(1));

        lut.render(5, second, false);
        assertEquals(2, lut.targets.size());
        assertSame(second, lut.targets.get(0));
        assertSame(lut, lut.targets.get(1));
    }

    @Test
    public void theSigmaBlurIsBuiltOnlyOnGles3WithTheSecondSizeAsSigma() {
        assertNull(new ComposedFilter(context, 1.0f, 2.0f).sigmaFilter);

        GlConfig.isGles3 = true;
        assertEquals(2.0f, new ComposedFilter(context, 1.0f, 2.0f).sigmaFilter.sigma, 0f);
    }

    @Test
    public void theSigmaSourceAdoptsTheIncomingTextureAndItsSize() {
        SigmaOnly pass = new SigmaOnly(2f);
        Node source = new Node();
        source.setWidth(640);
        source.setHeight(480);

        pass.draw(9, source, false);

        assertEquals(9, pass.textureId);
        assertEquals(640, pass.getWidth());
        assertEquals(480, pass.getHeight());
    }

    @Test
    public void theChainFilterHandsItsSlidersToItsColourProgram() {
        // As the loader sets filter 1010 up: saturation slider 8.
        ChainFilter chain = new ChainFilter(context);
        chain.setParameter(FilterKeys.saturationKey, 8.0F);

        assertEquals(0.8f, chain.program.saturation, 1e-5f);
        assertEquals(1f, chain.program.contrast, 0f);
    }
}
