/*
 * Holds direct references to the about screen's views so callers need no repeated findViewById.
 * inflate builds the nc_base_activity_about_us layout and passes it to bind. bind looks up six
 * required child views by id and fails on the first one missing. Ids come from ViewIds, while the
 * layout comes from the app's R class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import com.normetra.cameraorpcts.R;
import app.base.ViewIds;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RoundedImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView appVersion;
    @NonNull
    public final TextView copyright;
    @NonNull
    public final QMUITopBar toolbar;
    @NonNull
    public final TextView userAgreementAndPrivacyPolicy;

    /**
     * Stores the views as given; bind is the path that ensures none of them is null.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView appIcon, @NonNull TextView appName, @NonNull TextView appVersion, @NonNull TextView copyright, @NonNull QMUITopBar toolbar, @NonNull TextView userAgreementAndPrivacyPolicy) {
        this.root = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appVersion = appVersion;
        this.copyright = copyright;
        this.toolbar = toolbar;
        this.userAgreementAndPrivacyPolicy = userAgreementAndPrivacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nc_base_activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With no parent, the root's layout_ attributes have no parent LayoutParams to be applied to.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // id holds the view that was last looked up, so a failure reports the missing one
        int id = ViewIds.app_icon;
        RoundedImageView appIcon = (RoundedImageView) rootView.findViewById(id);
        if (appIcon != null) {
            id = ViewIds.app_name;
            TextView appName = (TextView) rootView.findViewById(id);
            if (appName != null) {
                id = ViewIds.app_version;
                TextView appVersion = (TextView) rootView.findViewById(id);
                if (appVersion != null) {
                    id = ViewIds.copyright;
                    TextView copyright = (TextView) rootView.findViewById(id);
                    if (copyright != null) {
                        id = ViewIds.toolbar;
                        QMUITopBar toolbar = (QMUITopBar) rootView.findViewById(id);
                        if (toolbar != null) {
                            id = ViewIds.user_agreement_and_privacy_policy;
                            TextView userAgreementAndPrivacyPolicy = (TextView) rootView.findViewById(id);
                            if (userAgreementAndPrivacyPolicy != null) {
                                // The root is cast to LinearLayout, so a layout with another top
                                // view type throws ClassCastException here.
                                return new ActivityAboutUsBinding((LinearLayout) rootView, appIcon, appName, appVersion, copyright, toolbar, userAgreementAndPrivacyPolicy);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full name in the form package:id/entry, which is appended to
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
