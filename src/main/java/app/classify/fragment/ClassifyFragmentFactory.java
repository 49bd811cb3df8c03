/*
 * Builds a TabResourceFragment whose argument Bundle carries the classify id, name and type under
 * fixed string keys.
 */
package app.classify.fragment;

import android.os.Bundle;

import app.core.util.Preconditions2;

public final class ClassifyFragmentFactory {

    public static final TabResourceFragment newInstance(int classifyId, String classifyName, int classifyType) {
        // A null name fails here, before any Bundle or fragment is created.
        Preconditions2.checkNotNullParameter(classifyName, "classifyName");
        Bundle bundle = new Bundle();
        bundle.putInt("classify_id", classifyId);
        bundle.putString("classify_name", classifyName);
        bundle.putInt("classify_type", classifyType);
        TabResourceFragment fragment = new TabResourceFragment();
        // The arguments are attached before the fragment is returned.
        fragment.setArguments(bundle);
        return fragment;
    }
}
