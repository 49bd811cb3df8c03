/*
 * Groups the vertex positions, texture coordinates and faces of one mesh into a holder with final
 * fields. The arrays are stored as passed, without copying. Value-style equals, hashCode and
 * toString are provided, but equals and hashCode treat the arrays differently.
 */
package app.gpu.image.filter;

import app.graphics.curve.geom.Face;
import app.graphics.curve.geom.PointF2;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GLGeometryParameter {
    public final PointF2[] vertices;
    public final PointF2[] uvs;
    public final Face[] indices;

    public GLGeometryParameter(PointF2[] vertices, PointF2[] uvs, Face[] indices) {
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        Intrinsics.checkNotNullParameter(uvs, "uvs");
        Intrinsics.checkNotNullParameter(indices, "indices");

        // The arrays are kept by reference, so later changes the caller makes to them show through
        // the getters.
        this.vertices = vertices;
        this.uvs = uvs;
        this.indices = indices;
    }

    public final PointF2[] getVertices() {
        return vertices;
    }

    public final Face[] getIndices() {
        return indices;
    }

    public final PointF2[] getUvs() {
        return uvs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GLGeometryParameter))
            return false;

        GLGeometryParameter other = (GLGeometryParameter) o;

        // areEqual falls back to the array's own equals, which compares references. Two parameters
        // holding equal contents in distinct arrays are therefore not equal.
        if (!Intrinsics.areEqual(this.vertices, other.vertices))
            return false;

        if (!Intrinsics.areEqual(this.uvs, other.uvs))
            return false;

        if (!Intrinsics.areEqual(this.indices, other.indices))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is content-based, combined with a factor of 31, so instances that share the
        // same arrays always get the same hash.
        int result = Arrays.hashCode(this.vertices);
        result = (31 * result) + Arrays.hashCode(this.uvs);
        result = (31 * result) + Arrays.hashCode(this.indices);
        return result;
    }

    @Override
    public String toString() {
        return "GLGeometryParameter(vertices=" + Arrays.toString(this.vertices) + ", uvs="
                + Arrays.toString(this.uvs) + ", indices=" + Arrays.toString(this.indices) + ")";
    }
}
