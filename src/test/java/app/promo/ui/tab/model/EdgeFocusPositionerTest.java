package app.promo.ui.tab.model;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeFocusPositionerTest {

    @Test
    public void draggingTheRightEdgeGrowsTheHeightEvenlyAndKeepsTheRatio() {
        Edge.LEFT.setValue(100);
        Edge.TOP.setValue(100);
        Edge.RIGHT.setValue(200);
        Edge.BOTTOM.setValue(200);
        EdgeFocusPositioner positioner = new EdgeFocusPositioner(Edge.RIGHT);

        positioner.layoutEdges(300, 150, 1F, new RectF(0, 0, 400, 400), 10);

        assertEquals(300, Edge.RIGHT.getValue(), 0.01);
        assertEquals(50, Edge.TOP.getValue(), 0.01);
        assertEquals(250, Edge.BOTTOM.getValue(), 0.01);
        // width over height of the window with the right edge at 300
        assertEquals(1F, positioner.computeRatio(300, 0), 0.001);
    }
}
