package layer.preset;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.photo.edit.adjust.ImageEditState;

public class BlendPresetsTest {

    @Test
    public void presetSwitchesTheToolsOnOrOffTogether() {
        ImageEditState on = BlendPresets.Companion.create(true);
        ImageEditState off = BlendPresets.Companion.create(false);

        assertTrue(on.isVisible());
        assertTrue(on.getBlur().isFlag());
        assertTrue(on.getLut().isFlag());
        assertFalse(off.isVisible());
        assertFalse(off.getBlur().isFlag());
        // The edit flags stay off in both presets.
        assertFalse(on.getSize().getFirst());
        assertFalse(on.getSize().getSecond());
    }
}
