/*
 * Holds the web screen layout's LinearLayout root and its three required children: an empty view,
 * a top bar and a web view. inflate creates nc_base_activity_web and hands it to bind. bind finds
 * the children in a fixed order and throws on the first one missing. getRoot returns the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import com.normetra.cameraorpcts.R;
import app.base.ViewIds;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final QMUIEmptyView emptyView;
    /**
     * The same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final QMUITopBar toolbar;
    @NonNull
    public final QMUIWebView webView;

    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull QMUIEmptyView emptyView, @NonNull QMUITopBar toolbar, @NonNull QMUIWebView webView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nc_base_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // id holds the view that was last looked up, so a failure reports the missing one
        int id = ViewIds.emptyView;
        QMUIEmptyView emptyView = (QMUIEmptyView) rootView.findViewById(id);
        if (emptyView != null) {
            id = ViewIds.toolbar;
            QMUITopBar toolbar = (QMUITopBar) rootView.findViewById(id);
            if (toolbar != null) {
                id = ViewIds.web_view;
                QMUIWebView webView = (QMUIWebView) rootView.findViewById(id);
                if (webView != null) {
                    // rootView must itself be a LinearLayout, or this cast throws.
                    return new ActivityWebBinding((LinearLayout) rootView, emptyView, toolbar, webView);
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's identifier.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
