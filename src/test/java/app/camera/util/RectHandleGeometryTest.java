package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.promo.ui.tab.model.AspectRatioCrop.Move.MoveHandle;

public class RectHandleGeometryTest {

    @Test
    public void cornerWinsOverEdgeWithinTouchRadius() {
        assertEquals(MoveHandle.BOTTOM_RIGHT, RectHandleGeometry.findHandle(98, 97, 0, 0, 100, 100, 5));
    }

    @Test
    public void edgeThenInteriorThenOutside() {
        assertEquals(MoveHandle.TOP, RectHandleGeometry.findHandle(50, 3, 0, 0, 100, 100, 5));
        assertEquals(MoveHandle.LEFT, RectHandleGeometry.findHandle(-2, 50, 0, 0, 100, 100, 5));
        assertEquals(MoveHandle.CENTER, RectHandleGeometry.findHandle(50, 50, 0, 0, 100, 100, 5));
        assertNull(RectHandleGeometry.findHandle(150, 50, 0, 0, 100, 100, 5));
    }
}
