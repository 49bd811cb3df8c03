/*
 * Gives typed access to an ad information section: a RelativeLayout root holding app details such
 * as name, author, version, package size, permission and privacy text, plus a top layout, a logo
 * block, a title and a button. There is no inflate method, so bind is applied to a view that
 * already exists, as the large picture and large video bindings do after finding this section by
 * id. bind casts the root, looks up twelve children in a fixed order and throws on the first one
 * missing. Both rootView and container end up referring to that root.
 */
package app.ad.mediation.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

public final class NativeAdInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout appInfo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final Button creativeButton;

    @NonNull
    public final TextView packageSize;

    @NonNull
    public final TextView permissionsContent;

    @NonNull
    public final TextView permissionsUrl;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout adLogo;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final TextView versionName;

    public NativeAdInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull LinearLayout appInfo, @NonNull TextView appName,
            @NonNull TextView authorName, @NonNull Button creativeButton,
            @NonNull TextView packageSize, @NonNull TextView permissionsContent,
            @NonNull TextView permissionsUrl, @NonNull TextView privacyAgreement,
            @NonNull RelativeLayout topLayout, @NonNull RelativeLayout adLogo,
            @NonNull TextView adTitle, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.container = container;
        this.appInfo = appInfo;
        this.appName = appName;
        this.authorName = authorName;
        this.creativeButton = creativeButton;
        this.packageSize = packageSize;
        this.permissionsContent = permissionsContent;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
        this.topLayout = topLayout;
        this.adLogo = adLogo;
        this.adTitle = adTitle;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdInfoBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its resource name.
        RelativeLayout container = (RelativeLayout) rootView;

        // Updated before each lookup so that, after a break, it names the child that was not
        // found.
        int id;
        // Every null check breaks out of this block to the throw below, and only a run in which
        // all twelve lookups succeed reaches the return.
        missingId: {
            id = R.id.app_info;
            LinearLayout appInfo = rootView.findViewById(id);
            if (appInfo == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            // Each lookup assigns to a typed local, so a view with this id but another type fails
            // with ClassCastException instead of taking the missing-view path.
            id = R.id.btn_listitem_creative;
            Button creativeButton = rootView.findViewById(id);
            if (creativeButton == null) {
                break missingId;
            }

            id = R.id.package_size;
            TextView packageSize = rootView.findViewById(id);
            if (packageSize == null) {
                break missingId;
            }

            id = R.id.permissions_content;
            TextView permissionsContent = rootView.findViewById(id);
            if (permissionsContent == null) {
                break missingId;
            }

            id = R.id.permissions_url;
            TextView permissionsUrl = rootView.findViewById(id);
            if (permissionsUrl == null) {
                break missingId;
            }

            id = R.id.privacy_agreement;
            TextView privacyAgreement = rootView.findViewById(id);
            if (privacyAgreement == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants depth-first, so if an id appears
            // more than once, the first match in that order is bound.
            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tt_ad_logo;
            RelativeLayout adLogo = rootView.findViewById(id);
            if (adLogo == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_title;
            TextView adTitle = rootView.findViewById(id);
            if (adTitle == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = rootView.findViewById(id);
            if (versionName == null) {
                break missingId;
            }

            // Reaching this line means none of the twelve lookups returned null; the root is cast
            // again although container already holds the same reference.
            return new NativeAdInfoBinding((RelativeLayout) rootView, container, appInfo, appName,
                    authorName, creativeButton, packageSize, permissionsContent, permissionsUrl,
                    privacyAgreement, topLayout, adLogo, adTitle, versionName);
        }
        // getResourceName turns the failing id into its full package:type/entry form, for example
        // one ending in id/version_name when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is a decoded fixed prefix followed by that name.
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
    }
}
