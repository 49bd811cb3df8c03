package app.editor.gl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL surface base of the editor's layer view. Its subclass draws only on request, so queued
 * renderer operations take effect with the next frame asked for here.
 */
public class LayerGLSurfaceView extends GLSurfaceView {

    public LayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a frame; the renderer runs the operations queued since the last one. */
    public void processOperations() {
        requestRender();
    }
}
