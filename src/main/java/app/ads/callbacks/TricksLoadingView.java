package app.ads.callbacks;

import java.util.List;
import java.util.Map;

import app.avatar.function.AgeOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.loading.overlay.OverlayHost;

/**
 * The tricks preview screen as its presenter (app.camera.lite.feature.tricks.TricksPreviewPresenter) drives
 * it: the host it is bound to, with the tap lists, the result, retry/empty/unlock pages and the
 * share result.
 */
public interface TricksLoadingView extends OverlayHost {
    /** Runs the block on the screen's UI thread. */
    void runOnView(Function0<Unit> block);

    void onRetry();

    void showSharePanel();

    void setResultText(String result);

    void showError(String message);

    void showRetry();

    void showEmpty();

    void showLoading(String message);

    void hideLoading();

    void showUnlock();

    void showTaps(Map<String, ? extends List<AgeOption>> groups, List<String> keys, String title, boolean unlocked, boolean hideGenderSwitch, String genderText, boolean firstLayout);

    void showTapList(List<AgeOption> items);

    void selectTap(int index);

    void showShareResult(boolean single, List<String> paths);

    void setBusy(boolean busy);

    void showText(String text);

    void setEmpty(boolean firstTime);

    void setItems(List<FaceRecord> faces);

    void setNoResults(boolean noResults);

    void refresh();
}
