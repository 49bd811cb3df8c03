/*
 * Wraps an inflated small-picture native ad layout in one object that holds typed references to
 * its views. inflate inflates the layout, optionally adds it to the parent, then hands it to bind.
 * bind looks up each required child by id in a fixed order. The first lookup that fails ends the
 * search, and it throws with the resource name of that id. The root view itself must be a
 * TTNativeAdView, and getRoot returns it.
 */
package app.ad.mediation.sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import com.normetra.cameraorpcts.R;
import app.ad.mediation.binding.NativeAdInfoBinding;

import app.common.util.StringDecoder;

public final class NativeAdSmallPicBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to TTNativeAdView.
     */
    @NonNull
    public final TTNativeAdView root;
    @NonNull
    public final RelativeLayout contentPanel;
    /**
     * A nested binding built from the title and creative-button container, so that container's
     * children are bound during this class's bind.
     */
    @NonNull
    public final NativeAdInfoBinding titleBinding;
    @NonNull
    public final ImageView dislikeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView sourceView;

    public NativeAdSmallPicBinding(@NonNull TTNativeAdView rootView,
                      @NonNull RelativeLayout contentPanel,
                      @NonNull NativeAdInfoBinding titleBinding,
                      @NonNull ImageView dislikeView, @NonNull ImageView iconView, @NonNull ImageView imageView,
                      @NonNull TextView descView, @NonNull TextView sourceView) {
        this.root = rootView;
        this.contentPanel = contentPanel;
        this.titleBinding = titleBinding;
        this.dislikeView = dislikeView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.descView = descView;
        this.sourceView = sourceView;
    }

    @Override
    @NonNull
    public TTNativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdSmallPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToAdSdk) {
        // Passing parent with attachToRoot false gives the root layout params that fit the parent
        // without adding it yet; the view is added only when attachToAdSdk is true.
        View root = inflater.inflate(R.layout.mediation_gromore_native_ad_default_small_pic, parent, false);
        if (attachToAdSdk) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdSmallPicBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup returned null, for the exception message.
        int id;
        // Every null lookup breaks out of this block; the only way to leave it normally is the
        // return, so code after the block runs only when a view is missing.
        missingId:
        {
            id = R.id.ad_contentPanel;
            RelativeLayout contentPanel = rootView.findViewById(id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.ad_title_creative_btn_layout;
            View titleBindingContextView = rootView.findViewById(id);
            if (titleBindingContextView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it is created even if a
            // later view turns out to be missing.
            NativeAdInfoBinding titleBinding = NativeAdInfoBinding.bind(titleBindingContextView);

            id = R.id.iv_listitem_dislike;
            ImageView dislikeView = rootView.findViewById(id);
            if (dislikeView == null) {
                break missingId;
            }

            id = R.id.iv_listitem_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.iv_listitem_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_desc;
            TextView descView = rootView.findViewById(id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_source;
            TextView sourceView = rootView.findViewById(id);
            if (sourceView == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a TTNativeAdView; if it is not, a
            // ClassCastException is thrown here after all children were found.
            return new NativeAdSmallPicBinding((TTNativeAdView) rootView, contentPanel, titleBinding, dislikeView, iconView, imageView, descView,
                    sourceView);
        }
        // getResourceName turns the failing id into its full resource name, which is appended to
        // the fixed message prefix.
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==") + rootView.getResources().getResourceName(id));
    }
}
