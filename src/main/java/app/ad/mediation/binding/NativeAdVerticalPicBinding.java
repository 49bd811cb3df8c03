/*
 * Inflates a vertical picture ad layout rooted at a TTNativeAdView and binds seventeen child views
 * in one flat pass. Unlike the large picture and large video bindings, it uses no nested bindings:
 * the app details, dislike icon, icon, source text and title are looked up directly from the root,
 * alongside the image, description, logo and a source description layout. inflate passes the
 * inflated root to bind, which checks the children in a fixed order and throws on the first one
 * missing.
 */
package app.ad.mediation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

public final class NativeAdVerticalPicBinding implements ViewBinding {
    @NonNull
    public final TTNativeAdView rootView;

    @NonNull
    public final LinearLayout appInfo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final Button creativeButton;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView packageSize;

    @NonNull
    public final TextView permissionsContent;

    @NonNull
    public final TextView permissionsUrl;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    public final RelativeLayout adLogo;

    @NonNull
    public final TextView adDesc;

    @NonNull
    public final TextView adSource;

    @NonNull
    public final TextView adTitle;

    @NonNull
    public final LinearLayout sourceDescLayout;

    @NonNull
    public final TextView versionName;

    /**
     * The constructor stores its eighteen arguments without checking them, so only instances from
     * bind are known to hold non-null views.
     */
    public NativeAdVerticalPicBinding(@NonNull TTNativeAdView rootView,
            @NonNull LinearLayout appInfo, @NonNull TextView appName,
            @NonNull TextView authorName, @NonNull Button creativeButton,
            @NonNull ImageView dislikeIcon, @NonNull ImageView icon, @NonNull ImageView image,
            @NonNull TextView packageSize, @NonNull TextView permissionsContent,
            @NonNull TextView permissionsUrl, @NonNull TextView privacyAgreement,
            @NonNull RelativeLayout adLogo, @NonNull TextView adDesc, @NonNull TextView adSource,
            @NonNull TextView adTitle, @NonNull LinearLayout sourceDescLayout,
            @NonNull TextView versionName) {
        this.rootView = rootView;
        this.appInfo = appInfo;
        this.appName = appName;
        this.authorName = authorName;
        this.creativeButton = creativeButton;
        this.dislikeIcon = dislikeIcon;
        this.icon = icon;
        this.image = image;
        this.packageSize = packageSize;
        this.permissionsContent = permissionsContent;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
        this.adLogo = adLogo;
        this.adDesc = adDesc;
        this.adSource = adSource;
        this.adTitle = adTitle;
        this.sourceDescLayout = sourceDescLayout;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public TTNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the return value is the layout root. parent, if given,
        // still provides layout params, and when attachToParent is true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.mediation_gromore_native_ad_default_vertical_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdVerticalPicBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its resource name.
        int id;
        // Each null check breaks out of this block to the throw at its end, and the return is
        // reached only when all seventeen lookups succeed.
        missingId: {
            // The lookups run in declaration order, so when several views are missing the
            // exception names the earliest one, app_info before app_name and so on.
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

            // Typed locals make a view of the wrong type fail with ClassCastException at the
            // assignment, not through the missing-view path.
            id = R.id.btn_listitem_creative;
            Button creativeButton = rootView.findViewById(id);
            if (creativeButton == null) {
                break missingId;
            }

            // The dislike and icon views are found directly from the root rather than through a
            // nested icon/source binding as in the large layouts.
            id = R.id.iv_listitem_dislike;
            ImageView dislikeIcon = rootView.findViewById(id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.iv_listitem_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_listitem_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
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

            // The logo is bound as a RelativeLayout container, not as an image.
            id = R.id.tt_ad_logo;
            RelativeLayout adLogo = rootView.findViewById(id);
            if (adLogo == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_desc;
            TextView adDesc = rootView.findViewById(id);
            if (adDesc == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_source;
            TextView adSource = rootView.findViewById(id);
            if (adSource == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_title;
            TextView adTitle = rootView.findViewById(id);
            if (adTitle == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants depth-first, so a duplicated id
            // binds the first match in that order.
            id = R.id.tv_source_desc_layout;
            LinearLayout sourceDescLayout = rootView.findViewById(id);
            if (sourceDescLayout == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = rootView.findViewById(id);
            if (versionName == null) {
                break missingId;
            }

            // Only the root is cast here, after every lookup. If it is not a TTNativeAdView, this
            // throws ClassCastException even though all children were found.
            return new NativeAdVerticalPicBinding((TTNativeAdView) rootView, appInfo, appName,
                    authorName, creativeButton, dislikeIcon, icon, image, packageSize,
                    permissionsContent, permissionsUrl, privacyAgreement, adLogo, adDesc, adSource,
                    adTitle, sourceDescLayout, versionName);
        }
        // id still holds the failing lookup, and getResourceName expands it to the full
        // package:type/entry name, for example one ending in id/version_name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded fixed prefix followed by that name, as in the other bindings
        // of this package.
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
    }
}
