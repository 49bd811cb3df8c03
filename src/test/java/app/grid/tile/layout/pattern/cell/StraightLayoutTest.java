package app.grid.tile.layout.pattern.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.puzzle.crop.geometry.DragLine;

@RunWith(RobolectricTestRunner.class)
public class StraightLayoutTest {

    private static final RectF BOUNDS = new RectF(0f, 0f, 1200f, 1200f);

    private static RectF rect(StraightCollageLayout layout, int i) {
        return ((StraightCollageLayout.Cell) layout.holderAt(i)).getRect();
    }

    /** Every variant of a family cuts the whole boundary into its piece count, without overlap. */
    private static void assertFamilyFills(StraightCollageLayout[] family, int pieces) {
        for (StraightCollageLayout layout : family) {
            layout.setBoundary(BOUNDS);
            assertEquals(layout.getId(), pieces, layout.getCount());
            float area = 0f;
            for (int i = 0; i < layout.getCount(); i++) {
                RectF r = rect(layout, i);
                assertTrue(layout.getId(), r.width() > 0f && r.height() > 0f);
                area += r.width() * r.height();
            }
            assertEquals(layout.getId(), BOUNDS.width() * BOUNDS.height(), area, 1f);
        }
    }

    @Test
    public void theSevenNineAndFivePieceFamiliesEachFillTheBoundaryWithTheirPieceCount() {
        StraightCollageLayout[] seven = new StraightCollageLayout[9];
        for (int i = 0; i < seven.length; i++) {
            seven[i] = new SevenPieceLayout(i);
        }
        assertFamilyFills(seven, 7);
        StraightCollageLayout[] nine = new StraightCollageLayout[8];
        for (int i = 0; i < nine.length; i++) {
            nine[i] = new NinePieceLayout(i);
        }
        assertFamilyFills(nine, 9);
        StraightCollageLayout[] five = new StraightCollageLayout[17];
        for (int i = 0; i < five.length; i++) {
            five[i] = new GridPreset(i);
        }
        assertFamilyFills(five, 5);
        assertEquals("1-7-3", seven[3].getId());
        assertEquals(9, seven[3].getLayoutType());
    }

    @Test
    public void laterCutsNameCellsInReadingOrder() {
        // nine-piece variant 2: columns of a quarter, a half and a quarter; the outer two are cut
        // into four rows each, the middle one stays whole
        NinePieceLayout layout = new NinePieceLayout(2);
        layout.setBoundary(BOUNDS);
        assertEquals(new RectF(0f, 0f, 300f, 300f), rect(layout, 0));
        assertEquals(new RectF(300f, 0f, 900f, 1200f), rect(layout, 1));
        assertEquals(new RectF(900f, 0f, 1200f, 300f), rect(layout, 2));
        assertEquals(new RectF(0f, 300f, 300f, 600f), rect(layout, 3));
        assertEquals(new RectF(900f, 900f, 1200f, 1200f), rect(layout, 8));
    }

    @Test
    public void aDraggedLineMovesTheCellsOnBothSidesAndResetCropPutsItBack() {
        // seven-piece variant 2: an upper half over a grid of two rows and three columns
        SevenPieceLayout layout = new SevenPieceLayout(2);
        layout.setBoundary(BOUNDS);
        assertEquals(new RectF(0f, 0f, 1200f, 600f), rect(layout, 0));
        DragLine half = ((StraightCollageLayout.Cell) layout.holderAt(0)).bottom;
        half.saveOriginal();
        half.move(-100f, 20f);
        layout.update();
        assertEquals(500f, rect(layout, 0).bottom, 0f);
        assertEquals(500f, rect(layout, 1).top, 0f);
        // the grid's own lines reach only as far up as the moved line lets them
        DragLine column = ((StraightCollageLayout.Cell) layout.holderAt(1)).right;
        assertEquals(500f, column.getStart().y, 0f);

        layout.resetCrop();
        assertEquals(7, layout.getCount());
        assertEquals(600f, rect(layout, 1).top, 0f);
    }
}
