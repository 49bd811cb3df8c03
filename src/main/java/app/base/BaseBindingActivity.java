/*
 * Base for binding-backed screens. It adds status bar padding to the binding in initViews and
 * tells AutoSize to scale by width against a 360 dp design.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

import app.ui2.BaseBindingFragment;
import app.ui2.StatusBarPaddingKt;
import app.ui2.TabItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseBindingFragment<T> implements TabItem, CustomAdapt {
    /**
     * Subclasses return false to keep initViews from applying status bar padding.
     */
    public boolean isStatusBarPaddingEnabled() {
        return true;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * With isBaseOnWidth true, AutoSize treats the full screen width as 360 dp, so a 1080 px wide
     * screen gets a density of 3.
     */
    @Override
    public float getSizeInDp() {
        return 360.0f;
    }

    /**
     * Overrides must call super so the padding step still runs.
     */
    @Override
    @CallSuper
    public void initViews(T binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        if (isStatusBarPaddingEnabled()) {
            StatusBarPaddingKt.applyStatusBarPadding(binding);
        }
    }
}
