/*
 * View contract for the cartoon face screens: it extends OverlayController with calls to display
 * images, age choices, fusion results, errors, loading and share dialogs, and to report VIP
 * status.
 */
package app.ads.callbacks;

import android.graphics.Bitmap;

import java.util.List;

import app.avatar.function.AgeOption;
import ui.loading.overlay.OverlayController;

public interface CartoonView extends OverlayController {
    void showAge(AgeOption option);

    void showOriginalImage(Bitmap bitmap);

    void showBlurredImage(Bitmap bitmap);

    /**
     * Most parameters match the arguments CartoonFaceFragment reads in readArguments, plus the
     * result path and a gender flag.
     */
    void showFusionResult(String resultPath, boolean isMale, String formSource, String keyStr, boolean showQuality, boolean allowDownload, int faceCount, String extraAge, String extraIncrease, boolean hasCategory);

    void showResultImage(boolean success, Bitmap bitmap);

    void showAgeOptions(boolean isMale, List<String> ageRanges);

    void showError();

    boolean isVip();

    void resetState();

    void dismissShareDialog();

    void setVipTipsVisible(boolean isVipTipsVisible);

    void dismissLoading();

    void showShareDialog();

    void onResume();

    void onRetry();

    void onSaveComplete();

    void updateFaceCount();
}
