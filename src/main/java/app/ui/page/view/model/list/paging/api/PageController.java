package app.ui.page.view.model.list.paging.api;

import ui.loading.overlay.OverlayHost;

public interface PageController extends OverlayHost {
    void onStart();

    void onQueryChanged(String query);

    void onPageSelected(String id);

    void onRetry();

    void onClose();

    void onLinkClick(String url);
}
