package app.camera.ui;

import com.bramerel.edit.free.view.CameraXView;

import app.filter.view.DimensionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ViewHeightProvider extends Lambda implements Function0 {
    public final CameraXView cameraView;

    @Override public Object invoke() {
        return getPreviewHeight();
    }

    public final int getPreviewHeight() {
        return cameraView.previewView.getHeight() - DimensionUtils.getStatusBarHeight();
    }

    public ViewHeightProvider(CameraXView CameraXViewParam) {
        super(0);
        cameraView = CameraXViewParam;
    }
}
