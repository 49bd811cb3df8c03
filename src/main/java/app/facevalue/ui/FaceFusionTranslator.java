/*
 * Runs the face-fusion request for a face record. extractText sends the record's checksum, the
 * current request's title and key, and the scene id from getSceneId to ChangeFaceApi. getModelType
 * and getTransferDesc report the serving choice and a description text.
 */
package app.facevalue.ui;

import app.common.util.StringDecoder;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import com.normetra.cameraorpcts.R;
import app.net3.ApiException;
import app.ads.callbacks.FusionConfig;
import app.preview.function.ResourceUtils;

public final class FaceFusionTranslator extends BaseOcrTranslator {
    @Override
    public int getModelType() {
        return FunctionPlayConfig.getFaceFusionServeSelect();
    }

    @Override
    public String getTransferDesc() {
        String string = ResourceUtils.getString(R.string.transfer_desc_fusion);
        // A missing resource yields an empty string, so callers never receive null.
        return string == null ? "" : string;
    }

    @Override
    public String extractText(FaceRecord faceRecord) throws ApiException {
        String text = faceRecord.getChecksum();
        int sceneId = getSceneId();
        PreviewConfig request = getRequest();
        String str = null;
        // With no request, both title and key stay null and are still passed on to the request.
        String title = request == null ? null : request.getTitle();
        PreviewConfig request2 = getRequest();
        if (request2 != null) {
            str = request2.getKey();
        }
        return ChangeFaceApi.INSTANCE.requestFusionV2(text, title, str, sceneId);
    }

    @Override
    public int getSceneId() {
        return FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode("BwtaMDIHH0o8Ag8="));
    }
}
