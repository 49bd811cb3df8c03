/*
 * Draws a bitmap texture through a BaseGlFilter onto a quad and fits the image to the surface. GL
 * work is deferred. setImage and deleteImage queue Runnables on runOnDraw, and onDrawFrame drains
 * that queue on the GL thread just before the filter draws; runOnDrawEnd is drained just after.
 * onSurfaceCreated initializes the filter. onSurfaceChanged records the surface size and calls
 * adjustImageScaling, which also runs after each image load. That method rewrites cubeBuffer and
 * textureBuffer, the same buffers filter.onDraw reads each frame.
 */
package photo.editor.gl;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import photo.camera.core.util.gl.GlCoordinates;
import app.camera.util.Logger;
import app.filter2.base.BaseGlFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.camera.util.CameraUtil;

/**
 * Renderer for dealing with OpenGL on a {@link GLSurfaceView}.
 */
@TargetApi(11)
public class GpuImageRenderer implements GLSurfaceView.Renderer {
    /**
     * Four x,y vertices spanning clip space from -1 to 1, ordered bottom-left, bottom-right,
     * top-left, top-right.
     */
    public static final float CUBE[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    public BaseGlFilter filter;
    /**
     * Guarded by synchronizing on the queue itself, in addToRunOnDraw and runAll.
     */
    public final Queue<Runnable> runOnDraw;
    /**
     * Drained after the filter draws, under the same per-queue lock as runOnDraw.
     */
    public final Queue<Runnable> runOnDrawEnd;
    /**
     * Left null, this behaves like CENTER_INSIDE, because adjustImageScaling only tests for
     * CENTER_CROP.
     */
    public ScaleType scaleType = null;
    /**
     * Size of the caller's bitmap before any odd-width padding; both stay 0 until the first
     * setImage task runs.
     */
    public int imageWidth;
    public int imageHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    /**
     * -1 means no texture is loaded; deleteImage sets it back to -1.
     */
    public int textureId = -1;
    /**
     * 1 when the uploaded bitmap was widened by one pixel to an even width, otherwise 0.
     */
    public int widthPadding;

    public GpuImageRenderer(final BaseGlFilter filter) {
        this.filter = filter;
        runOnDraw = new LinkedList<Runnable>();
        runOnDrawEnd = new LinkedList<Runnable>();
        // Direct buffer in native byte order at 4 bytes per float, the layout GL client arrays
        // need.
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinds after the put so that readers start at the first vertex.
        cubeBuffer.put(CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(GlCoordinates.DEFAULT_TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(GlCoordinates.DEFAULT_TEXTURE_COORDS).position(0);
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Queued tasks run first, so a texture and coordinates set by setImage are used in this
        // same frame.
        runAll(runOnDraw);
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
        runAll(runOnDrawEnd);
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        Logger.log("EDIT IMAGE RENDERER","onSurfaceChanged called");
        GLES20.glViewport(0, 0, width, height);

        surfaceWidth = width;
        surfaceHeight = height;
        // Before any image is set, the image size is 0, so the float ratios come out infinite or
        // NaN rather than throwing; setImage recomputes them once a size is known.
        adjustImageScaling();

        filter.onOutputSizeChanged(width, height);
        filter.onDisplaySizeChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GL10.GL_CULL_FACE);
        GLES20.glDisable(GL10.GL_DEPTH_TEST);
        // Runs after the GL state is set, on the newly created context.
        filter.init();
    }

    public final void runAll(Queue<Runnable> queue) {
        // Holding the queue's lock means tasks added from other threads wait until the drain ends.
        // The lock is reentrant, so a task that queues work on the GL thread has it run in the
        // same drain.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    /**
     * Example with a 1080x1920 surface and a 1000x1000 image: ratioMax is 1.92, giving 1920x1920,
     * so ratio1 is 1.7778 and ratio2 is 1. CENTER_CROP gives distHorizontal 0.21875, so texture x
     * runs from 0.21875 to 0.78125. Otherwise cube x stays at ±1 and y becomes ±0.5625.
     */
    public final void adjustImageScaling() {
        float outputWidth = surfaceWidth;
        float outputHeight = surfaceHeight;

        float ratio1 = outputWidth / imageWidth;
        float ratio2 = outputHeight / imageHeight;
        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round(imageWidth * ratioMax);
        int imageHeightNew = Math.round(imageHeight * ratioMax);

        ratio1 = imageWidthNew / outputWidth;
        ratio2 = imageHeightNew / outputHeight;

        float[] cube = GlCoordinates.DEFAULT_COORDS;
        float[] textureCords = CameraUtil.getRotatedPoints(Rotation.NORMAL,
                false, false);
        if (scaleType == ScaleType.CENTER_CROP) {//适应屏幕
            float distHorizontal = (1 - 1 / ratio1) / 2;
            float distVertical = (1 - 1 / ratio2) / 2;
            textureCords = new float[]{
                    flipCoord(textureCords[0], distHorizontal), flipCoord(textureCords[1], distVertical),
                    flipCoord(textureCords[2], distHorizontal), flipCoord(textureCords[3], distVertical),
                    flipCoord(textureCords[4], distHorizontal), flipCoord(textureCords[5], distVertical),
                    flipCoord(textureCords[6], distHorizontal), flipCoord(textureCords[7], distVertical),
            };
        } else {
            cube = new float[]{
                    CUBE[0] / ratio2, CUBE[1] / ratio1,
                    CUBE[2] / ratio2, CUBE[3] / ratio1,
                    CUBE[4] / ratio2, CUBE[5] / ratio1,
                    CUBE[6] / ratio2, CUBE[7] / ratio1,
            };
        }

        // clear resets position and limit to capacity before the put; an array longer than the
        // buffer throws BufferOverflowException.
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(textureCords).position(0);
    }

    /**
     * Only tells 0 from non-zero, so it suits texture coordinates of exactly 0 or 1: 0 becomes
     * dist and 1 becomes 1 - dist.
     */
    public final float flipCoord(float x, float dist) {
        if (x == 0.0f) {
            return dist;
        }
        return 1.0f - dist;
    }

    /**
     * Sets the scale type.
     *
     * @param scaleType the new ScaleType
     */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Sets the image on which the filter should be applied.
     *
     * @param bitmap the new image
     */
    public void setImage(Bitmap bitmap, boolean recycle) {
        // A null or already recycled bitmap is ignored without queuing anything.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // The bitmap is read later on the GL thread, so it must still be valid when the next frame
        // runs.
        addToRunOnDraw(new Runnable() {
            @Override
            public void run() {
                Bitmap resizedBitmap = null;
                // Odd widths are scaled with filtering to the next even width, e.g. 1001 becomes
                // 1002.
                if(bitmap.getWidth() % 2 == 1){
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap,
                            bitmap.getWidth()+1, bitmap.getHeight(), true);
                    widthPadding = 1;
                }
                else{
                    widthPadding = 0;
                }

                textureId = GlTextureUtils.loadTexture(resizedBitmap != null ? resizedBitmap : bitmap,
                        textureId, recycle);

                if (resizedBitmap != null){
                    // The temporary copy is always recycled here; the caller's bitmap is recycled
                    // only when the recycle flag is set.
                    resizedBitmap.recycle();
                }

                // Reads the size from the caller's bitmap, so imageWidth stays 1001 even when 1002
                // pixels were uploaded.
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                // When no padding copy was made, the recycle flag was already handed to
                // loadTexture instead.
                if (resizedBitmap != null && recycle) {
                    bitmap.recycle();
                }
                // Refits the coordinates to the new image size.
                adjustImageScaling();
            }
        });
    }

    /**
     * Deletes the current image texture.
     */
    public void deleteImage() {
        // Deferred like setImage, because glDeleteTextures needs the GL context current on the
        // draw thread.
        addToRunOnDraw(new Runnable() {

            @Override
            public void run() {
                int[] textures = new int[]{
                        textureId
                };
                GLES20.glDeleteTextures(1, textures, 0);
                textureId = -1;
            }
        });
    }

    /**
     * Queues a {@link Runnable} to be run on the GPU thread during the next onDraw task.
     *
     * @param runnable the {@link Runnable} to be queued
     */
    public void addToRunOnDraw(final Runnable runnable) {
        // Same lock runAll takes, so this is safe to call from any thread.
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }
}
