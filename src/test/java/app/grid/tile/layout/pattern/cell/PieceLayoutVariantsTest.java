package app.grid.tile.layout.pattern.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.puzzle.ui.piece.ShareItem;

@RunWith(RobolectricTestRunner.class)
public class PieceLayoutVariantsTest {

    @Test
    public void everyVariantOfTheOtherPieceCountsCutsTheFrameIntoThatManyPiecesCoveringIt() {
        // the five-, seven- and nine-piece families are StraightLayoutTest's
        for (int pieces : new int[]{2, 3, 4, 6, 8}) {
            List<ShareItem> layouts = PieceLayoutVariants.build(pieces);
            Set<String> ids = new HashSet<>();
            for (ShareItem layout : layouts) {
                layout.setBoundary(new RectF(0f, 0f, 600f, 600f));
                assertEquals(layout.getId(), pieces, layout.getCount());
                float area = 0f;
                for (int i = 0; i < pieces; i++) {
                    RectF r = ((StraightCollageLayout.Cell) layout.holderAt(i)).getRect();
                    area += r.width() * r.height();
                }
                assertEquals(layout.getId(), 360000f, area, 1f);
                ids.add(layout.getId());
            }
            assertEquals(layouts.size(), ids.size());
        }
        // the one-photo variants cut the frame too; the photo fills every piece in turn
        for (ShareItem layout : PieceLayoutVariants.build(1)) {
            layout.setBoundary(new RectF(0f, 0f, 600f, 600f));
            assertTrue(layout.getCount() > 1);
        }
        assertTrue(PieceLayoutVariants.build(10).isEmpty());
    }
}
