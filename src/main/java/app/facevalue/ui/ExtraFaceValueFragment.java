package app.facevalue.ui;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.editor.core.session.model.EditSession;
import app.common.util.StringDecoder;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ResultEffectProvider;
import app.net3.ApiException;

import runtime.collections.CollectionUtils;
import app.core.util.Preconditions2;

public final class ExtraFaceValueFragment extends BaseOcrTranslator {

    @Override
    public int getDelay() {
        PreviewConfig request = getRequest();
        String 类型 = request == null ? null : request.getType();
        if (Preconditions2.areEqual(类型, StringDecoder.decode("")))
        {
            return FunctionPlayConfig.getDelayMagicFace3d();
        }
        return (Preconditions2.areEqual(类型, StringDecoder.decode(""))) ? FunctionPlayConfig.getDelayMagicFaceAlternate() : FunctionPlayConfig.getDelayMagicFace();
    }

    @Override
    public String extractText(FaceRecord faceRecord) throws ApiException {
        Preconditions2.checkNotNullParameter(faceRecord, StringDecoder.decode(""));
        PreviewConfig request = getRequest();
        String fileId = request == null ? null : request.getFileId();
        if (fileId == null) {
            fileId = StringDecoder.decode("");
        }
        return ChangeFaceApi.swapFace(ChangeFaceApi.INSTANCE, fileId, faceRecord.getFaceId(), null, getTemplateId(), false, 4, null);
    }

    @Override
    public int getTemplateId() {
        PreviewConfig request = getRequest();
        String 类型 = request == null ? null : request.getType();
        if (Preconditions2.areEqual(类型,StringDecoder.decode(""))) {
            return FusionConfig.INSTANCE.getTemplateId(StringDecoder.decode(""));
        }
        return Preconditions2.areEqual(类型, StringDecoder.decode("")) ? FusionConfig.INSTANCE
                .getTemplateId(StringDecoder.decode("")) :
                FusionConfig.INSTANCE.getTemplateId(StringDecoder.decode(""));
    }

    @Override
    public void report(List<String> imagePaths) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        EditSession editSession = new EditSession();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig request = getRequest();
        editSession.templateType = fusionConfig.getTypeName(request == null ? null : request.getType());
        editSession.source = StringDecoder.decode("");
        Map schemeMap = getSchemeMap();
        PreviewConfig request2 = getRequest();
        editSession.scheme = (String) schemeMap.get((request2 == null ? null : request2.getFileId()));
        editSession.edited = false;
        editSession.category = StringDecoder.decode("");
        editSession.count = 1;
        ResultEffectProvider watermarkService = ServiceLocator.INSTANCE.getProvider();
        if (watermarkService != null) {
            watermarkService.reportResult(context, imagePaths == null ? null : CollectionUtils.getOrNull(imagePaths, 1), imagePaths == null ? null : (String) CollectionUtils.getOrNull(imagePaths, 0), editSession, StringDecoder.decode(""));
        }
    }

}
