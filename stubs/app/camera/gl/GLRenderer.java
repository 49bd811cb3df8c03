// Stand-in for the camera's GL preview renderer (camera texture drawn through the live filter, viewport and
// switch animation; neither the tree nor a served library holds it): hands the camera a preview texture once
// the preview view is on screen (no GL thread creates a surface here) and reports the switch animation as
// shown at once, draws nothing.
package app.camera.gl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.callback2.FrameListener;
import app.filter2.FilterInfo;
import app.media.AspectRatio;
import norvenix.PreviewGLSurfaceView;
import photo.editor.gl.GpuImageRenderer;

public class GLRenderer implements GLSurfaceView.Renderer {

    public interface RenderListener {
        void onShow();
    }

    public final FrameListener frameListener;
    public SurfaceTexture surfaceTexture;

    public GLRenderer(PreviewGLSurfaceView view, FrameListener frameListener, Context context) {
        this.frameListener = frameListener;
        if (view != null) {
            // runs once the view is attached to a window, where a device creates the GL surface
            view.post(() -> {
                if (surfaceTexture == null) {
                    onSurfaceCreated(null, null);
                }
            });
        }
    }

    public void setFilter(FilterInfo filter) {
    }

    public void setPercent(int percent) {
    }

    public void setScaleType(GpuImageRenderer.ScaleType scaleType) {
    }

    public void updateViewport(AspectRatio ratio, int rotation, int width, int height, boolean switching) {
    }

    public void animateIn(boolean in, RenderListener listener) {
        if (listener != null) {
            listener.onShow();
        }
    }

    public void renderFrame() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        surfaceTexture = new SurfaceTexture(textures[0]);
        if (frameListener != null) {
            frameListener.onTextureUpdated(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
