package ad.nativeloader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.mediation.loader.core.AdEventReporter;
import app.ad.mediation.binding.ExpressAdBinding;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import app.common.util.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAdRenderer {
    public final GMNativeAd ad;
    public final Function0<String> tagSupplier;
    public final Function0<String> extraSupplier;


    public NativeAdRenderer(GMNativeAd ad, Function0<String> tagSupplier, Function0<String> extraSupplier) {
        this.ad = ad;
        this.tagSupplier = tagSupplier;
        this.extraSupplier = extraSupplier;
    }

    public final View showAd(final Activity activity, final ViewGroup parent, Function1<? super ViewGroup, Unit> callback) {
        AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
        return renderAd(activity, parent, callback);
    }


    public final View renderAd(final Activity activity, final ViewGroup parent, Function1<? super ViewGroup, Unit> callback) {
        ExpressAdBinding binding = ExpressAdBinding.inflate(LayoutInflater.from(activity), parent, false);
        FrameLayout frameLayout = binding.expressContainer;
        FrameHolder presenter = new FrameHolder(frameLayout);
        // The presenter travels with the root view as its tag
        binding.getRoot().setTag(presenter);

        if (ad.hasDislike()) {
            ad.setDislikeCallback(activity, new GMDislikeCallback() {
                @Override
                public void onCancel() {
                    AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
                }

                @Override
                public void onRefuse() {
                    AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
                }

                @Override
                public void onSelected(int position, String value) {
                    AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode("") + position + StringDecoder.decode("") + value + StringDecoder.decode(""));
                    // A disliked ad is taken out of its container
                    parent.removeAllViews();
                }

                @Override
                public void onShow() {
                    AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
                }
            });
        }

        if (callback != null) {
            callback.invoke(presenter.getLayout());
        }

        ad.setVideoListener(new GMVideoListener() {

            @Override
            public void onVideoStart() {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
            }

            @Override
            public void onVideoPause() {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
            }

            @Override
            public void onVideoResume() {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
            }

            @Override
            public void onVideoCompleted() {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode(""));
            }

            @Override
            public void onVideoError(AdError adError) {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode("") + adError + StringDecoder.decode(""));
            }

            @Override
            public void onProgressUpdate(long currentPosition, long duration) {
                AdEventReporter.INSTANCE.log(tagSupplier.invoke(), extraSupplier.invoke() + StringDecoder.decode("") + currentPosition + StringDecoder.decode("") + duration + ")");
            }
        });

        ad.render();
        return binding.getRoot();
    }
}
