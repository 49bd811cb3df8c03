/*
 * Runs Huawei ML Kit image segmentation on a bitmap and reports back through a three-argument
 * callback holding a success flag, a byte array and a result bitmap. segment checks and copies the
 * input on the calling thread. It then moves to a Bolts background thread, which creates an
 * analyzer and starts asynchronous analysis. The success or failure listener sends an analytics
 * event, stops that analyzer and invokes the callback. The byte array argument is null in every
 * call shown here.
 */
package app.crop.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.util.concurrent.Callable;

import app.analytics.event.EventSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class SegmentationHelper {
    @NotNull
    public static final SegmentationHelper INSTANCE;

    /**
     * Does nothing, so calling it before segment is not required.
     */
    public void initialize(@NotNull Context context) {
    }

    public void segment(@NotNull Bitmap input,
             @NotNull Function3<? super Boolean, ? super byte[],
                     ? super Bitmap, Unit> result) {
        if (input.isRecycled()) {
            // A recycled input fails at once on the calling thread, and no analyzer is created.
            result.invoke(false, null, null);
        } else {
            final Bitmap bitmap;
            try {
                // Analysis works on this separate ARGB_8888 copy, so the background work never
                // reads a bitmap the caller might later recycle.
                bitmap = input.copy(Bitmap.Config.ARGB_8888, false);
                if (bitmap == null) {
                    // When the copy fails or runs out of memory, failure is reported straight away
                    // on the calling thread.
                    result.invoke(false, null, null);
                    return;
                }
            } catch (OutOfMemoryError e) {
                result.invoke(false, null, null);
                return;
            }
            // segment returns before any result arrives. The Task returned from the background
            // work is not kept.
            bolts.Task.callInBackground(new Callable<Task>() {
                public final Task call() {
                    return SegmentationHelper.INSTANCE.segmentAsync(bitmap, result);
                }
            });
        }

    }

    private static final void onSegmentationFailure(MLImageSegmentationAnalyzer analyzer, Function3 result, Exception e) {
        try {
            EventSender.sendSimpleEvent("fun_request", "hw_mlkit", "error");
            analyzer.stop();
            result.invoke(false, null, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final void onSegmentationSuccess(Function3 result, MLImageSegmentationAnalyzer analyzer, MLImageSegmentation segmentation) {
        try {
            Boolean recycled;
            Bitmap foreground;
            if (segmentation != null && (foreground = segmentation.getForeground()) != null) {
                recycled = foreground.isRecycled();
            } else {
                recycled = null;
            }

            // recycled is null when there is no segmentation or no foreground, and !FALSE.equals
            // treats both null and true as failure with an "img_error" event.
            if (!Boolean.FALSE.equals(recycled)) {
                result.invoke(false, null, null);
                EventSender.sendSimpleEvent("fun_request", "hw_mlkit", "img_error");
            } else {
                // The foreground is copied before analyzer.stop(). If copy returns null, the
                // callback receives (false, null, null) but the "ok" event is still sent.
                Bitmap copy = segmentation.getForeground().copy(Bitmap.Config.ARGB_8888, false);
                result.invoke(copy != null, null, copy);
                EventSender.sendSimpleEvent("fun_request", "hw_mlkit", "ok");
            }

            // Stops the analyzer after the callback on both success branches; the failure path
            // stops it before the callback.
            analyzer.stop();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** 真正进行图片切割 **/
    private final Task segmentAsync(Bitmap bitmap, Function3 result) {
        // A new analyzer is created on every call and stopped in whichever listener runs, so no
        // analyzer is shared between calls.
        MLImageSegmentationSetting setting = (new MLImageSegmentationSetting.Factory()).setAnalyzerType(0).create();
        MLImageSegmentationAnalyzer detector = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        Task task = detector.asyncAnalyseFrame((new MLFrame.Creator()).setBitmap(bitmap).create());
        task.addOnSuccessListener((OnSuccessListener)(new OnSuccessListener<MLImageSegmentation>() {
            public final void onSuccess(MLImageSegmentation it) {
                SegmentationHelper.onSegmentationSuccess(result, detector, it);
            }
        }));
        return task.addOnFailureListener(new OnFailureListener() {
            public final void onFailure(Exception e) {
                SegmentationHelper.onSegmentationFailure(detector, result, e);
            }
        });
    }

    /**
     * Does nothing; each analyzer is already stopped in its own listener.
     */
    public void release() {
    }

    // Rethrows checked exceptions (e.g. from analyzer.stop()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Created eagerly when the class loads, so INSTANCE is never null when segment runs.
        INSTANCE = new SegmentationHelper();
    }
}
