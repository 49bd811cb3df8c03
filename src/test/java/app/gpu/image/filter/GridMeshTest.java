package app.gpu.image.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.graphics.curve.geom.Face;
import app.graphics.curve.geom.PointF2;

public class GridMeshTest {

    @Test
    public void gridCoversClipSpaceWithTwoTrianglesPerCell() {
        GLGeometryParameter grid = StringDecoder.Companion.buildGeometry(2, 2);

        PointF2[] vertices = grid.getVertices();
        PointF2[] uvs = grid.getUvs();
        assertEquals(9, vertices.length);
        assertEquals(new PointF2(-1f, 1f), vertices[0]);
        assertEquals(new PointF2(0f, 0f), vertices[4]);
        assertEquals(new PointF2(1f, -1f), vertices[8]);
        // Texture v runs against clip y: the top-left corner samples (0, 1).
        assertEquals(new PointF2(0f, 1f), uvs[0]);
        assertEquals(new PointF2(1f, 0f), uvs[8]);

        Face[] faces = grid.getIndices();
        assertEquals(8, faces.length);
        // The first cell is split along its diagonal from top-right to bottom-left.
        assertEquals(new Face(0, 1, 3), faces[0]);
        assertEquals(new Face(1, 4, 3), faces[2]);
        assertEquals(new Face(5, 8, 7), faces[7]);
    }
}
