package app.facevalue.ui;

import app.ui.page.imaging.bitmap.LoadingState;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import app.res.ids.StringRes2;
import app.net3.ApiException;

public final class PagingRequest extends BaseOcrTranslator {

    @Override
    public int getPlayType() {
        return FunctionPlayConfig.getPlayType();
    }

    @Override
    public String extractText(FaceRecord faceItem) throws ApiException {
        String imagePath = faceItem.getImagePath();
        int maxCount = getMaxCount();
        PreviewConfig previewConfig = getRequest();
        String id = previewConfig == null ? null : previewConfig.getId();
        if (id == null) {
            id = "";
        }
        String valueOf = String.valueOf(faceItem.getId());
        String decode = StringDecoder.decode(faceItem.isFemale() ? "" : "");
        return ChangeFaceApi.INSTANCE.requestFusion(imagePath, StringDecoder.decode(""), StringDecoder.decode(""), maxCount, id, valueOf, "", decode);
    }

    @Override
    public void trackCancel() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getImageUrl());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logPageEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getId() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void trackStart() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getImageUrl());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logPageEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getId() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public String getDescription() {
        String string = LoadingState.getString(StringRes2.transfer_desc_age);
        return string == null ? "" : string;
    }

    @Override
    public void trackClick() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getImageUrl());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logPageEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getId() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void trackShow() {
        PreviewConfig previewConfig = getRequest();
        String title = previewConfig == null ? null : previewConfig.getTitle();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig previewConfig2 = getRequest();
        String sanitize = fusionConfig.sanitize(previewConfig2 == null ? null : previewConfig2.getImageUrl());
        PreviewConfig previewConfig3 = getRequest();
        AnalyticsEvents.logPageEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), previewConfig3 != null ? previewConfig3.getId() : null, null, null, null, null, title, null, sanitize, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public int getMaxCount() {
        return FusionConfig.INSTANCE.getIntConfig(StringDecoder.decode(""));
    }
}
