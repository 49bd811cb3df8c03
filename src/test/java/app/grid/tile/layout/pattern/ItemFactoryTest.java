package app.grid.tile.layout.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.grid.tile.layout.pattern.cell.EightPieceLayout;
import app.grid.tile.layout.pattern.line.LinePiece;
import app.puzzle.crop.geometry.LocalImageSource;
import app.puzzle.ui.piece.ShareItem;

@RunWith(RobolectricTestRunner.class)
public class ItemFactoryTest {

    @Test
    public void threePhotosGetTheStraightVariantsThenTheSlantedOnesEachCuttingTheFrameIntoThreePieces() {
        List<ShareItem> items = ItemFactory.getAll(3);
        assertEquals(12, items.size());
        for (int i = 0; i < items.size(); i++) {
            ShareItem item = items.get(i);
            assertEquals(i >= 6, item instanceof LocalImageSource);
            item.setBoundary(new RectF(0f, 0f, 600f, 900f));
            assertEquals(item.getId(), 3, item.getCount());
            if (item instanceof LocalImageSource) {
                float area = 0f;
                for (int p = 0; p < 3; p++) {
                    List<PointF> pts = ((LocalImageSource.Piece) item.holderAt(p)).points;
                    for (int k = 0; k < pts.size(); k++) {
                        PointF a = pts.get(k);
                        PointF b = pts.get((k + 1) % pts.size());
                        area += (a.x * b.y - b.x * a.y) / 2f;
                    }
                }
                assertEquals(item.getId(), 540000f, Math.abs(area), 1f);
                assertEquals(2, item.getInnerLines().size());
            }
        }
        assertEquals(1, ((LinePiece) ItemFactory.create(0, 2, 1)).getLineIndex());
        assertTrue(ItemFactory.create(1, 8, 3) instanceof EightPieceLayout);
    }
}
