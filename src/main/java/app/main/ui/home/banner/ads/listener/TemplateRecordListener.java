/*
 * Overlay controller that is told when a template use record is clicked, or is changed along with
 * whether it is in use.
 */
package app.main.ui.home.banner.ads.listener;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import ui.loading.overlay.OverlayController;

import kotlin.jvm.internal.Intrinsics;

public interface TemplateRecordListener extends OverlayController {
    void onTemplateClick(TemplateUseRecord data);
    void onTemplateChanged(TemplateUseRecord newData, boolean isUseState);
    final class Companion {
        /**
         * Throws if the listener or the record is null, and does nothing else.
         */
        public static void checkParams(TemplateRecordListener $this, TemplateUseRecord data) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(data, "record");
        }
    }
}
