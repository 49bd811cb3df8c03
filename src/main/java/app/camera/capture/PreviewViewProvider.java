/*
 * Wraps a Function0 so that the lazy preview-view delegate in CameraController calls the given
 * provider on first access and returns its FocusCameraView.
 */
package app.camera.capture;

import norvenix.FocusCameraView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviewViewProvider extends Lambda<FocusCameraView> implements Function0<FocusCameraView> {
    public final Function0<FocusCameraView> provider;

    public PreviewViewProvider(Function0<FocusCameraView> provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final FocusCameraView invoke() {
        return this.provider.invoke();
    }
}
