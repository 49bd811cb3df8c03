/*
 * A GLSurfaceView for the camera preview. It sizes itself to the parent's width and the display's
 * aspect ratio, and reports each measured size to its CaptureListener. setListener configures EGL
 * for OpenGL ES 2 with 8-bit RGBA and a 16-bit depth buffer, but only on supported devices.
 * GLSurfaceView requires those settings before setRenderer, so setListener must be called before
 * setGLRenderer. setGLRenderer attaches the renderer and draws only on request. The listener is
 * told to reset before the surface is torn down.
 */
package norvenix;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;

import app.camera.gl.GLRenderer;
import app.camera.control.callback.CaptureListener;
import app.common.core.toast.ToastUtil;
import app.compat.CompatChecker;

import com.normetra.cameraorpcts.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewGLSurfaceView extends GLSurfaceView {

	public GLRenderer renderer;

	public CaptureListener surfaceListener;

	public final Lazy displaySize$delegate = LazyKt.lazy(DisplaySizeProvider.INSTANCE);


	public PreviewGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Keeps the display's ratio at the given width. A 1080x2340 display and a 720 px width
		// give 2340 * 720 / 1080 = 1560.
		int height = getMDisplaySize().getHeight() * measureWidth / getMDisplaySize().getWidth();
		setMeasuredDimension(measureWidth, height);
		CaptureListener surfaceListener = this.surfaceListener;
		if (surfaceListener != null) {
			// Called on every measure pass, so the listener may see the same size more than once.
			surfaceListener.onSizeChanged(measureWidth, height);
		}
	}

	public final void setGLRenderer(GLRenderer renderer) {
		this.renderer = renderer;
		setRenderer(this.renderer);
		// Must follow setRenderer, which creates the GL thread this mode is applied to; frames
		// then render only when requested.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}


	// Unsupported devices get a message and no listener; setup errors clear the listener.
	public final void setListener(final CaptureListener listener) {
		boolean isSupported = CompatChecker.isSupported(this.getContext());
		if (!((isSupported))) {
			ToastUtil.show(this.getContext().getApplicationContext(), R.string.arr);
			return;
		}
		try {
			// The listener is stored before the EGL setup, so a failure in any later step clears
			// it again.
			this.surfaceListener = listener;
			this.setEGLContextClientVersion(2);
			// 8 bits for each of red, green, blue and alpha, a 16-bit depth buffer and no stencil
			// buffer.
			this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			this.getHolder().setFormat(PixelFormat.RGBA_8888);
			this.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			this.getHolder().addCallback(this);
		} catch (Exception error) {
			this.surfaceListener = null;
		}
	}

	private Size getMDisplaySize() {
		return (Size) this.displaySize$delegate.getValue();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		CaptureListener surfaceListener = this.surfaceListener;
		if (surfaceListener != null) {
			// The listener resets before the base class releases the surface and its GL resources.
			surfaceListener.onReset();
		}
		super.surfaceDestroyed(holder);
	}

}
