/*
 * When the renderer reports its show event, cancels the handler's pending frame-render messages
 * and, if the grid setting is on, posts a task that makes the grid overlay visible.
 */
package app.camera.ui;

import android.view.View;

import com.bramerel.edit.free.view.CameraXView;

import app.camera.gl.GLRenderer;

public final class ViewShowAction implements GLRenderer.RenderListener {

  public final CameraXView cameraView;

  public ViewShowAction(CameraXView view) {
    cameraView = view;
  }

  public static final void showGridView(CameraXView mView) {
    View gridView = CameraXView.access$getGridOverlayView$p(mView);

    if (gridView != null) {
      gridView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onShow() {
    // 1001 是逐帧渲染消息
    CameraXView.access$getCameraHandler$p(cameraView).removeMessages(1001);
    // Nothing here hides the grid, so with the setting off it is left as it was.
    if (cameraView.getGridViewVisibility()) {
      View gridView = CameraXView.access$getGridOverlayView$p(cameraView);
      if (gridView != null) {
        gridView.post(() -> ViewShowAction.showGridView(cameraView));
      }
    }
  }
}
