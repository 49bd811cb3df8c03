package app.facevalue.ui;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.edit.base.session.model.EditSession;
import app.common.util.StringDecoder;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ResultEffectProvider;
import app.net3.ApiException;

import kotlin.collections.CollectionsKt;
import app.core.util.Preconditions2;

public final class ExtraFaceValueFragment extends BaseOcrTranslator {

    @Override
    public int getRetryDelay() {
        PreviewConfig request = getRequest();
        String 类型 = request == null ? null : request.getLabel();
        if (Preconditions2.areEqual(类型, StringDecoder.decode("")))
        {
            return FunctionPlayConfig.getDelayMagicFace3d();
        }
        return (Preconditions2.areEqual(类型, StringDecoder.decode(""))) ? FunctionPlayConfig.getDelayMagicFaceTwoDimensional() : FunctionPlayConfig.getDelayMagicFace();
    }

    @Override
    public String extractText(FaceRecord faceRecord) throws ApiException {
        Preconditions2.checkNotNullParameter(faceRecord, StringDecoder.decode(""));
        PreviewConfig request = getRequest();
        String fileId = request == null ? null : request.getKey();
        if (fileId == null) {
            fileId = StringDecoder.decode("");
        }
        return ChangeFaceApi.INSTANCE.requestChangeFace(fileId, faceRecord.getChecksum(), null, getModelType(), false);
    }

    @Override
    public int getModelType() {
        PreviewConfig request = getRequest();
        String 类型 = request == null ? null : request.getLabel();
        if (Preconditions2.areEqual(类型,StringDecoder.decode(""))) {
            return FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode(""));
        }
        return Preconditions2.areEqual(类型, StringDecoder.decode("")) ? FusionConfig.INSTANCE
                .getFusionThreshold(StringDecoder.decode("")) :
                FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode(""));
    }

    @Override
    public void reportResults(List<String> imagePaths) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        EditSession editSession = new EditSession();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig request = getRequest();
        editSession.fusionKey = fusionConfig.sanitize(request == null ? null : request.getLabel());
        editSession.vipEnabled = StringDecoder.decode("");
        Map schemeMap = getResultCache();
        PreviewConfig request2 = getRequest();
        editSession.cachedResult = (String) schemeMap.get((request2 == null ? null : request2.getKey()));
        editSession.edited = false;
        editSession.sessionId = StringDecoder.decode("");
        editSession.mode = 1;
        ResultEffectProvider watermarkService = ServiceLocator.INSTANCE.getEffectProvider();
        if (watermarkService != null) {
            watermarkService.saveAndShare(context, imagePaths == null ? null : CollectionsKt.getOrNull(imagePaths, 1), imagePaths == null ? null : CollectionsKt.getOrNull(imagePaths, 0), editSession, StringDecoder.decode(""));
        }
    }

}
