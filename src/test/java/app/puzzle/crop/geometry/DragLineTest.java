package app.puzzle.crop.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.layout.document.page.Geometry.Connector;
import app.puzzle.ui.piece.CropBoundary.Orientation;

@RunWith(RobolectricTestRunner.class)
public class DragLineTest {

    private static DragLine horizontal(float y) {
        return new DragLine(new Connector(0f, y), new Connector(400f, y), Orientation.HORIZONTAL);
    }

    @Test
    public void aDraggedLineStaysAMarginAwayFromItsNeighboursAndAMoveOutOfTheBandChangesNothing() {
        DragLine line = horizontal(100f);
        line.setBefore(horizontal(50f));
        line.setAfter(horizontal(300f));
        line.saveOriginal();

        assertTrue(line.move(-30f, 20f));
        assertEquals(70f, line.getStart().y, 0f);
        assertEquals(70f, line.getEnd().y, 0f);

        // the offset counts from the saved position: 100 + 181 passes the lower bound of 280
        assertFalse(line.move(181f, 20f));
        assertEquals(70f, line.getStart().y, 0f);
        assertTrue(line.isHit(200f, 72f, 10f));
        assertFalse(line.isHit(200f, 100f, 10f));
    }
}
