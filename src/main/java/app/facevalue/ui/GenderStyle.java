/*
 * Runs the gender-swap request. extractText turns the current request's title into an age and
 * sends it, with the face record's checksum and the scene threshold, to ChangeFaceApi.
 */
package app.facevalue.ui;

import app.common.util.StringDecoder;
import app.ads.callbacks.AgeStringKt;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import kotlin.collections.CollectionsKt;
import app.net3.ApiException;

public final class GenderStyle extends BaseOcrTranslator {
    @Override
    public int getModelType() {
        return FunctionPlayConfig.getExchangeGenderServeSelect();
    }

    @Override
    public String extractText(FaceRecord faceRecord) throws ApiException {
        ChangeFaceApi changeFaceApi = ChangeFaceApi.INSTANCE;
        PreviewConfig request = getRequest();
        String title = request == null ? null : request.getTitle();
        // A null request or title falls back to age 6. The threshold key here matches the one in
        // getSceneId, so a change to one must be made to both.
        return changeFaceApi.requestGender(CollectionsKt.listOf(title == null ? 6 : AgeStringKt.parseAge(title)), faceRecord.getChecksum(), null, FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode("AgJYOwoENV4wAwUPSw==")), false);
    }

    @Override
    public int getSceneId() {
        return FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode("AgJYOwoENV4wAwUPSw=="));
    }
}
