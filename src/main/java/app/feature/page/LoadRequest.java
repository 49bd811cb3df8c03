/*
 * Packs output size, rotation, contrast, URIs, callback, frame mode, format and crop type into one
 * ProcessParams, then starts jobs with those params.
 */
package app.feature.page;

import android.net.Uri;
import app.belvanix.steps.ProcessParams;
import app.promo.ui.tab.model.CropType;

public class LoadRequest {
    public ProcessParams params;

    public LoadRequest(int outputW, int outputH, int rotateAngle, int contrast, Uri outputUri,
                       Uri gifUri, ProgressCallback callback, boolean loadAllFrames, int outputFormat, CropType cropType) {
        this.params = new ProcessParams(outputW, outputH, rotateAngle, contrast, outputUri, gifUri, callback,
                loadAllFrames, outputFormat, cropType);
    }

    public void process(byte[] data) {
        // Each call builds and starts a new ImageTask that shares this same params object. The
        // returned task is dropped.
        TaskRunner.createTask(data, params);
    }
}
