/*
 * Implements the EffectHandler callbacks for a photo-effect flow by handing each call to an
 * app-wide helper: a reward counter in GamelyPlayManager, VIP navigation, JPEG saving, face
 * detection, temp-file caching and the completion page. The main logic is showShare, which runs
 * when leaving an edit. It picks a recommendation dialog, the plain exit dialog built by
 * showExitDialog, or nothing, and its return value says whether a dialog was shown. The static
 * helpers finishOnClick and runOnClick back the dialogs' click lambdas and skip a null activity or
 * runnable.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import norvenix.GrowOldActivity;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.Collection;

import app.ads.leave.VipNavigator;
import app.billing.flow.purchase.model.EditSession;
import app.ui.policy.AgreementLinks;
import app.filter.effect.ImageSaver;
import app.photo.scan.ImageScanner;
import app.photo.complete.CompletePageLauncher;
import app.camera.util.GamelyPlayManager;
import app.camera.util.ExitType;
import app.camera.util.MediaSaver;
import app.ui.dialog3.CancelCallback;
import app.ui.dialog3.GuideDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public class ExitPromptController implements EffectHandler {

    /**
     * Reads the same GamelyPlayManager counter that setProgress writes, so a value set there comes
     * back here.
     */
    @Override
    public int getProgress() {
        return GamelyPlayManager.INSTANCE.getFaceFusionRewardCount();
    }

    @Override
    public void showMessage(Context context, String str) {
        // A null context is ignored, so no navigation happens and nothing is thrown.
        if (context != null) {
            VipNavigator.start(context, str);
        }
    }

    @Override
    public void setProgress(int count) {
        GamelyPlayManager.INSTANCE.setFaceFusionRewardCount(count);
    }

    @Override
    public boolean showShare(Activity activity, FragmentManager manager, boolean z, boolean z2, Runnable runnable, View.OnClickListener listener) {
        Collection recommends;
        Intrinsics.checkNotNullParameter(manager, "manager");
        // No dialog is shown for a missing, finishing or destroyed activity, so no fragment is
        // attached to a screen that is going away.
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (!GamelyPlayManager.INSTANCE.isPageTypeEnabled(ExitType.TYPE_EXIT_GROW_OLD) || z) {
            if (z2) {
                return false;
            }
            showExitDialog(activity, manager, listener);
            return true;
        }
        recommends = GamelyPlayManager.INSTANCE.getRecommendList(activity);
        // A null list counts as empty, so the recommendation path is skipped in both cases.
        boolean isEmpty = recommends == null || recommends.isEmpty();
        // A recomendação só aparece quando há itens para recomendar
        if (GamelyPlayManager.INSTANCE.shouldShowDialog(activity, ExitType.TYPE_EXIT_GROW_OLD) && !isEmpty) {
            GuideDialogFragment dialogFragment = GuideDialogFragment.factory.newInstance(1);
            // Cancelling the recommendation closes the activity, which leaves the edit; the extra
            // button runs the caller's runnable instead.
            dialogFragment.setCancelListener(new CancelCallback() {
                @Override
                public void onCancel() {
                    activity.finish();
                }
            });
            dialogFragment.setExtraClickListener(view -> ExitPromptController.runOnClick(runnable, view));
            dialogFragment.show(manager, "ExitCutEditRecommend");
            return true;
        } else if (!z2) {
            showExitDialog(activity, manager, listener);
            return true;
        }
        return false;
    }

    @Override
    public void scanImage(Context context, File file, int width, int height, int orientation) {
        Intrinsics.checkNotNullParameter(file, "file");
        MediaSaver.saveJpeg(file, context, width, height, orientation, false);
    }

    /**
     * The application instance is only used to read the dialog strings when activity is null;
     * cancelling then finishes nothing, and confirming is passed to the caller's listener.
     */
    public final void showExitDialog(Activity activity, FragmentManager manager, View.OnClickListener listener) {
        Context context;
        if (activity == null) {
            context = CameraApp.Companion.getInstance();
        } else {
            context = activity;
        }
        // This is a Kotlin default-argument bridge: mask 16 marks the fifth parameter as
        // defaulted, so the 0 passed there is replaced by its default.
        final app.ui.dialog3.ConfirmTipDialog tipDialog = app.ui.dialog3.ConfirmTipDialog.Companion.newInstance$default(app.ui.dialog3.ConfirmTipDialog.Companion, context.getString(R.string.oh), context.getString(R.string.sn), context.getString(R.string.ais), context.getString(R.string.a06), 0, 16, null);
        tipDialog.setCancelListener(view -> ExitPromptController.finishOnClick(activity, view));
        tipDialog.setConfirmListener(listener);
        tipDialog.show(manager, "ExitCutEditDialogFragment");
    }

    @Override
    public void startAction(Context context, String mode, String photoPath, EditSession session, String photoType) {
        // The flag is 1 only for the exact string "photo_age"; areEqual also handles a null
        // photoType, which yields 0.
        int isFaceFusion = Intrinsics.areEqual("photo_age", photoType) ? 1 : 0;
        if (context != null) {
            // Mask 16 marks the fifth argument (the null) as defaulted in this Kotlin bridge call.
            CompletePageLauncher.startCompleteActivity$default(context, mode, photoPath, session, null, 1, 1, isFaceFusion, 16, null);
        }
    }

    @Override
    public void bindLabel(Context context, TextView textView) {
        // Any exception while building the agreement text is swallowed, and the label keeps its
        // previous text.
        try {
            AgreementLinks.setAgreementText(context, textView);
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean isSupported(Bitmap bitmap) {
        return ImageScanner.hasFace(bitmap);
    }

    @Override
    public String createResultPath(Context context, Bitmap bitmap, boolean isPng) {
        String saveOriginalBitmapToCache = ImageSaver.saveToTempFile(context, bitmap, isPng);
        // Throws if ImageSaver returns null, so callers always get a non-null path.
        Intrinsics.checkNotNullExpressionValue(saveOriginalBitmapToCache, "saveNoMarkerOriginalBitmapToCache(\n        ctx,\n        bmp,\n        isPng\n    )");
        return saveOriginalBitmapToCache;
    }

    @Override
    public void setVisible(boolean paused) {
    }

    public static final void finishOnClick(Activity activity, View view)
    {
            if (activity != null) {
                 activity.finish();
            }
    }

    public static final void runOnClick(Runnable runnable, View view)
    {
            if (runnable != null) {
                runnable.run();
            }
    }
}
