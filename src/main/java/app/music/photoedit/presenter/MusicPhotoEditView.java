package app.music.photoedit.presenter;

import java.util.List;

import ui.loading.overlay.OverlayHost;

/**
 * View of the music photo edit screen, as {@code MusicPhotoEditPresenter} drives it; the loading
 * state itself is the host's showProgress/hideProgress.
 */
public interface MusicPhotoEditView extends OverlayHost {

    /**
     * A message for the user.
     */
    void showError(String message);

    /**
     * The bound template is unpacked and can be previewed.
     */
    void onTemplateReady(TemplateBean bean);

    void onTemplateEmpty();

    void onDownloadProgress(TemplateBean bean, int progress);

    void onLoadFinish();

    /**
     * The template list.
     */
    void onLoadList(List<? extends TemplateBean> newBeans);

    void onParsed(TemplateBean bean);

    void onDownloadFinish(TemplateBean bean);
}
