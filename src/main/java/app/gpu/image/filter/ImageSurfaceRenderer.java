/*
 * Runs on the GLSurfaceView render thread and draws a LayerCompositor each frame. Other threads
 * hand work to it through three Runnable queues, each guarded by its own lock. A frame clears the
 * screen and enables blending, runs the start tasks, runs at most one capture task, renders the
 * compositor and then runs the end tasks. Bitmaps are set through the start queue so they show in
 * the same frame. Pixel reads go through the end queue so they see the finished frame.
 */
package app.gpu.image.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.gpu.image.GlDebug;
import app.graphics.curve.geom.ExifOrientation;
import app.graphics.curve.geom.FitConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSurfaceRenderer implements GLSurfaceView.Renderer {
    /**
     * Each list is also its own lock, so queuing from a UI thread and draining on the GL thread
     * never interleave.
     */
    public LinkedList<Runnable> startQueue = new LinkedList<>();
    public LinkedList<Runnable> endQueue = new LinkedList<>();
    public LinkedList<Runnable> capturedQueue = new LinkedList<>();

    public LayerCompositor renderer;
    public int surfaceWidth;
    public int surfaceHeight;

    /**
     * Runs on the GL thread from the start queue; the optional callback fires only after the
     * compositor has taken the bitmap.
     */
    public static final void applyBitmap(ImageSurfaceRenderer this$0, Bitmap $bitmap, ExifOrientation $orientation,
            FitConfig $fitConfig, Function0 callback) {
        this$0.getRenderer().setBitmap($bitmap, $orientation, $fitConfig);
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void capturePixels(ImageSurfaceRenderer this$0, Function1<? super Bitmap, Unit> $completion) {
        // Four bytes per RGBA pixel, so a 1080 by 1920 surface needs 8,294,400 bytes. GL returns
        // rows from the bottom-left corner, and they are copied unchanged. A size of 0, as before
        // onSurfaceChanged, makes createBitmap throw.
        ByteBuffer buffer = ByteBuffer.allocate(this$0.surfaceWidth * this$0.surfaceHeight * 4);
        GLES20.glReadPixels(0, 0, this$0.surfaceWidth, this$0.surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        Bitmap bitmap = Bitmap.createBitmap(this$0.surfaceWidth, this$0.surfaceHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        $completion.invoke(bitmap);
    }

    public final LayerCompositor getRenderer() {
        // Created lazily. If this runs before onSurfaceChanged, the size is 0 by 0 until resize
        // is called.
        if (null == renderer) {
            renderer = new LayerCompositor(surfaceWidth, surfaceHeight);
        }
        LayerCompositor filterRenderer2 = renderer;
        Intrinsics.checkNotNull(filterRenderer2);
        return filterRenderer2;
    }

    public final void setBitmap(Bitmap bitmap, ExifOrientation exifOrientation, FitConfig fitConfig, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(exifOrientation, "orientation");
        Intrinsics.checkNotNullParameter(fitConfig, "fitConfig");
        queueStart(() -> applyBitmap(this, bitmap, exifOrientation, fitConfig, callback));
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        GLES20.glClear(16640);
        // Blending adds the source color to the destination scaled by one minus the source alpha.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        // Start tasks run before render, so a bitmap queued by setBitmap is drawn in this same
        // frame.
        runStartTasks();
        runCaptureTask();
        // Reads the field rather than calling getRenderer, so drawing never creates a compositor.
        LayerCompositor filterRenderer2 = renderer;
        if (null != filterRenderer2) {
            filterRenderer2.render();
        }
        runEndTasks();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        GLES20.glViewport(0, 0, width, height);
        // The stored size is what capturePixels reads and what lazy creation in getRenderer uses.
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        getRenderer().resize(width, height);
    }

    @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        Intrinsics.checkNotNullParameter(gl10, "gl");
        Intrinsics.checkNotNullParameter(eGLConfig, "config");
        // Opaque white is what shows wherever nothing is drawn.
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        ImageEngine.INSTANCE.maxTextureSize();
        if (GlDebug.Companion.isDebug()) {
            Log.i("info", Intrinsics.stringPlus("maxTextureSize: ", Integer.valueOf(ImageEngine.INSTANCE.maxTextureSize())));
        }
    }

    public final void runStartTasks() {
        // The lock is held while tasks run, so other threads block on queueStart meanwhile. A task
        // that queues more work on this thread re-enters the lock, and that work runs in the same
        // loop.
        synchronized (this.startQueue) {
            while (true) {
                if (!(!startQueue.isEmpty())) {
                    break;
                }
                startQueue.removeFirst().run();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void queueStart(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (startQueue) {
            startQueue.addLast(runnable);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void queueEnd(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (endQueue) {
            endQueue.addLast(runnable);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void runEndTasks() {
        synchronized (endQueue) {
            while (!endQueue.isEmpty()) {
                endQueue.removeFirst().run();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * The limit is count, but at least 2, and a full queue drops its oldest entry. With count 1:
     * [A] plus B gives [A, B], and adding C drops A to give [B, C].
     */
    public final void queueCapture(Runnable runnable, int count) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        synchronized (capturedQueue) {
            int limit = count;
            if (count <= 1) {
                limit = 2;
            }

            if (capturedQueue.size() >= limit) {
                capturedQueue.pop();
            }
            capturedQueue.add(runnable);
        }
    }

    public final void runCaptureTask() {
        synchronized (capturedQueue) {
            if (!capturedQueue.isEmpty()) {
                // Only the head runs; the rest are discarded, so at most one capture runs per
                // frame.
                Runnable poll = capturedQueue.peek();
                Runnable nullable = poll;
                if (null != poll) {
                    nullable.run();
                }
                capturedQueue.clear();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void readPixels(Function1<? super Bitmap, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Queued as an end task so it reads the frame just rendered, before the buffers swap.
        queueEnd(() -> capturePixels(this, completion));
    }
}
