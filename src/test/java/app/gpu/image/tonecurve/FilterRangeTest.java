package app.gpu.image.tonecurve;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.graphics.curve.geom.LineMapper;
import app.graphics.curve.geom.StringDecoder;

public class FilterRangeTest {

    @Test
    public void sliderValuesMapOntoTheShaderRange() {
        StringDecoder alpha = AlphaRange.INSTANCE.invoke();
        assertEquals(0.5f, alpha.map(0f), 1e-5f);
        assertEquals(0.75f, alpha.map(50f), 1e-5f);
        assertEquals(1.0f, alpha.map(100f), 1e-5f);

        StringDecoder temperature = CacheSizer.INSTANCE.invoke();
        assertEquals(4250f, temperature.map(0f), 1e-2f);
        assertEquals(5750f, temperature.map(100f), 1e-2f);
    }

    @Test
    public void flatResultRangeMapsEverythingToItsValue() {
        StringDecoder flat = LineMapper.mapLine(0f, 100f, 3f, 3f);

        assertEquals(3f, flat.map(0f), 1e-5f);
        assertEquals(3f, flat.map(80f), 1e-5f);
    }
}
