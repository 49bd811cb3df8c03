/*
 * Inflates a large video ad layout rooted at a TTNativeAdView and binds the same information and
 * icon/source sections as the large picture binding, with a TTMediaView taking the place of the
 * image. inflate hands the inflated root to bind. bind finds each part by id, delegates the two
 * sections to their own bind methods, and throws naming the first id it cannot find.
 */
package app.ad.mediation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;

import com.normetra.cameraorpcts.R;

import app.common.util.StringDecoder;

public final class NativeAdLargeVideoBinding implements ViewBinding {
    @NonNull
    public final TTNativeAdView rootView;

    @NonNull
    public final NativeAdInfoBinding adInfo;

    @NonNull
    public final NativeAdIconSourceBinding iconSource;

    @NonNull
    public final TTMediaView video;

    @NonNull
    public final TextView adDesc;

    public NativeAdLargeVideoBinding(@NonNull TTNativeAdView rootView,
            @NonNull NativeAdInfoBinding adInfo, @NonNull NativeAdIconSourceBinding iconSource,
            @NonNull TTMediaView video, @NonNull TextView adDesc) {
        this.rootView = rootView;
        this.adInfo = adInfo;
        this.iconSource = iconSource;
        this.video = video;
        this.adDesc = adDesc;
    }

    @Override
    @NonNull
    public TTNativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so bind receives the layout
        // root itself. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.mediation_gromore_native_ad_default_large_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeVideoBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its resource name.
        int id;
        missingId: {
            id = R.id.ad_title_creative_btn_layout;
            View adInfo = rootView.findViewById(id);
            if (adInfo == null) {
                break missingId;
            }
            // Binding the section here means its own missing children are reported before the icon
            // source, video and description are looked up.
            NativeAdInfoBinding binding_adInfo = NativeAdInfoBinding.bind(adInfo);

            id = R.id.icon_source_layout;
            View iconSource = rootView.findViewById(id);
            if (iconSource == null) {
                break missingId;
            }
            NativeAdIconSourceBinding binding_iconSource = NativeAdIconSourceBinding.bind(iconSource);

            id = R.id.iv_listitem_video;
            // The video view is assigned to TTMediaView, so a view with this id of a different
            // type throws ClassCastException rather than the missing-view exception.
            TTMediaView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_desc;
            TextView adDesc = rootView.findViewById(id);
            if (adDesc == null) {
                break missingId;
            }

            return new NativeAdLargeVideoBinding((TTNativeAdView) rootView, binding_adInfo,
                    binding_iconSource, video, adDesc);
        }
        // Only reached through a break, so id is the last lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("LANKJgQPDRknCBAfUCcIBUpPPAgWSk48GQlKcBFXQQ==").concat(missingId));
    }
}
