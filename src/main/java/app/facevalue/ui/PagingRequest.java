package app.facevalue.ui;

import app.preview.function.ResourceUtils;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;
import app.net3.ApiException;

public final class PagingRequest extends BaseOcrTranslator {

    @Override
    public int getModelType() {
        return FunctionPlayConfig.getFaceValueServeSelect();
    }

    @Override
    public String extractText(FaceRecord faceItem) throws ApiException {
        String imagePath = faceItem.getChecksum();
        int maxCount = getSceneId();
        PreviewConfig previewConfig = getRequest();
        String id = previewConfig == null ? null : previewConfig.getKey();
        if (id == null) {
            id = "";
        }
        String valueOf = String.valueOf(faceItem.age);
        String decode = StringDecoder.decode(!faceItem.isMale() ? "" : "");
        return ChangeFaceApi.INSTANCE.requestAgeFusionV2(imagePath, StringDecoder.decode(""), StringDecoder.decode(""), maxCount, id, valueOf, "", decode);
    }

    @Override
    public void cancel() {
        finished = true;
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getHint());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getKey() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void start() {
        super.start();
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getHint());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getKey() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public String getTransferDesc() {
        String string = ResourceUtils.getString(R.string.transfer_desc_age);
        return string == null ? "" : string;
    }

    @Override
    public void onConfirm() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getHint());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getKey() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void onDisplayed() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getHint());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logItemEventDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getKey() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public int getSceneId() {
        return FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode(""));
    }
}
