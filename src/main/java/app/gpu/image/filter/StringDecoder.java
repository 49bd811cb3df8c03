/*
 * Builds a regular grid mesh of columns x rows cells, giving (columns+1) x (rows+1) points stored
 * row-major from the top-left. Each point gets a clip-space position spanning -1..1 and a texture
 * coordinate spanning 0..1, with v flipped so the top row maps to v = 1. Each cell becomes two
 * triangles that index into the point arrays. The constructor passes columns and rows through
 * Companion.createGeometry to buildGeometry and hands the resulting vertices, texture coordinates
 * and faces to the ShapeGeometry superclass.
 */
package app.gpu.image.filter;

import app.graphics.curve.geom.Face;
import app.graphics.curve.geom.PointF2;

public final class StringDecoder extends ShapeGeometry {

    public static final Companion Companion = new Companion(null);

    public StringDecoder(int columns, int rows) {
        super(Companion.createGeometry(Companion, columns, rows));
    }

        public static final class Companion {
                public Companion() {
                }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

            public static final GLGeometryParameter createGeometry(Companion companion, int columns, int rows) {
                    return companion.buildGeometry(columns, rows);
            }

            // Grid mesh: vertices in clip space, texture coordinates in [0, 1], two triangles per cell.
            public final GLGeometryParameter buildGeometry(int columns, int rows) {
                    // Each axis has one more point than it has cells: columns=2 and rows=1 give 3
                    // x 2 = 6 points.
                    int rowLength = columns + 1;
                    int rowCount = rows + 1;
                    int pointCount = rowLength * rowCount;
                    PointF2[] vertices = new PointF2[pointCount];
                    // The arrays are pre-filled with placeholder points and faces, which the two
                    // loops below then overwrite.
                    for (int k = 0; k < pointCount; k++) {
                            vertices[k] = new PointF2(0.0f, 0.0f);
                    }
                    PointF2[] textureCoordinates = new PointF2[pointCount];
                    for (int k = 0; k < pointCount; k++) {
                            textureCoordinates[k] = new PointF2(0.0f, 0.0f);
                    }
                    int lastColumn = rowLength - 1;
                    int lastRow = rowCount - 1;
                    // Two triangles per cell gives columns * rows * 2 faces, for example 4 for a 2
                    // x 1 grid.
                    int faceCount = lastColumn * lastRow * 2;
                    Face[] faces = new Face[faceCount];
                    for (int k = 0; k < faceCount; k++) {
                            faces[k] = new Face(0, 0, 0);
                    }
                    float width = (float) rowLength;
                    float height = (float) rowCount;
                    if (rowCount > 0) {
                            int row = 0;
                            while (true) {
                                    int nextRow = row + 1;
                                    if (rowLength > 0) {
                                            int column = 0;
                                            while (true) {
                                                    int nextColumn = column + 1;
                                                    // Row-major index: row r, column c sits at r *
                                                    // (columns+1) + c.
                                                    int index = (row * rowLength) + column;
                                                    float y = (float) row;
                                                    float x = (float) column;
                                                    float maxX = width - 1.0f;
                                                    float maxY = height - 1.0f;
                                                    // x maps 0..columns to -1..1, and y maps 0..rows to
                                                    // 1..-1 so that row 0 is at the top. In the 2 x 1
                                                    // grid, point 4 (row 1, column 1) lands at (0, -1)
                                                    // with texture coordinate (0.5, 0).
                                                    vertices[index] = new PointF2(((2.0f / maxX) * x) + -1.0f, 1.0f - ((2.0f / maxY) * y));
                                                    textureCoordinates[index] = new PointF2(x / maxX, 1.0f - (y / maxY));
                                                    if (nextColumn >= rowLength) {
                                                            break;
                                                    }
                                                    column = nextColumn;
                                            }
                                    }
                                    if (nextRow >= rowCount) {
                                            break;
                                    }
                                    row = nextRow;
                            }
                    }
                    // Each cell is split along the diagonal from its top-right to its bottom-left
                    // point. The loop visits every point column of a cell row. Column 0 emits only
                    // the upper-left triangle of cell 0, the last column emits only the
                    // lower-right triangle of the last cell, and each middle column c emits the
                    // upper-left triangle of cell c and the lower-right triangle of cell c-1. Each
                    // row therefore yields exactly 2*columns faces.
                    if (lastRow > 0) {
                            int row = 0;
                            int faceIndex = 0;
                            while (true) {
                                    int nextRow = row + 1;
                                    if (rowLength > 0) {
                                            int column = 0;
                                            while (true) {
                                                    int nextColumn = column + 1;
                                                    // Even and odd rows build the same triangles; only
                                                    // the order of the two faces in a middle column
                                                    // swaps.
                                                    if (row % 2 == 0) {
                                                            if (column == 0) {
                                                                    int top = (row * rowLength) + column;
                                                                    // Both triangle shapes wind clockwise in clip space
                                                                    // (y up), so face culling treats them alike.
                                                                    faces[faceIndex] = new Face(top, top + 1, (nextRow * rowLength) + column);
                                                            } else if (column == lastColumn) {
                                                                    int bottom = (nextRow * rowLength) + column;
                                                                    faces[faceIndex] = new Face((row * rowLength) + column, bottom, bottom - 1);
                                                            } else {
                                                                    // In the 2 x 1 grid, column 1 gives faces (1,2,4)
                                                                    // and (1,4,3), column 0 gives (0,1,3), and column 2
                                                                    // gives (2,5,4).
                                                                    int top = (row * rowLength) + column;
                                                                    int bottom = (nextRow * rowLength) + column;
                                                                    faces[faceIndex] = new Face(top, top + 1, bottom);
                                                                    faceIndex++;
                                                                    faces[faceIndex] = new Face(top, bottom, bottom - 1);
                                                            }
                                                    } else if (column == 0) {
                                                            int top = (row * rowLength) + column;
                                                            faces[faceIndex] = new Face(top, top + 1, (nextRow * rowLength) + column);
                                                    } else if (column == lastColumn) {
                                                            int bottom = (nextRow * rowLength) + column;
                                                            faces[faceIndex] = new Face((row * rowLength) + column, bottom, bottom - 1);
                                                    } else {
                                                            int top = (row * rowLength) + column;
                                                            int bottom = (nextRow * rowLength) + column;
                                                            faces[faceIndex] = new Face(top, bottom, bottom - 1);
                                                            faceIndex++;
                                                            faces[faceIndex] = new Face(top, top + 1, bottom);
                                                    }
                                                    faceIndex++;
                                                    if (nextColumn >= rowLength) {
                                                            break;
                                                    }
                                                    column = nextColumn;
                                            }
                                    }
                                    // Stops after row lastRow-1, the last row of cells; the bottom
                                    // row of points is reached only as nextRow.
                                    if (nextRow >= lastRow) {
                                            break;
                                    }
                                    row = nextRow;
                            }
                    }
                    return new GLGeometryParameter(vertices, textureCoordinates, faces);
            }
    }
}
