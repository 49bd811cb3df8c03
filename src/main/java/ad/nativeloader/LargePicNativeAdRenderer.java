package ad.nativeloader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.List;

import app.ad.mediation.binding.NativeAdLargePicBinding;
import com.normetra.cameraorpcts.R;
import app.ads.mediation.loader.core.AdEventReporter;
import app.common.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lays a GroMore native ad (not rendered by the network) out in the default large-picture layout,
 * as {@link NativeAdRenderer} does for the network-rendered one: title, description, source, call
 * to action, icon and picture are filled from the ad, the ad gets its views registered for clicks,
 * then {@code onBound} sets the ad's event listener. Returns the laid-out view for the caller to add.
 */
public final class LargePicNativeAdRenderer {
    public final GMNativeAdInfo ad;
    public final Function0<String> tagSupplier;
    public final Function0<String> nameSupplier;

    public LargePicNativeAdRenderer(GMNativeAdInfo ad, Function0<String> tagSupplier, Function0<String> nameSupplier) {
        this.ad = ad;
        this.tagSupplier = tagSupplier;
        this.nameSupplier = nameSupplier;
    }

    public final View inflateLargePicAd(Activity activity, ViewGroup parent, Function0<Unit> onBound) {
        AdEventReporter.INSTANCE.log(tagSupplier.invoke(), nameSupplier.invoke() + StringDecoder.decode(""));
        NativeAdLargePicBinding binding = NativeAdLargePicBinding.inflate(LayoutInflater.from(activity), parent, false);
        binding.adInfo.adTitle.setText(ad.getTitle());
        binding.adDesc.setText(ad.getDescription());
        binding.iconSource.adSource.setText(ad.getSource());
        if (!TextUtils.isEmpty(ad.getActionText())) {
            binding.adInfo.creativeButton.setText(ad.getActionText());
        }
        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            Glide.with(activity).load(ad.getIconUrl()).into(binding.iconSource.icon);
        }
        if (!TextUtils.isEmpty(ad.getImageUrl())) {
            Glide.with(activity).load(ad.getImageUrl()).into(binding.image);
        }
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.mediation_gromore_native_ad_default_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .iconImageId(R.id.iv_listitem_icon)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(binding.getRoot());
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(binding.adInfo.creativeButton);
        ad.registerView(activity, binding.getRoot(), clickViews, creativeViews, viewBinder);
        if (onBound != null) {
            onBound.invoke();
        }
        return binding.getRoot();
    }
}
