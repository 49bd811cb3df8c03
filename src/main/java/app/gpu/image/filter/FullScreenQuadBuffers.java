/*
 * Builds a full-screen quad of four corners, two triangles and texture coordinates, and copies it
 * into GL buffer objects when constructed. The field initializers fill the Java buffers, the
 * constructor derives byte sizes from them and calls init, so a GL context must be current on the
 * constructing thread. draw binds a BlendProgram, points its three attributes at the Java buffers
 * and issues one indexed draw.
 */
package app.gpu.image.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class FullScreenQuadBuffers {
    /**
     * Clip-space x, y, z triples in the order top-left, top-right, bottom-left, bottom-right, so
     * index 0 is (-1, 1) and index 3 is (1, -1).
     */
    public static final float[] POSITIONS = new float[]{-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f};
    /**
     * One (u, v) pair per corner in the same vertex order, mapping top-left to (0, 1) and
     * bottom-right to (1, 0).
     */
    public static final float[] TEX_COORDS = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] FLIPPED_TEX_COORDS = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Two triangles, 0-1-2 and 1-3-2, share the 1-2 diagonal and together cover the whole quad.
     */
    public static final short[] INDICES = new short[]{0, 1, 2, 1, 3, 2};
    public FloatBuffer vertexBuffer = ImageEngine.INSTANCE.floatBuffer(POSITIONS);
    public FloatBuffer texCoordBuffer = ImageEngine.INSTANCE.floatBuffer(TEX_COORDS);
    public FloatBuffer flippedTexCoordBuffer = ImageEngine.INSTANCE.floatBuffer(FLIPPED_TEX_COORDS);
    public ShortBuffer indexBuffer = ImageEngine.INSTANCE.shortBuffer(INDICES);
    public int positionVbo;
    public int texCoordVbo;
    public int flippedTexCoordVbo;
    public int indexVbo;
    public int vertexBytes;
    public int texCoordBytes;
    public int flippedTexCoordBytes;
    public int indexBytes;

    public FullScreenQuadBuffers() {
        // Byte sizes for glBufferData: 12 floats times 4 bytes gives 48, 8 texture floats give 32,
        // and 6 shorts times 2 bytes give 12.
        this.vertexBytes = this.vertexBuffer.capacity() * 4;
        this.texCoordBytes = this.texCoordBuffer.capacity() * 4;
        this.flippedTexCoordBytes = this.flippedTexCoordBuffer.capacity() * 4;
        this.indexBytes = this.indexBuffer.capacity() * 2;
        init();
    }

    // Uploads the quad's vertex, texture coordinate and index data into GPU buffers.
    public final void init() {
        int[] buffers = new int[4];
        GLES20.glGenBuffers(4, buffers, 0);
        this.positionVbo = buffers[0];
        this.texCoordVbo = buffers[1];
        this.flippedTexCoordVbo = buffers[2];
        this.indexVbo = buffers[3];
        GLES20.glBindBuffer(34962, this.positionVbo);
        GLES20.glBufferData(34962, this.vertexBytes, this.vertexBuffer, 35044);
        GLES20.glBindBuffer(34962, this.texCoordVbo);
        GLES20.glBufferData(34962, this.texCoordBytes, this.texCoordBuffer, 35044);
        GLES20.glBindBuffer(34962, this.flippedTexCoordVbo);
        GLES20.glBufferData(34962, this.flippedTexCoordBytes, this.flippedTexCoordBuffer, 35044);
        GLES20.glBindBuffer(34963, this.indexVbo);
        GLES20.glBufferData(34963, this.indexBytes, this.indexBuffer, 35044);
        // Leaving no buffer object bound means the pointer calls in draw read from the Java
        // buffers instead of treating them as offsets into a bound buffer.
        GLES20.glBindBuffer(34962, 0);
        GLES20.glBindBuffer(34963, 0);
    }

    public final void draw(BlendProgram shader) {
        shader.useProgram();
        // GL reads client-side data from the buffer's current position, so a position left
        // elsewhere would shift every vertex.
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getPositionLocation());
        GLES20.glVertexAttribPointer(shader.getPositionLocation(), 3, 5126, false, 0, this.vertexBuffer);
        this.texCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getTexCoordLocation());
        GLES20.glVertexAttribPointer(shader.getTexCoordLocation(), 2, 5126, false, 0, this.texCoordBuffer);
        this.flippedTexCoordBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getFlippedTexCoordLocation());
        GLES20.glVertexAttribPointer(shader.getFlippedTexCoordLocation(), 2, 5126, false, 0, this.flippedTexCoordBuffer);
        this.indexBuffer.position(0);
        // Draws triangles from all six unsigned-short indices.
        GLES20.glDrawElements(4, this.indexBuffer.capacity(), 5123, this.indexBuffer);
        GLES20.glBindBuffer(34962, 0);
        GLES20.glBindBuffer(34963, 0);
        // Disabling the arrays and unbinding the 2D texture keeps this draw's state out of the
        // next draw.
        GLES20.glDisableVertexAttribArray(shader.getPositionLocation());
        GLES20.glDisableVertexAttribArray(shader.getTexCoordLocation());
        GLES20.glDisableVertexAttribArray(shader.getFlippedTexCoordLocation());
        GLES20.glBindTexture(3553, 0);
    }
}
