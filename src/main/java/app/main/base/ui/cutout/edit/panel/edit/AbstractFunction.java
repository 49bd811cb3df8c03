package app.main.base.ui.cutout.edit.panel.edit;

/**
 * What the cutout edit page asks of one of its sticker/background panels: reset, retry a failed
 * load, drop its loading state, mark the chosen resource, re-apply the selected sticker and
 * refresh when shown.
 */
public interface AbstractFunction {
    void onReset();

    void onRetry();

    void clearLoading();

    void onResourceSelected(int resourceId, String resourcePath);

    void applyStickerInfo();

    void onShow();
}
