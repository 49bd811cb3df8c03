/*
 * Reads the exposure compensation state of a bound Camera and gives the current index as a
 * fraction of its range, the reverse of CameraController.setExposureFraction.
 */
package app.camera.capture;

import android.util.Range;

import androidx.annotation.FloatRange;
import androidx.camera.core.Camera;
import androidx.camera.core.ExposureState;

import kotlin.jvm.internal.Intrinsics;

public final class CameraExposure {
    public final Camera camera;

    public CameraExposure(Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        this.camera = camera;
    }

    public final boolean isExposureSupported() {
        return this.camera.getCameraInfo().getExposureState().isExposureCompensationSupported();
    }

    @FloatRange(from = 0.0d, to = 1.0d)
    public final float getExposureFraction() {
        ExposureState state = this.camera.getCameraInfo().getExposureState();
        Intrinsics.checkNotNullExpressionValue(state, "camera.cameraInfo.exposureState");
        Range<Integer> range = state.getExposureCompensationRange();
        Intrinsics.checkNotNullExpressionValue(range, "exposureState.exposureCompensationRange");
        Integer lower = range.getLower();
        Integer upper = range.getUpper();
        int index = state.getExposureCompensationIndex();
        Intrinsics.checkNotNullExpressionValue(lower, "min");
        // With a range of -12..12 and index -5, this gives (-5 + 12) / 24 ≈ 0.29. Because
        // setExposureFraction truncates, reading back after setting 0.3 returns about 0.29, not
        // 0.3.
        return ((float) (index - lower.intValue())) / ((float) (upper.intValue() - lower.intValue()));
    }
}
