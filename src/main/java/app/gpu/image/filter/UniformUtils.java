/*
 * Sends shader uniform values to GL and stores new values on a material's shader. applyUniforms
 * walks every entry of an attribute map and chooses the glUniform call from the runtime type of
 * the entry's data. It writes to the location stored in that entry, and the program meant to
 * receive the values must already be in use. setUniform only hands the value and key to the
 * material's shader.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.Map;

import app.graphics.curve.geom.RgbColor;
import app.graphics.curve.geom.Matrix2D;
import app.graphics.curve.geom.PointF2;
import app.gpu.image.GlDebug;
import kotlin.jvm.internal.Intrinsics;

public final class UniformUtils {
    public static final void applyUniforms(Attributed attributed) {
        Intrinsics.checkNotNullParameter(attributed, "<this>");
        Iterator<Map.Entry<String, Attribute>> iterator = attributed.getAttributes().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Attribute> entry = iterator.next();
            int location = entry.getValue().getLocation();
            Object value = entry.getValue().getData();
            // Types are tested in this order: Float, Integer, float[], PointF2, RgbColor,
            // Matrix2D. Data of any other type sends nothing, and null data matches no branch.
            if (value instanceof Float) {
                GLES20.glUniform1f(location, ((Number)value).floatValue());
            } else if (value instanceof Integer) {
                GLES20.glUniform1i(location, ((Number)value).intValue());
            } else if (value instanceof float[]) {
                // The count is the array length, so a 5-element array fills five consecutive
                // elements of a float array uniform, starting at location.
                GLES20.glUniform1fv(location, ((float[])value).length, FloatBuffer.wrap((float[])value));
            } else {
                float[] components;
                if (value instanceof PointF2) {
                    // A point is sent as a vec2 holding x and then y.
                    components = new float[2];
                    PointF2 point = (PointF2)value;
                    components[0] = point.getX();
                    components[1] = point.getY();
                    GLES20.glUniform2fv(location, 1, components, 0);
                } else {
                    if (value instanceof RgbColor) {
                        // Only r, g and b are sent, as a vec3.
                        components = new float[3];
                        RgbColor color = (RgbColor)value;
                        components[0] = color.getR();
                        components[1] = color.getG();
                        components[2] = color.getB();
                        GLES20.glUniform3fv(location, 1, components, 0);
                    } else if (value instanceof Matrix2D) {
                        float[] matrix = ((Matrix2D)value).toArray();
                        // The array is already column-major, as GLES 2.0 needs: the transpose
                        // flag must be false.
                        GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
                    } else if (GlDebug.isDebug()) {
                        // Unsupported types are reported only when debugging is on; otherwise the
                        // entry is skipped with no message.
                        StringBuilder message = (new StringBuilder()).append("not supported data type: ");
                        String typeName = value.getClass().getSimpleName();
                        Log.e("error", message.append(typeName).toString());
                    }
                }
            }
        }

    }

    public static final void setUniform(Material material, Object value, String key) {
        Intrinsics.checkNotNullParameter(material, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        // Passes value before key, which matches the parameter order of setAttributeValue.
        material.getShader().setAttributeValue(value, key);
    }
}
