package app.photo.edit.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerConfigTest {

    @Test
    public void copyKeepsTheEditButNotItsQueuePlaceAndSharesTheHolders() {
        LayerConfig edit = new LayerConfig();
        assertEquals(LayerType.Common, edit.getNetwork());
        assertEquals(LayerAction.None, edit.getAction());
        edit.setId(3);
        edit.setIndex(5);
        edit.setAction(LayerAction.Modify);
        edit.setNetwork(LayerType.Watermark);
        edit.setMatrix(new Matrix());

        LayerConfig copy = edit.copy();

        assertEquals(3, copy.getId());
        assertEquals(-1, copy.getIndex());
        assertEquals(LayerAction.Modify, copy.getAction());
        assertEquals(LayerType.Watermark, copy.getNetwork());
        assertSame(edit.getMatrix(), copy.getMatrix());
        assertSame(edit.getImageEditHolder(), copy.getImageEditHolder());
    }
}
