/*
 * Maps each array point through one matrix into a new list of the same order.
 */
package app.graphics.curve.geom;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PointTransformsKt {
    public static final List<PointF2> transformPoints(PointF2[] points, Matrix2D matrix) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        ArrayList<PointF2> arrayList = new ArrayList<>(points.length);
        // An empty array yields an empty list; a null element throws on the transform call.
        for (PointF2 point : points) {
            arrayList.add(point.transform(matrix));
        }
        return arrayList;
    }
}
