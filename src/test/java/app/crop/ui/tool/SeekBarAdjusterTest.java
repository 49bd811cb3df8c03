package app.crop.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import norvenix.HorizontalSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.promo.ui.tab.model.Metrics;

@RunWith(RobolectricTestRunner.class)
public class SeekBarAdjusterTest {

    private final List<Object[]> calls = new ArrayList<>();

    private SeekBarAdjuster adjuster(HorizontalSeekBar bar) {
        SeekBarAdjuster adjuster = new SeekBarAdjuster(bar);
        adjuster.setCallback((type, value, progress) -> {
            calls.add(new Object[]{type, value, progress});
            return kotlin.Unit.INSTANCE;
        });
        return adjuster;
    }

    @Test
    public void dragMapsProgressOntoTheAdjustmentRange() {
        HorizontalSeekBar bar = new HorizontalSeekBar(RuntimeEnvironment.getApplication(), null);
        SeekBarAdjuster adjuster = adjuster(bar);
        Metrics metrics = new Metrics();
        metrics.setMin(-1f);
        metrics.setMax(1f);
        metrics.setValue(0f);
        metrics.setColumns(5);
        adjuster.applyAdjust(metrics);

        bar.getOnSeekBarListener().onProgressChanged(25f);

        assertEquals(1, calls.size());
        assertEquals(5, calls.get(0)[0]);
        assertEquals(-0.5f, (Float) calls.get(0)[1], 1e-6f);
        assertEquals(25f, (Float) calls.get(0)[2], 1e-6f);
    }

    @Test
    public void dragBeforeAnAdjustmentIsDropped() {
        HorizontalSeekBar bar = new HorizontalSeekBar(RuntimeEnvironment.getApplication(), null);
        adjuster(bar);

        bar.getOnSeekBarListener().onProgressChanged(40f);

        assertEquals(0, calls.size());
    }
}
