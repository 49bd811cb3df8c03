/*
 * Forwards a material display event to the report sink held by MaterialReportConfig, skipping it
 * when ids is empty.
 */
package app.classify.tab;

import app.resource.drawable.MaterialReportConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialDisplayReporter {
    /**
     * Sends one "material_display" report through the shared MaterialReportConfig.
     */
    public static final void reportMaterialDisplay(String ids, String fromSource, int displayPos, String trigger) {
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        Intrinsics.checkParameterIsNotNull(fromSource, "fromSource");
        Intrinsics.checkParameterIsNotNull(trigger, "trigger");
        boolean z = false;
        // Only ids is tested; empty fromSource or trigger strings are still reported.
        if (ids.length() == 0) {
            z = true;
        }
        if (z) {
            return;
        }
        MaterialReportConfig.getReportSink().reportCounted("material_display", fromSource, ids, displayPos, trigger);
    }
}
