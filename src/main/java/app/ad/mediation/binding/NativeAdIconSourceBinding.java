/*
 * Gives typed access to the views of an ad header section: a dislike icon inside a frame, an icon
 * image and a source text, all under a RelativeLayout root. The static bind method looks up each
 * child by resource id in a fixed order and either returns a fully populated instance or throws,
 * so an instance built by bind never holds a null view. The large picture and large video bindings
 * in this package call bind on a section they have already located.
 */
package app.ad.mediation.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

public final class NativeAdIconSourceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final FrameLayout dislikeIconLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView adSource;

    public NativeAdIconSourceBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ImageView dislikeIcon,
            @NonNull FrameLayout dislikeIconLayout, @NonNull ImageView icon,
            @NonNull TextView adSource) {
        this.rootView = rootView;
        this.container = container;
        this.dislikeIcon = dislikeIcon;
        this.dislikeIconLayout = dislikeIconLayout;
        this.icon = icon;
        this.adSource = adSource;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdIconSourceBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its resource name.
        RelativeLayout container = (RelativeLayout) rootView;

        // Holds the id of the lookup in progress, so after a break it still names the child that
        // was not found.
        int id;
        // A break skips the return and falls through to the throw. The RelativeLayout cast above
        // has already failed with ClassCastException if the root is of another type.
        missingId: {
            id = R.id.iv_listitem_dislike;
            ImageView dislikeIcon = rootView.findViewById(id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.iv_listitem_dislike_layout;
            FrameLayout dislikeIconLayout = rootView.findViewById(id);
            if (dislikeIconLayout == null) {
                break missingId;
            }

            id = R.id.iv_listitem_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_source;
            TextView adSource = rootView.findViewById(id);
            if (adSource == null) {
                break missingId;
            }

            // rootView and container are the same object, cast twice.
            return new NativeAdIconSourceBinding((RelativeLayout) rootView, container, dislikeIcon,
                    dislikeIconLayout, icon, adSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
    }
}
