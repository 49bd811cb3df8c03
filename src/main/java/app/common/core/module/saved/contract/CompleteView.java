package app.common.core.module.saved.contract;

import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;
import ui.loading.overlay.OverlayHost;

/**
 * The complete (saved) page as its presenter and list see it: the saved picture with its share and
 * zoom actions, the recommended template feed, and where the page goes next.
 */
public interface CompleteView extends OverlayHost {
    void showTemplates(List<FeedBean> list, boolean hasMore);

    void showLoading();

    void hideLoading();

    void showToast();

    void hideToast();

    void onLoadResult(Boolean success, String message);

    void onLoadTemplates(Boolean success, String message);

    /** Shows the copy without the watermark. */
    void onRetryImage();

    void onShareImage(String path);

    void onImageSaved(String path);

    void onZoomImage(String path);

    void onTemplateClick(String id);

    void onAgain();

    void onPageChanged(int page);

    void onPhotoSaved(String functionType);

    void onCollage();

    void onTakePhoto();

    void onSelectPhoto();

    void onVipBack(boolean makeHeader);

    void onHome();
}
