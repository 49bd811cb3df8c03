package app.main.base.feature.face.page.base.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.info.NetworkUtils;
import app.context.core.AppContextHolder;

import app.edit.base.session.model.EditSession;
import app.facevalue.ui.FaceValueCallback;
import app.facevalue.ui.PreviewConfig;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.TricksBean;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.WatermarkHelper;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ResultEffectProvider;
import app.net3.ApiException;
import app.preview.function.ResourceUtils;
import app.model.tree.TreeNode;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class FaceEffectFlow {
    // 错误码
    public int errorCode;
    // 是否已结束
    public boolean finished;
    // 结果回调
    public FaceValueCallback callback;
    public Context context;
    // 页面参数
    public PreviewConfig config;
    // 主线程 Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 结果缓存
    public HashMap<String, String> resultCache = new HashMap<>();
    public HashMap<String, List<String>> listCache = new HashMap<>();
    // 错误消息
    public String errorMessage = "";
    // 识别文本
    public String resultText = "";

    // 识别完成后，延时再查询结果
    public static final Unit onRecognized(FaceEffectFlow presenter, Task task) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        if (presenter.isFinished()) {
            return Unit.INSTANCE;
        }
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        if (((CharSequence) result).length() == 0) {
            presenter.deliverFallback();
        } else {
            int retryDelay = presenter.getRetryDelay();
            presenter.getMainHandler()
                    .postDelayed(() -> queryAfterDelay(presenter, task), retryDelay * 1000L);
        }
        return Unit.INSTANCE;
    }

    public static final String fetchFaceId(String modelType, FaceEffectFlow presenter) {
        Intrinsics.checkNotNullParameter(modelType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        try {
            List<TricksBean> faceValues = ChangeFaceApi.INSTANCE.requestRecordResult(modelType,
                    presenter.getModelType()).getItems();

            if (faceValues.isEmpty()) {
                presenter.setErrorCode(-1008);
                return "";
            }

            TricksBean firstFace = CollectionsKt.getOrNull(faceValues, 0);
            String faceVal = firstFace != null ? firstFace.getUrl() : null;
            if (faceVal == null || faceVal.length() == 0) {
                presenter.setErrorCode(-1008);
                return "";
            } else {
                return faceVal;
            }
        } catch (ApiException e) {
            presenter.setErrorCode(e.getErrorCode());
            String message = e.getErrorMessage();
            presenter.setErrorMessage(message != null ? message : "");
            return "";
        } catch (Exception ex) {
            presenter.setErrorCode(-1000);
            return "";
        }
    }

    public static final Unit onFaceIdFetched(FaceEffectFlow presenter,
            Context context, Task task) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (presenter.isFinished()) {
            return Unit.INSTANCE;
        }
        CharSequence result = (CharSequence) task.getResult();
        if (result == null || result.length() == 0) {
            presenter.deliverFallback();
        } else {
            final class ResultCallback
                    extends kotlin.jvm.internal.Lambda
                    implements kotlin.jvm.functions.Function1 {
                ResultCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    deliver((List<String>) o);
                    return Unit.INSTANCE;
                }

                public final void deliver(List<String> parts) {
                    Intrinsics.checkNotNullParameter(parts, StringDecoder.decode(""));
                    presenter.deliverResults(parts);
                }
            }
            WatermarkHelper.INSTANCE.loadWatermarkAsync(context,
                    (String) task.getResult(), false, new ResultCallback());
        }
        return Unit.INSTANCE;
    }

    public static final void queryAfterDelay(FaceEffectFlow presenter, Task task) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        presenter.queryFaceResult((String) result);
    }

    // 识别图片文本并搜索匹配结果
    public static final String recognizeAndTranslate(Context context, FaceEffectFlow presenter, String key) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Bitmap src = null;
        try {
            PreviewConfig request = presenter.getRequest();
            src = Glide.with(context)
                    .asBitmap()
                    .load(request == null ? null : request.getHint())
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception ex) {
            presenter.setErrorCode(-1004);
        }
        try {
            if (src == null) {
                return "";
            }

            ResultEffectProvider ef = ServiceLocator.INSTANCE.getEffectProvider();
            String text = ef != null ? ef.saveResultToFile(context, src, false) : null;
            if (text == null) {
                text = "";
            }

            presenter.setResultText(text);
            if (presenter.getResultText().length() == 0) {
                presenter.setErrorCode(-1005);
                return "";
            }

            ResultEffectProvider checker = ServiceLocator.INSTANCE.getEffectProvider();
            if (checker == null || !checker.needsBlur(src)) {
                presenter.setErrorCode(-1002);
                return "";
            }

            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                presenter.setErrorCode(-1001);
                return "";
            }

            List beans = ChangeFaceApi.INSTANCE.requestAppearanceScore(
                    presenter.getResultText(),
                    null,
                    true,
                    presenter.getModelType()).getItems();

            if (beans.isEmpty()) {
                presenter.setErrorCode(-1006);
                return "";
            }
            // 多个结果时取最相似的，取不到则退回到首项
            FaceRecord selected;
            if (beans.size() > 1) {
                selected = presenter.pickBest(beans);
                if (selected == null) {
                    selected = (FaceRecord) beans.get(0);
                }
            } else {
                selected = (FaceRecord) beans.get(0);
            }
            String result = presenter.extractText(selected);
            if (result.length() == 0) {
                presenter.setErrorCode(-1007);
                return "";
            }
            presenter.getMainHandler().post(() -> presenter.getResultCache().put(key, result));
            return result;
        } catch (ApiException e) {
            presenter.setErrorCode(e.getErrorCode());
            String message = e.getErrorMessage();
            presenter.setErrorMessage(message != null ? message : "");
            return "";
        } catch (Exception ex) {
            presenter.setErrorCode(-1000);
            return "";
        }
    }

    public static final int compareDistance(FaceEffectFlow presenter, FaceRecord a, FaceRecord b) {
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(a, StringDecoder.decode(""));
        int da = presenter.distanceOf(a);
        Intrinsics.checkNotNullExpressionValue(b, StringDecoder.decode(""));
        return da - presenter.distanceOf(b);
    }

    public final Context getContext() {
        return context;
    }

    public void reportResults(List<String> parts) {
        Context ctx = this.context;
        if (ctx == null) {
            return;
        }

        String id = config == null ? null : config.getKey();
        String key = "";
        if (id != null) {
            String joined = Intrinsics.stringPlus(id,
                    config == null ? null : config.getTip());
            if (joined != null) {
                key = joined;
            }
        }

        EditSession item = new EditSession();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig request = getRequest();
        item.fusionKey = fusionConfig.sanitize(request == null ? null : request.getLabel());
        PreviewConfig vipRequest = getRequest();
        item.vipEnabled = Intrinsics.stringPlus(vipRequest == null ? null
                : Intrinsics.stringPlus(vipRequest.getLabel(), StringDecoder.decode("")),
                StringDecoder.decode(""));
        item.cachedResult = getResultCache().get(key);
        item.edited = false;
        PreviewConfig sessionRequest = getRequest();
        item.sessionId = sessionRequest == null ? null : sessionRequest.getLabel();
        item.mode = 1;

        ResultEffectProvider ef = ServiceLocator.INSTANCE.getEffectProvider();
        if (ef != null) {
            String url = parts == null ? null : CollectionsKt.getOrNull(parts, 1);
            String provider = parts == null ? null : CollectionsKt.getOrNull(parts, 0);
            ef.saveAndShare(ctx, url, provider, item, config == null ? null : config.getLabel());
        }
    }

    // 开始识别：优先使用缓存的识别结果
    public void start() {
        Context context = this.context;
        if (context == null) {
            return;
        }
        errorCode = 0;
        PreviewConfig request = config;
        String imagePath = request == null ? null : request.getHint();
        if (imagePath != null && imagePath.length() != 0) {
            String value = config == null ? null : config.getLabel();
            if (value != null && value.length() != 0) {
                String id = config == null ? null : config.getKey();
                if (id != null && id.length() != 0) {
                    if (callback != null) {
                        callback.onStart();
                    }
                    String key = null;
                    if (config != null) {
                        String keyPart = config.getKey();
                        String textPart = config == null ? null : config.getTip();
                        key = Intrinsics.stringPlus(keyPart, textPart);
                    }
                    if (key == null) {
                        return;
                    }
                    String cached = resultCache.get(key);
                    if (cached != null && cached.length() != 0) {
                        queryFaceResult(cached);
                        return;
                    }
                    String cacheKey = key;
                    Task.callInBackground(() -> recognizeAndTranslate(context, this, cacheKey))
                            .continueWith(task -> onRecognized(this, task), Task.UI_THREAD_EXECUTOR);
                    return;
                }
            }
        }
        errorCode = -1003;
        deliverFallback();
    }

    public final String getResultText() {
        return resultText;
    }

    public final HashMap<String, String> getResultCache() {
        return resultCache;
    }

    public final void setCallback(FaceValueCallback callback) {
        this.callback = callback;
    }

    public void cancel() {
        finished = true;
        String category = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        PreviewConfig request = config;
        String label = request == null ? null : request.getKey();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig current = config;
        AnalyticsEvents.logItemEventDefaults(category, null, action, null, null, null, null, null, label, null,
                fusionConfig.sanitize(current != null ? current.getLabel() : null),
                null, null, null, null, null, null, 129786, null);
    }

    public final void queryFaceResult(String faceText) {
        if (finished) {
            return;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        PreviewConfig request = config;
        String key = null;
        if (request != null) {
            String keyPart = request.getKey();
            PreviewConfig current = config;
            if (current != null) {
                key = current.getTip();
            }
            key = Intrinsics.stringPlus(keyPart, key);
        }
        if (key == null) {
            return;
        }
        List<String> cached = listCache.get(key);
        if (cached != null && !cached.isEmpty()) {
            deliverResults(listCache.get(key));
            return;
        }
        Task.callInBackground(() -> fetchFaceId(faceText, this))
                .continueWith(task -> onFaceIdFetched(this, context, task), Task.UI_THREAD_EXECUTOR);
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final PreviewConfig getRequest() {
        return config;
    }

    public final void setResultText(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.resultText = text;
    }

    public final void setErrorCode(int code) {
        this.errorCode = code;
    }

    public String getTransferDesc() {
        String desc = ResourceUtils.getString(R.string.transfer_desc);
        return desc == null ? "" : desc;
    }

    public void release() {
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public final void setErrorMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
        this.errorMessage = msg;
    }

    public final boolean isFinished() {
        return finished;
    }

    public void onDisplayed() {
        String category = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        PreviewConfig request = config;
        String label = request == null ? null : request.getKey();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig current = config;
        AnalyticsEvents.logItemEventDefaults(category, null, action, null, null, null, null, null, label, null,
                fusionConfig.sanitize(current != null ? current.getLabel() : null),
                null, null, null, null, null, null, 129786, null);
    }

    public final FaceValueCallback getCallback() {
        return callback;
    }

    public final void setRequest(PreviewConfig config) {
        this.config = config;
    }

    public final void deliverResults(List<String> parts) {
        if (finished) {
            return;
        }
        FaceValueCallback current = callback;
        if (current != null) {
            current.onImageSaved("");
        }
        reportResults(parts);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public void onItemSelected(TreeNode item) {
        String category = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        String label = item == null ? null : item.getLabel();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig current = config;
        AnalyticsEvents.logItemEventDefaults(category, null, action, null, null, null, null, null, label, null,
                fusionConfig.sanitize(current != null ? current.getLabel() : null),
                null, null, null, null, null, null, 129786, null);
    }

    public void close() {
        finished = true;
        String category = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        PreviewConfig request = config;
        String label = request == null ? null : request.getKey();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig current = config;
        AnalyticsEvents.logItemEventDefaults(category, null, action, null, null, null, null, null, label, null,
                fusionConfig.sanitize(current != null ? current.getLabel() : null),
                null, null, null, null, null, null, 129786, null);
    }

    // 有服务端消息时返回该消息，否则负数错误码返回通用失败文案
    public final String getErrorText() {
        int code = errorCode;
        String text = null;
        if (code > 1 && errorMessage.length() > 0) {
            text = errorMessage;
        } else if (errorCode < 0) {
            Context ctx = context;
            if (ctx != null) {
                text = ctx.getString(R.string.detect_failed);
            }
        }
        return text;
    }

    public final int distanceOf(FaceRecord record) {
        return Math.abs(record.getLeft()
                - record.right);
    }

    // 按距离排序后取第一项
    public final FaceRecord pickBest(List<FaceRecord> records) {
        List picked = null;
        if (records != null) {
            List sorted = CollectionsKt.sortedWith(records,
                    (a, b) -> compareDistance(this, a, b));
            if (sorted != null) {
                picked = CollectionsKt.toList(sorted);
            }
        }
        return (FaceRecord) CollectionsKt.getOrNull(picked == null
                ? kotlin.collections.CollectionsKt.emptyList() : picked, 0);
    }

    public void onConfirm() {
        String category = StringDecoder.decode("");
        String action = StringDecoder.decode("");
        PreviewConfig request = config;
        String label = request == null ? null : request.getKey();
        FusionConfig fusionConfig = FusionConfig.INSTANCE;
        PreviewConfig current = config;
        AnalyticsEvents.logItemEventDefaults(category, null, action, null, null, null, null, null, label, null,
                fusionConfig.sanitize(current != null ? current.getLabel() : null),
                null, null, null, null, null, null, 129786, null);
    }

    // 失败时回调错误，并以识别文本（或原图）上报
    public final void deliverFallback() {
        if (finished) {
            return;
        }
        String message = getErrorText();
        String image = resultText;
        if (image.length() == 0) {
            PreviewConfig request = getRequest();
            if (request == null) {
                image = null;
            } else {
                image = request.getHint();
            }
        }
        FaceValueCallback current = callback;
        if (current != null) {
            current.onError(image, errorCode, message);
        }
        ArrayList<String> parts = new ArrayList<>();
        parts.add(image == null ? "" : image);
        parts.add(image == null ? "" : image);
        reportResults(parts);
    }

    public abstract int getRetryDelay();

    public abstract String extractText(FaceRecord record) throws ApiException;

    public abstract int getModelType();
}
