package app.classify.tab;

import app.resource.drawable.DownloadManager2;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialDisplayReporter {
    /**
     * Sends one "material_display" report through the shared DownloadManager2.
     */
    public static final void reportMaterialDisplay(String ids, String fromSource, int displayPos, String trigger) {
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        Intrinsics.checkParameterIsNotNull(fromSource, "fromSource");
        Intrinsics.checkParameterIsNotNull(trigger, "trigger");
        boolean z = false;
        // An empty ids string is skipped, so no report is sent when nothing was displayed.
        if (ids.length() == 0) {
            z = true;
        }
        if (z) {
            return;
        }
        DownloadManager2.getReportSink().reportCounted("material_display", fromSource, ids, displayPos, trigger);
    }
}
