/*
 * Builds a ClassifyTabFragment whose argument Bundle carries the id, name and type under
 * classify_id, classify_name and classify_type.
 */
package app.classify.tab;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StyleDownloadHelper {
    public static final ClassifyTabFragment newInstance(int classifyId, String classifyName, int classifyType) {
        // Only the name is checked; the ints need none.
        Intrinsics.checkParameterIsNotNull(classifyName, "classifyName");
        Bundle bundle = new Bundle();
        bundle.putInt("classify_id", classifyId);
        bundle.putString("classify_name", classifyName);
        bundle.putInt("classify_type", classifyType);
        ClassifyTabFragment fragment = new ClassifyTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
