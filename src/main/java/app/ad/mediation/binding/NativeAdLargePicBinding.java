/*
 * Inflates a large picture ad layout whose root is a TTNativeAdView and binds its parts: an
 * information section and an icon/source section, each bound by its own binding class, plus the
 * main image and description text. inflate passes the new root to bind, which looks up each part
 * in a fixed order and throws on the first one that is missing.
 */
package app.ad.mediation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

public final class NativeAdLargePicBinding implements ViewBinding {
    @NonNull
    public final TTNativeAdView rootView;

    @NonNull
    public final NativeAdInfoBinding adInfo;

    @NonNull
    public final NativeAdIconSourceBinding iconSource;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView adDesc;

    public NativeAdLargePicBinding(@NonNull TTNativeAdView rootView,
            @NonNull NativeAdInfoBinding adInfo, @NonNull NativeAdIconSourceBinding iconSource,
            @NonNull ImageView image, @NonNull TextView adDesc) {
        this.rootView = rootView;
        this.adInfo = adInfo;
        this.iconSource = iconSource;
        this.image = image;
        this.adDesc = adDesc;
    }

    @Override
    @NonNull
    public TTNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLargePicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards makes inflate return
        // the layout root rather than the parent, while parent still supplies layout params. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.mediation_gromore_native_ad_default_large_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLargePicBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its resource name.
        int id;
        missingId: {
            id = R.id.ad_title_creative_btn_layout;
            View adInfo = rootView.findViewById(id);
            if (adInfo == null) {
                break missingId;
            }
            // The section is bound right away, so a child missing inside it is reported by
            // NativeAdInfoBinding.bind before the icon source lookup runs.
            NativeAdInfoBinding binding_adInfo = NativeAdInfoBinding.bind(adInfo);

            id = R.id.icon_source_layout;
            View iconSource = rootView.findViewById(id);
            if (iconSource == null) {
                break missingId;
            }
            NativeAdIconSourceBinding binding_iconSource = NativeAdIconSourceBinding.bind(iconSource);

            id = R.id.iv_listitem_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_desc;
            TextView adDesc = rootView.findViewById(id);
            if (adDesc == null) {
                break missingId;
            }

            // The TTNativeAdView cast happens only after every lookup, so a root of another type
            // fails here with ClassCastException.
            return new NativeAdLargePicBinding((TTNativeAdView) rootView, binding_adInfo,
                    binding_iconSource, image, adDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
    }
}
