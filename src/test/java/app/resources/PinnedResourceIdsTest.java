package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.ids.AttrIds;
import app.base.ViewIds;
import app.grid.tile.layout.pattern.PuzzleIds;
import app.resources.types.AnimRes;

/** Resource numbers that the code holds as literals must name the resources their fields name. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void numbersHeldInCodeNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("iv_about", resources.getResourceEntryName(ViewIds.iv_about));
        assertEquals("id", resources.getResourceTypeName(ViewIds.iv_about));
        assertEquals("abc_fade_in", resources.getResourceEntryName(AnimRes.abc_fade_in));
        assertEquals("anim", resources.getResourceTypeName(AnimRes.abc_fade_in));
        // the palette parses every entry as a colour, the filter tabs read integers
        for (String colour : resources.getStringArray(PuzzleIds.puzzle_back_colors)) {
            Color.parseColor(colour);
        }
        assertTrue(resources.getIntArray(AttrIds.cut_filter_array).length > 0);
    }
}
