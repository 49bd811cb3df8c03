/*
 * Runs camera view work on the given looper, chosen by message code: 1001 draws a frame, 1002
 * restarts the preview, and 1004 resumes and then starts the camera.
 */
package app.camera.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.gl.GLRenderer;

public final class CameraHandler extends Handler {

	public final CameraXView cameraView;

	public CameraHandler(CameraXView view, Looper looper) {
		super(looper);
		cameraView = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				GLRenderer renderer = CameraXView.access$getGlRenderer$p(cameraView);
				if (renderer != null) {
					renderer.renderFrame();
				}
				// Re-posting keeps frames drawing every 16 ms, about 60 a second, until 1001 is
				// removed from the queue; a null renderer still re-posts.
				sendEmptyMessageDelayed(1001, 16);
				break;
			case 1002:
				cameraView.stopPreviewIfNeeded();
				cameraView.startPreview();
				break;
			case 1004:
				CameraXView.access$resumeCamera(cameraView);
				CameraXView.access$startCamera(cameraView);
				break;
			default:
				break;
		}
	}
}
