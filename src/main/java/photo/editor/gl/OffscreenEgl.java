/*
 * Sets up an off-screen GLES 2 target: an EGL display, a context and a pbuffer surface of the
 * given size, made current on the constructing thread. Callers go in this order: construct, then
 * setRenderer, then capture, then release. setRenderer sends the renderer its surface-created and
 * surface-changed callbacks. capture draws frames and reads the pixels back into a Bitmap, and
 * release draws again before tearing EGL down. setRenderer and capture only do GL work when called
 * on a thread with the same name as the constructing one.
 */
package photo.editor.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class OffscreenEgl {
    public int width;
    public int height;
    public GLSurfaceView.Renderer renderer;
    /**
     * Name of the thread that made the context current; it is matched by name, not by Thread
     * identity.
     */
    public String tr;
    public EGL10 egl;
    public EGLDisplay display;
    public EGLContext context;
    public EGLConfig[] configs;
    public EGLSurface surface;
    public Bitmap bitmap;
    public GL10 gl;
    public EGLConfig config;

    public OffscreenEgl(int width, int height) {

        this.width = width;
        this.height = height;
        
        // eglInitialize writes the EGL major and minor version here.
        int[] version = new int[2];
        // Pbuffer size attributes, terminated by EGL_NONE.
        int[] attribList = new int[]{EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE};

        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);
        config = chooseConfig();
        // Requests an ES 2 context, matching the ES2 renderable bit asked for in chooseConfig.
        int[] attr = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attr);
        surface = egl.eglCreatePbufferSurface(display, config, attribList);
        // Binds the context and pbuffer to the current thread; GL calls from other threads have no
        // context.
        egl.eglMakeCurrent(display, surface, surface, context);
        this.gl = (GL10) context.getGL();

        tr = Thread.currentThread().getName();

    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {

        this.renderer = renderer;

        // On another thread the renderer is stored but never initialized, and capture from that
        // thread returns null.
        if (!Thread.currentThread().getName().equals(tr)) return;

        // Same callback order GLSurfaceView uses: created, then changed.
        this.renderer.onSurfaceCreated(this.gl, this.config);
        this.renderer.onSurfaceChanged(this.gl, this.width, this.height);
    }

    public final EGLConfig chooseConfig() {

        int[] attribList = new int[]{EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};

        int[] numConfig = new int[1];
        // With a null array this call only counts the matching configs; the second call fills
        // them.
        this.egl.eglChooseConfig(this.display, attribList, null, 0, numConfig);
        int configSize = numConfig[0];
        this.configs = new EGLConfig[configSize];
        this.egl.eglChooseConfig(this.display, attribList, this.configs, configSize, numConfig);

        // If no config matches, the array is empty and this throws ArrayIndexOutOfBoundsException.
        return this.configs[0];
    }

    public Bitmap capture() {

        if (this.renderer == null) return null;
        if (!Thread.currentThread().getName().equals(tr)) return null;

        // Draws twice before reading. With GpuImageRenderer, queued tasks such as a setImage
        // upload run at the start of the first frame.
        this.renderer.onDrawFrame(this.gl);
        this.renderer.onDrawFrame(this.gl);

        readPixels();

        // The same field is returned, and the next capture replaces it.
        return bitmap;

    }

    /**
     * setRenderer must have been called first, since the renderer is used without a null check.
     */
    public void release() {
        this.renderer.onDrawFrame(this.gl);
        this.renderer.onDrawFrame(this.gl);

        // Unbinds the context and surface before destroying them.
        this.egl.eglMakeCurrent(this.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        this.egl.eglDestroySurface(display, surface);
        this.egl.eglDestroyContext(display, context);
        this.egl.eglTerminate(display);

    }

    public final void readPixels() {

        // 4 bytes per RGBA pixel, e.g. 1080x1920 needs 8,294,400 bytes.
        ByteBuffer buf = ByteBuffer.allocateDirect(this.width * this.height * 4);
        buf.order(ByteOrder.nativeOrder());

        this.gl.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, buf);
        // glReadPixels returns rows bottom-up, while Bitmap expects them top-down.
        flipVertically(buf, this.width, this.height);

        this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        this.bitmap.copyPixelsFromBuffer(buf);
    }

    public final void flipVertically(ByteBuffer pixels, int width, int height) {
        int bytesPerRow = width * 4;
        byte[] tmp = new byte[bytesPerRow];
        int end = height;
        int limit = pixels.limit();
        int i = 0;
        // swap the i-th row from the top with the i-th row from the bottom
        while (i++ < end / 2) {
            // i is already incremented, so end2 - bytesPerRow is the offset of row i-1 from the
            // top and limit - end2 is row i-1 from the bottom. With height 3 and 8 bytes per row,
            // only rows 0 and 2 swap, and the middle row stays.
            int end2 = (i * bytesPerRow);
            System.arraycopy(pixels.array(), end2 - bytesPerRow, tmp, 0, bytesPerRow);
            System.arraycopy(pixels.array(), limit - end2, pixels.array(), end2 - bytesPerRow, bytesPerRow);
            System.arraycopy(tmp, 0, pixels.array(), limit - end2, bytesPerRow);
        }
        // Rewinds so that copyPixelsFromBuffer reads from the start.
        pixels.rewind();
    }
}
