/*
 * Shows an OpenGL ES camera preview that sizes itself to an AspectRatio and reports each measured
 * size and each surface loss to a CaptureListener. setListener must run before setGLRenderer,
 * because GLSurfaceView accepts the context version and config chooser only before setRenderer is
 * called. Once a renderer is set, it draws only when a render is requested.
 */
package norvenix;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.normetra.cameraorpcts.R;

import app.media.AspectRatio;
import app.camera.control.callback.CaptureListener;
import app.camera.util.CameraUtil;
import app.camera.preview.render.PreviewRenderer;
import app.common.core.toast.ToastUtil;
import app.compat.CompatChecker;
import app.context.core.AppContextHolder;

public class AspectGLView extends GLSurfaceView {

    public Renderer renderer = null;
    public AspectRatio aspectRatio;
    public CaptureListener progressCallback;
    public Point screenSize = CameraUtil.getDisplaySize();

    public AspectGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no ratio set, or with 16:9 or 9:16, the view keeps the full size the parent offers.
        if (aspectRatio != null) {
            if (!(AspectRatio.of(16, 9).equals(aspectRatio) || AspectRatio.of(9, 16).equals(aspectRatio))) {
                // For any other ratio, the side that is too long shrinks to fit, using integer
                // division. Example: for 1080x1920 with a 3:4 ratio, 3*1920/4 = 1440 exceeds 1080,
                // so height becomes 4*1080/3 = 1440 and the result is 1080x1440.
                if (width < (aspectRatio.getWidth() * height) / aspectRatio.getHeight()) {
                    height = (aspectRatio.getHeight() * width) / aspectRatio.getWidth();
                } else {
                    width = (aspectRatio.getWidth() * height) / aspectRatio.getHeight();
                }
            }
        }
        setMeasuredDimension(width, height);
        // This runs on every measure pass, so the listener can receive the same size more than
        // once.
        if (progressCallback != null) {
            progressCallback.onSizeChanged(width, height);
        }
    }

    public void setAspectRatio(AspectRatio ratio) {

        if (ratio == null) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectRatio = ratio;
        requestLayout();
    }

    public void setGLRenderer(PreviewRenderer previewRenderer) {

        this.renderer = previewRenderer;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setListener(CaptureListener progressCallback2) {

        // On an unsupported device, a long toast is shown and the call throws, which leaves the
        // view without any EGL setup.
        if (!CompatChecker.isSupported(getContext())) {
            ToastUtil.show(getContext().getApplicationContext(), AppContextHolder.getContext().getString(R.string.arr), Toast.LENGTH_LONG);
            throw new UnsupportedOperationException();
        }
        try {
            progressCallback = progressCallback2;
            setEGLContextClientVersion(2);
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            getHolder().setFormat(PixelFormat.RGB_888);
            SurfaceHolder  holder  = getHolder();
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            holder.addCallback(this);
        } catch (Exception e) {
            // If any step of the surface setup fails, the listener is dropped, so later size and
            // reset events reach no one.
            progressCallback = null;
        }
    }

    public void setNOMOModel(boolean z) {
    }

    public void setIsNOMOModel(boolean z) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        super.surfaceCreated(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The listener is told before the base class handles the lost surface.
        if (progressCallback != null) {
            progressCallback.onReset();
        }
        super.surfaceDestroyed(surfaceHolder);
    }
}
