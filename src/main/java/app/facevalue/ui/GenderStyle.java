package app.facevalue.ui;

import app.common.util.StringDecoder;
import app.ads.callbacks.AgeStringKt;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.main.core.common.base.GuideManager;
import app.net3.ApiException;

/**
 * Gender-swap translator: the request title is read as an age value.
 */
public final class GenderStyle extends BaseOcrTranslator {
    @Override
    public int getType() {
        return FunctionPlayConfig.getExchangeType();
    }

    @Override
    public String extractText(FaceRecord faceRecord) throws ApiException {
        ChangeFaceApi changeFaceApi = ChangeFaceApi.INSTANCE;
        PreviewConfig request = getRequest();
        // A missing request leaves title null, which maps to the default value 6 below.
        String title = request == null ? null : request.getTitle();
        // The scene id passed here comes from the same lookup key as getSceneId(), so both stay in
        // step.
        return ChangeFaceApi.requestGenderFusion$default(changeFaceApi, u935u94du945u924.u935u94du945u924.u930u935u941u93eu92fu92fu94du947_2.listOf(title == null ? 6 : AgeStringKt.toAgeValue(title)), faceRecord.getText(), null, GuideManager.INSTANCE.getValue(StringDecoder.decode("AgJYOwoENV4wAwUPSw==")), false, 4, (Object) null);
    }

    @Override
    public int getSceneId() {
        return GuideManager.INSTANCE.getValue(StringDecoder.decode("AgJYOwoENV4wAwUPSw=="));
    }
}
