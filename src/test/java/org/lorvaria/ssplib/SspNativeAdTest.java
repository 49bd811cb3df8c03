package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SspNativeAdTest {

    /** An offer that opens its landing page on a click. */
    static SspAdOffer webOffer() throws Exception {
        SspAdOffer offer = new SspAdOffer();
        offer.setAdDeepLink$ssplib_1_6_6_glide4xRelease("");
        offer.setAppMarketDeepLink$ssplib_1_6_6_glide4xRelease("");
        offer.setAdDownloadUrl$ssplib_1_6_6_glide4xRelease("");
        offer.setAdClickUrl$ssplib_1_6_6_glide4xRelease("http://127.0.0.1/lp");
        SspAdClickHelper.INSTANCE.determineClickType(offer);
        Field clicks = SspAdOffer.class.getDeclaredField("adTrackUrlsClick");
        clicks.setAccessible(true);
        clicks.set(offer, new ArrayList<String>());
        offer.setAdTrackUrlsImpression$ssplib_1_6_6_glide4xRelease(new ArrayList<String>());
        offer.setAdType$ssplib_1_6_6_glide4xRelease(SspAdConstants.AD_TYPE.NATIVE_IMAGE);
        // the other texts a parsed answer fills
        for (Field field : SspAdOffer.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == String.class && field.get(offer) == null) {
                field.set(offer, "p9");
            }
        }
        return offer;
    }

    @Test
    public void aLoadThroughTheNativeLoaderEndsInLoadFailWithTheRequestError() throws Exception {
        AtomicInteger failed = new AtomicInteger();
        new SspNativeAdLoader(RuntimeEnvironment.getApplication(), "pos", "p1").load(new INativeAdLoadListener() {
            @Override
            public void loadFail(String msg, int code) {
                failed.set(code);
            }

            @Override
            public void loadSuccess(ISspNativeAd ad) {
            }
        });
        for (int i = 0; i < 100 && failed.get() == 0; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(-1, failed.get());
    }

    @Test
    public void aBoundViewsClickGoesToTheClickHelperAndIsToldOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SspNativeAd ad = new SspNativeAd(webOffer(), false);
        AtomicInteger clicks = new AtomicInteger();
        ad.setAdEventListener(new INativeAdEventListener() {
            @Override
            public void onClick() {
                clicks.incrementAndGet();
            }

            @Override
            public void onImpression() {
            }
        });
        FrameLayout container = new FrameLayout(app);
        View image = new View(app);
        container.addView(image);
        ad.bind(container, Collections.singletonList(image));

        image.performClick();
        image.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewUtilActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, clicks.get());
        ad.destroy();
    }

    @Test
    public void aWifiOnlyVideoDoesNotStartOffWifiWhenTheWindowGainsFocus() throws Exception {
        // the phone here is not on Wi-Fi
        MediaView view = new SspNativeAd(webOffer(), false).getMediaView(RuntimeEnvironment.getApplication());
        VideoView video = view.findViewById(R.id.video_view);
        view.startVideo(DisplayType.WIFI_AUTO_DISPLAY);
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());

        view.onWindowFocusChanged(true);

        assertFalse(video.isPlaying());
    }

    @Test
    public void aPlayingVideoRemovedFromTheWindowStopsRepostingItsProgress() throws Exception {
        FrameLayout parent = Robolectric.buildActivity(Activity.class).setup().get()
                .findViewById(android.R.id.content);
        MediaView view = new SspNativeAd(webOffer(), false).getMediaView(parent.getContext());
        parent.addView(view);
        view.startVideo(DisplayType.AUTO_DISPLAY);

        parent.removeView(view);

        assertFalse(view.mHandler.hasMessages(MediaView.MSG_UPDATE_PLAY_TIME));
        assertFalse(view.mHandler.hasMessages(MediaView.MSG_CHECK_VIDEO_STATUS));
    }

    @Test
    public void aRemoteVideosPreviewFrameIsReadOffTheMainThread() throws Exception {
        SspAdOffer offer = webOffer();
        Field url = SspAdOffer.class.getDeclaredField("adMainImageUrl");
        url.setAccessible(true);
        url.set(offer, "http://127.0.0.1/ad.mp4");
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(offer.getAdMainImageUrl(), new HashMap<>()), 1, frame);
        MediaView view = new SspNativeAd(offer, false).getMediaView(RuntimeEnvironment.getApplication());
        ImageView preview = view.findViewById(R.id.image_view);
        Drawable before = preview.getDrawable();

        view.startVideo(DisplayType.AUTO_DISPLAY);
        // startVideo returns on the main thread before the stream is read
        assertSame(before, preview.getDrawable());

        for (int i = 0; i < 100 && preview.getDrawable() == before; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(before, preview.getDrawable());
        assertEquals(4, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }
}
