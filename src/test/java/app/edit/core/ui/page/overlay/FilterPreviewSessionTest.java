package app.edit.core.ui.page.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter2.FilterCache;
import app.sticker.edit.LayerHistory;
import material.model.StickerMaterial;
import norvenix.StickerEditor;

/** The layer editor's background filter preview: the original filter shows the kept background, a kept result is committed as one step. */
@RunWith(RobolectricTestRunner.class)
public class FilterPreviewSessionTest {

    @Test
    public void originalFilterShowsTheBackgroundAndACommittedResultIsOneHistoryStep() {
        StickerEditor canvas = new StickerEditor(RuntimeEnvironment.getApplication(), null);
        Bitmap background = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(background);
        FilterPreviewSession loader = new FilterPreviewSession();

        loader.preview(canvas, FilterCache.INSTANCE.getOriginalFilter(), 1f);
        assertSame(background, loader.backgroundBitmap);
        assertNull(loader.currentBitmap);
        assertSame(background, canvas.getBackgroundBitmap());

        LayerHistory history = new LayerHistory();
        loader.applyTo(history, canvas, new StickerMaterial("1", false));
        assertEquals(0, history.items.size());

        Bitmap filtered = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        loader.currentBitmap = filtered;
        loader.apply(canvas, false);
        assertSame(filtered, canvas.getBackgroundBitmap());
        loader.applyTo(history, canvas, new StickerMaterial("1", false));
        assertEquals(1, history.items.size());
        assertFalse(filtered.isRecycled());
        assertNull(loader.backgroundBitmap);
    }
}
