package ads.mediation.core.nativead.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.core.model.AdStyle;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.NativeAdFields;
import ads.nativead.loader.NativeAdHolder;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.cache.SplashCache;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

@RunWith(RobolectricTestRunner.class)
public class NativeLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aSourceWithoutAPlacementFailsBeforeAnyRequest() {
        Recorder recorder = new Recorder();
        NativeAdFields fields = fields("no-placement-unit");
        fields.placementJson = "{}";
        SilentLoader loader = new SilentLoader(context, fields, recorder);

        loader.load();

        assertEquals(AdResultType.INVALID_PLACEMENT.code, recorder.error.code);
        assertEquals(0, loader.requests);
    }

    @Test
    public void aNativeAdThatFillsAfterTheTimeoutWaitsInTheCache() {
        Recorder recorder = new Recorder();
        NativeAdFields fields = fields("late-native-unit");
        fields.timeoutMs = 3000;
        fields.cacheable = true;
        SilentLoader loader = new SilentLoader(context, fields, recorder);

        loader.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(AdResultType.TIMEOUT.code, recorder.error.code);

        loader.succeed("late native ad");
        assertNull(recorder.loaded);
        AdBase cached = SplashCache.getInstance().poll("late-native-unit", 0);
        assertSame(loader.made, cached.nativeAd);
    }

    private static NativeAdFields fields(String unitId) {
        NativeAdFields fields = new NativeAdFields();
        fields.unitId = unitId;
        fields.placementJson = "{\"\":\"887\"}";
        fields.style = AdStyle.NATIVE;
        return fields;
    }

    static final class Recorder implements AdListener {
        BaseNativeAd loaded;
        AdError2 error;

        @Override
        public void onFieldsUpdated(BaseNativeAd ad, boolean success) {
            loaded = ad;
        }

        @Override
        public void onAdError(AdError2 error, AdSlotInfo slotInfo) {
            this.error = error;
        }

        @Override
        public void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh) {
        }
    }

    /** A network that sends nothing on its own; the test hands it its fill. */
    static final class SilentLoader extends BaseNativeAdLoader<String> {
        int requests;
        StringAd made;

        SilentLoader(Context context, NativeAdFields fields, AdListener listener) {
            super(context, fields, listener);
        }

        @Override
        public void onHulkAdLoad() {
            requests++;
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public boolean onHulkAdError(AdError2 adError) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public BaseNativeAd<String> onHulkAdSucceed(String nativeAd) {
            made = new StringAd(mContext, this, nativeAd);
            return made;
        }
    }

    static final class StringAd extends BaseNativeAd<String> {
        StringAd(Context context, BaseNativeAdLoader<String> loader, String ad) {
            super(context, loader, ad);
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setContentNative(@Nullable String adData) {
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public void onPrepare(NativeAdHolder adHolder, @Nullable List<View> clickViews) {
        }
    }
}
