package app.ui.page.view.model.list.paging.tracking;

import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.FusionConfig;
import app.model.tree.TreeNode;

public final class PageTracker {

    public String source = "";

    public final void setSource(String str) {
        this.source = str;
    }

    public final void trackGear(TreeNode PageResult) {
        AnalyticsEvents.logItemEventDefaults("fun_list_page", null, "gear", null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source), null, null, null, null, null, null, 129786, null);
    }

    public final void trackUse(TreeNode PageResult) {
        AnalyticsEvents.logItemEventDefaults("fun_list_page", null, "use", null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source), null, null, null, null, null, null, 129786, null);
    }

    public final void trackHome(TreeNode PageResult) {
        AnalyticsEvents.logItemEventDefaults("fun_list_page", null, "home", null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source), null, null, null, null, null, null, 129786, null);
    }

    public final void trackBack(TreeNode PageResult) {
        AnalyticsEvents.logItemEventDefaults("fun_list_page", null, "back", null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source), null, null, null, null, null, null, 129786, null);
    }

    public final void trackPhotoBack(TreeNode PageResult) {
        AnalyticsEvents.logItemEventDefaults("fun_list_page", null, "photo_back", null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source), null, null, null, null, null, null, 129786, null);
    }

    public final void trackPageShow(TreeNode PageResult) {
        AnalyticsEvents.logShow("fun_list_page", null, null, null, null, null, null, null, PageResult == null ? null : PageResult.getLabel(), null, FusionConfig.INSTANCE.sanitize(this.source));
    }
}
