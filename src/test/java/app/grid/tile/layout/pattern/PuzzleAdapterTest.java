package app.grid.tile.layout.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.grid.tile.layout.pattern.cell.GridPreset;
import app.puzzle.ui.piece.ShareItem;

@RunWith(RobolectricTestRunner.class)
public class PuzzleAdapterTest {

    @Test
    public void aRowFillsMorePiecesThanPhotosInTurnAndATapReportsTheLayoutAndItsVariant() {
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        List<ShareItem> items = Arrays.asList(new GridPreset(4));
        PuzzleAdapter adapter = new PuzzleAdapter();
        Object[] tapped = new Object[2];
        adapter.setOnPieceClickListener((item, index) -> {
            tapped[0] = item;
            tapped[1] = index;
        });
        adapter.setData(items, Arrays.asList(first, second));

        PuzzleAdapter.PieceViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(Arrays.asList(first, second, first, second, first), holder.puzzle.pieceBitmaps);
        holder.itemView.performClick();
        assertSame(items.get(0), tapped[0]);
        assertEquals(4, tapped[1]);
    }
}
