package androidx.viewbinding;

import android.view.View;

/**
 * The AndroidX view binding contract (androidx.databinding:viewbinding, which Maven Central does
 * not serve): a binding hands out the root view of the layout it holds.
 */
public interface ViewBinding {
    View getRoot();
}
