package app.gpu.image.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that draws with a {@link GLSurfaceView.Renderer} on its own GL thread, set up the
 * way GLSurfaceView is (client version, config sizes, render mode, keep the context while the
 * surface goes away). The tone-curve preview of the sticker editor shows its GL renderer in it.
 */
public class GlRendererTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private int clientVersion = 2;
    private int[] configSizes = {8, 8, 8, 8, 16, 0};
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean preserveContext;
    private GlThread thread;

    public GlRendererTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        configSizes = new int[]{red, green, blue, alpha, depth, stencil};
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    /** {@link GLSurfaceView#RENDERMODE_WHEN_DIRTY} (0) or {@link GLSurfaceView#RENDERMODE_CONTINUOUSLY} (1). */
    public void setRenderMode(int mode) {
        renderMode = mode;
        GlThread t = thread;
        if (t != null) {
            t.wake();
        }
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveContext = preserve;
    }

    public void requestRender() {
        GlThread t = thread;
        if (t != null) {
            t.requestRender();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (renderer == null) {
            return;
        }
        if (thread != null && thread.isAlive()) {
            thread.attach(surface, width, height);
        } else {
            thread = new GlThread();
            thread.attach(surface, width, height);
            thread.start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GlThread t = thread;
        if (t != null) {
            t.resize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GlThread t = thread;
        if (t != null) {
            // With the context kept, the thread waits for the next surface; otherwise it ends.
            t.detach(!preserveContext);
            if (!preserveContext) {
                thread = null;
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        GlThread t = thread;
        if (t != null) {
            t.detach(true);
            thread = null;
        }
        super.onDetachedFromWindow();
    }

    private final class GlThread extends Thread {
        private SurfaceTexture texture;
        private int width;
        private int height;
        private boolean sizeChanged = true;
        private boolean exit;
        private boolean dirty = true;
        private boolean done;

        private EGL10 egl;
        private EGLDisplay display;
        private EGLConfig config;
        private EGLContext context;
        private volatile EGLSurface surface;
        private boolean created;

        GlThread() {
            super("GLTextureView");
        }

        synchronized void attach(SurfaceTexture texture, int width, int height) {
            this.texture = texture;
            this.width = width;
            this.height = height;
            sizeChanged = true;
            dirty = true;
            notifyAll();
        }

        synchronized void resize(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            dirty = true;
            notifyAll();
        }

        /** Waits (up to a second) until the thread no longer draws into the old surface. */
        synchronized void detach(boolean end) {
            texture = null;
            if (end) {
                exit = true;
            }
            notifyAll();
            long until = System.currentTimeMillis() + 1000L;
            while (isAlive() && !done && (end || surface != null)) {
                long left = until - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }

        synchronized void requestRender() {
            dirty = true;
            notifyAll();
        }

        synchronized void wake() {
            notifyAll();
        }

        @Override
        public void run() {
            try {
                loop();
            } catch (InterruptedException ignored) {
            } finally {
                releaseSurface();
                releaseContext();
                synchronized (this) {
                    done = true;
                    notifyAll();
                }
            }
        }

        private void loop() throws InterruptedException {
            while (true) {
                SurfaceTexture current;
                boolean resized;
                int w;
                int h;
                synchronized (this) {
                    while (!exit && (texture == null
                            || (renderMode == GLSurfaceView.RENDERMODE_WHEN_DIRTY && !dirty && surface != null))) {
                        if (texture == null && surface != null) {
                            releaseSurface();
                            notifyAll();
                        }
                        wait();
                    }
                    if (exit) {
                        return;
                    }
                    current = texture;
                    resized = sizeChanged;
                    sizeChanged = false;
                    dirty = false;
                    w = width;
                    h = height;
                }
                if (context == null) {
                    createContext();
                }
                if (surface == null) {
                    surface = egl.eglCreateWindowSurface(display, config, current, null);
                    if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
                        surface = null;
                        return;
                    }
                    resized = true;
                }
                egl.eglMakeCurrent(display, surface, surface, context);
                GL10 gl = (GL10) context.getGL();
                if (!created) {
                    renderer.onSurfaceCreated(gl, config);
                    created = true;
                }
                if (resized) {
                    renderer.onSurfaceChanged(gl, w, h);
                }
                renderer.onDrawFrame(gl);
                egl.eglSwapBuffers(display, surface);
                if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                    Thread.sleep(16);
                }
            }
        }

        private void createContext() {
            egl = (EGL10) EGLContext.getEGL();
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            int[] attribs = {
                    EGL10.EGL_RED_SIZE, configSizes[0],
                    EGL10.EGL_GREEN_SIZE, configSizes[1],
                    EGL10.EGL_BLUE_SIZE, configSizes[2],
                    EGL10.EGL_ALPHA_SIZE, configSizes[3],
                    EGL10.EGL_DEPTH_SIZE, configSizes[4],
                    EGL10.EGL_STENCIL_SIZE, configSizes[5],
                    EGL10.EGL_RENDERABLE_TYPE, clientVersion >= 2 ? EGL_OPENGL_ES2_BIT : 1,
                    EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            egl.eglChooseConfig(display, attribs, configs, 1, new int[1]);
            config = configs[0];
            int[] contextAttribs = {EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE};
            context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
            created = false;
        }

        private void releaseSurface() {
            if (surface != null) {
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                surface = null;
            }
        }

        private void releaseContext() {
            if (context != null) {
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
                context = null;
            }
        }
    }
}
