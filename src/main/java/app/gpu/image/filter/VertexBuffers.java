/*
 * Holds a ShapeGeometry and, in the constructor, allocates three GL buffer names and uploads the
 * geometry's vertex, texture-coordinate and index data into them. draw refetches the geometry's
 * Java buffers, rewinds them, points the shader's position and texcoord attributes at them and
 * draws three indices per triangle. It then unbinds buffers, disables both attributes and unbinds
 * the texture. Both steps issue GL calls, so each needs a current GL context.
 */
package app.gpu.image.filter;

import java.nio.Buffer;

public class VertexBuffers {
    public app.gpu.image.filter.ShapeGeometry geometry;
    public java.nio.FloatBuffer vertexData;
    public java.nio.FloatBuffer textureCoords;
    public java.nio.ShortBuffer indexData;
    public int vertexBufferId;
    public int texCoordBufferId;
    public int indexBufferId;

    public VertexBuffers(app.gpu.image.filter.ShapeGeometry geometry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.geometry = geometry;
        createBuffers();
    }

    public final app.gpu.image.filter.ShapeGeometry getGeometry() {
        return this.geometry;
    }

    public final void createBuffers() {
        // Upload vertices, texture coordinates and indices into static GL buffers.
        int[] buffer = new int[3];
        // One call yields three names, stored in order as vertex, texcoord and index ids.
        android.opengl.GLES20.glGenBuffers(3, buffer, 0);
        this.vertexBufferId = buffer[0];
        this.texCoordBufferId = buffer[1];
        this.indexBufferId = buffer[2];
        android.opengl.GLES20.glBindBuffer(34962, this.vertexBufferId);
        android.opengl.GLES20.glBufferData(34962, this.geometry.vertexBufferSize(), this.geometry.getVertexBuffer(), 35044);
        android.opengl.GLES20.glBindBuffer(34962, this.texCoordBufferId);
        android.opengl.GLES20.glBufferData(34962, this.geometry.uvFloatBufferSize(), this.geometry.getUvFloatBuffer(), 35044);
        android.opengl.GLES20.glBindBuffer(34963, this.indexBufferId);
        android.opengl.GLES20.glBufferData(34963, this.geometry.indexBufferSize(), this.geometry.getIndexBuffer(), 35044);
        // Both binding points are reset to 0 so no buffer stays bound after the upload.
        android.opengl.GLES20.glBindBuffer(34962, 0);
        android.opengl.GLES20.glBindBuffer(34963, 0);
    }

    public final void draw(app.gpu.image.filter.ShaderProgram shader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shader, "shader");
        // Refetched from the geometry on each draw rather than kept from construction.
        this.vertexData = this.geometry.getVertexBuffer();
        this.textureCoords = this.geometry.getUvFloatBuffer();
        this.indexData = this.geometry.getIndexBuffer();
        // The program is applied before its attribute locations are enabled and pointed at data.
        shader.apply();
        java.nio.FloatBuffer floatBuffer = this.vertexData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer);
        ((Buffer) floatBuffer).position(0);
        android.opengl.GLES20.glEnableVertexAttribArray(shader.getPositionLoc());
        int positionLocation = shader.getPositionLoc();
        java.nio.FloatBuffer floatBuffer2 = this.vertexData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer2);
        // Three floats per vertex position, tightly packed (stride 0).
        android.opengl.GLES20.glVertexAttribPointer(positionLocation, 3, 5126, false, 0, floatBuffer2);
        java.nio.FloatBuffer floatBuffer3 = this.textureCoords;
        kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer3);
        ((Buffer) floatBuffer3).position(0);
        android.opengl.GLES20.glEnableVertexAttribArray(shader.getTexCoordLoc());
        int texCoordLocation = shader.getTexCoordLoc();
        java.nio.FloatBuffer floatBuffer4 = this.textureCoords;
        kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer4);
        // Two floats per texture coordinate, also tightly packed.
        android.opengl.GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 0, floatBuffer4);
        java.nio.ShortBuffer shortBuffer = this.indexData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(shortBuffer);
        ((Buffer) shortBuffer).position(0);
        // Three indices per triangle: a geometry with 2 triangles draws 6 indices.
        int length = this.geometry.getTriangles().length * 3;
        java.nio.ShortBuffer shortBuffer2 = this.indexData;
        kotlin.jvm.internal.Intrinsics.checkNotNull(shortBuffer2);
        android.opengl.GLES20.glDrawElements(4, length, 5123, shortBuffer2);
        android.opengl.GLES20.glBindBuffer(34962, 0);
        android.opengl.GLES20.glBindBuffer(34963, 0);
        android.opengl.GLES20.glDisableVertexAttribArray(shader.getPositionLoc());
        android.opengl.GLES20.glDisableVertexAttribArray(shader.getTexCoordLoc());
        // The texture binding is reset to 0 after the draw so a following draw does not inherit
        // it.
        android.opengl.GLES20.glBindTexture(3553, 0);
    }
}
