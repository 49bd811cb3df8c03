package app.facevalue.ui;

import kotlin.collections.CollectionsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import norvenix.ResultContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.Collection;
import java.util.List;

import app.context.core.AppContextHolder;
import app.net.info.NetworkUtils;

import app.common.util.StringDecoder;
import app.ads.callbacks.ViewIds;
import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FaceMaskRenderer;
import app.ads.callbacks.FaceRecord;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.WatermarkHelper;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.ResultEffectProvider;
import app.net3.ApiException;

import kotlin.Unit;

import app.core.util.Preconditions2;

public final class FaceValueFragment extends BaseOcrTranslator {
    // 加载的原图，检测到人脸后替换为绘制了人脸标记的位图
    public Bitmap faceBitmap;

    @Override
    public int getModelType() {
        return FusionConfig.INSTANCE.getFusionThreshold(StringDecoder.decode(""));
    }

    @Override
    public int getRetryDelay()
    {
        return 0;
    }

    @Override
    public void start() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        setErrorCode(0);
        PreviewConfig request = getRequest();
        if ((request == null ? null : request.getHint()) == null || ((request == null ? null : request.getHint()).length() == 0)
                || (request == null ? null : request.getLabel()) == null || ((request == null ? null : request.getLabel()).length() == 0)) {
            setErrorCode(-1003);
            deliverFallback();
            return;
        }
        FaceValueCallback callback = getCallback();
        if (callback != null) {
            callback.onStart();
        }
        Task.callInBackground(() -> loadFaceValueResult(context, this))
                .continueWith(task -> onFaceValueResult(this, task), Task.UI_THREAD_EXECUTOR);
    }

    public static final Unit onLoadListResult(FaceValueFragment this$0, Task task) {
        Preconditions2.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (this$0.isFinished()) {
            return Unit.INSTANCE;
        }
        Collection result = (Collection) task.getResult();
        if (result == null || result.isEmpty()) {
            this$0.deliverFallback();
        } else {
            this$0.deliverResults((List) task.getResult());
        }
        return Unit.INSTANCE;
    }

    public static final FaceRecord loadFaceValueResult(Context context, FaceValueFragment this$0) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Bitmap target;
        try {
            target = Glide.with(context)
                    .asBitmap()
                    .load((this$0.getRequest() == null ? null : this$0.getRequest().getHint()))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            this$0.setErrorCode(-1004);
            target = null;
        }
        try {
            if (target == null) {
                return null;
            }
            this$0.faceBitmap = target;
            ResultEffectProvider watermarkService = ServiceLocator.INSTANCE.getEffectProvider();
            String imagePath = watermarkService != null ? watermarkService.saveResultToFile(context, target, false) : null;
            if (imagePath == null) {
                imagePath = "";
            }
            this$0.setResultText(imagePath);
            if (this$0.getResultText().length() == 0) {
                this$0.setErrorCode(-1005);
                return null;
            }
            ResultEffectProvider watermarkService3 = ServiceLocator.INSTANCE.getEffectProvider();
            if (watermarkService3 == null ? true : !watermarkService3.needsBlur(target)) {
                this$0.setErrorCode(-1002);
                return null;
            }
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                this$0.setErrorCode(-1001);
                return null;
            }
            List<FaceRecord> faceRecords = ChangeFaceApi.INSTANCE.requestAppearanceScore(
                    this$0.getResultText(),
                    null,
                    true,
                    this$0.getModelType()).getItems();
            if (((List) faceRecords).isEmpty()) {
                this$0.setErrorCode(-1006);
                return null;
            }
            Bitmap bitmap = FaceMaskRenderer.applyMask(this$0.faceBitmap, CollectionsKt.getOrNull(faceRecords, 0));
            if (bitmap != null) {
                this$0.faceBitmap = bitmap;
            }
            return CollectionsKt.getOrNull(faceRecords, 0);
        } catch (ApiException e) {
            this$0.setErrorCode(e.getErrorCode());
            this$0.setErrorMessage(e.getErrorMessage() == null ? "" : e.getErrorMessage());
            return null;
        }  catch (Exception e) {
            this$0.setErrorCode(-1000);
            return null;
        }
    }

    public static final Unit onFaceValueResult(FaceValueFragment this$0, Task<FaceRecord> task) {
        Preconditions2.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (this$0.isFinished()) {
            return Unit.INSTANCE;
        }

        FaceRecord result = task.getResult();
        if (result != null) {
            this$0.renderResult(result);
        } else {
            this$0.deliverFallback();
        }
        return Unit.INSTANCE;
    }

    @SuppressLint({"InflateParams"})
    public final void renderResult(FaceRecord result) {
        if (isFinished()) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        View renderView = LayoutInflater.from(context)
                .inflate(R.layout.layout_face_value, null, false);
        ResultContainer resultContainer = renderView.findViewById(ViewIds.cl_result_container);
        ImageView imgSrc = renderView.findViewById(ViewIds.iv_face_value_src);
        TextView tvValue = renderView.findViewById(ViewIds.tv_face_value);
        TextView tvValueDesc = renderView.findViewById(ViewIds.tv_face_value_desc);
        TextView tvResultRate = renderView.findViewById(ViewIds.tv_face_value_result_rate);
        TextView tvResultScore = renderView.findViewById(ViewIds.tv_face_value_result_score);
        TextView tvWaterMark = renderView.findViewById(ViewIds.iv_water_mark);
        if (faceBitmap != null && imgSrc != null) {
            imgSrc.setImageBitmap(faceBitmap);
        }
        if (tvValue != null) {
            tvValue.setText(String.valueOf(result.getBottom()));
        }
        if (tvValueDesc != null) {
            ResultEffectProvider watermarkService3 = ServiceLocator.INSTANCE.getEffectProvider();
            String desc = watermarkService3 == null ? null : watermarkService3.getResultRewardKey(result.isMale());
            tvValueDesc.setText(desc == null ? "" : desc);
        }
        if (tvResultRate != null) {
            tvResultRate.setText(result.getRate());
        }
        String 分 = context.getString(R.string.points);
        Preconditions2.checkNotNullExpressionValue(分, StringDecoder.decode(""));
        if (tvResultScore != null) {
            tvResultScore.setText(result.getBottom() + 分);
        }

        renderView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        renderView.layout(0, 0, renderView.getMeasuredWidth(), renderView.getMeasuredHeight());
        Bitmap markedBitmap = resultContainer.getBitmap();
        // 隐藏水印视图后再截一次图
        tvWaterMark.setVisibility(View.INVISIBLE);
        Bitmap unmarkedBitmap = resultContainer.getBitmap();
        if (isFinished()) {
            return;
        }
        Task.callInBackground(() -> detectFaceValues(unmarkedBitmap, this, context, markedBitmap))
                .continueWith(task -> onLoadListResult(this, task), Task.UI_THREAD_EXECUTOR);
    }


    public static final List detectFaceValues(Bitmap 抽脸值新生成带图片水印图, FaceValueFragment this$0, Context context, Bitmap 抽脸值初始生成图)
    {
        Preconditions2.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(""));
        if (抽脸值新生成带图片水印图 == null) {
            this$0.setErrorCode(-1007);
            return CollectionsKt.emptyList();
        }
        try {
            WatermarkHelper watermarkHelper = WatermarkHelper.INSTANCE;
            Preconditions2.checkNotNullExpressionValue(抽脸值初始生成图, StringDecoder.decode(""));
            List<String> imagePaths = watermarkHelper.saveWithWatermarks(context, 抽脸值新生成带图片水印图, 抽脸值初始生成图);
            return imagePaths;
        } catch (Exception ignore) {
            this$0.setErrorCode(-1000);
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public String extractText(FaceRecord faceRecord) {
        Preconditions2.checkNotNullParameter(faceRecord, StringDecoder.decode(""));
        return ("");
    }

    @Override
    public void release() {
        super.release();
        if (faceBitmap != null) {
            Bitmap bitmap = faceBitmap;
            bitmap.recycle();
        }
        faceBitmap = null;
    }

}
