package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SspInterstitialActivityTest {

    @Test
    public void aShownImageInterstitialOpensTheLandingPageOnClickAndTellsItsClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SspAdOffer offer = SspNativeAdTest.webOffer();
        offer.setAdType$ssplib_1_6_6_glide4xRelease(SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE);
        SspInterstitialAd ad = new SspInterstitialAd(offer, app);
        List<String> events = new ArrayList<>();
        ad.setAdEventListener(new IInterstitialAdEventListener() {
            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onImpression() {
                events.add("impression");
            }
        });
        // the offer's click type is a text, handed on as it is
        assertEquals(SspAdConstants.CLICK_TYPE_WEB, ad.getClickType());

        ad.show();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SspInterstitialActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(SspInterstitialActivity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.interstitial_main_image).performClick();
        assertEquals(WebViewUtilActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.interstitial_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("impression", "click", "close"), events);
    }

    @Test
    public void aVideoThatFailsToLoadStopsTheStatusCheck() throws Exception {
        InterstitialFullVideoView view = new InterstitialFullVideoView(RuntimeEnvironment.getApplication(), SspNativeAdTest.webOffer());
        view.startVideo();

        VideoView video = view.findViewById(R.id.video_view);
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);

        assertFalse(view.mHandler.hasMessages(InterstitialFullVideoView.MSG_CHECK_VIDEO_STATUS));
    }

    @Test
    public void aPlayingVideoRemovedFromTheWindowStopsRepostingItsProgress() throws Exception {
        FrameLayout parent = Robolectric.buildActivity(Activity.class).setup().get()
                .findViewById(android.R.id.content);
        InterstitialFullVideoView view = new InterstitialFullVideoView(parent.getContext(), SspNativeAdTest.webOffer());
        parent.addView(view);
        view.startVideo();

        parent.removeView(view);

        assertFalse(view.mHandler.hasMessages(InterstitialFullVideoView.UPDATE_PLAY_TIME));
        assertFalse(view.mHandler.hasMessages(InterstitialFullVideoView.MSG_CHECK_VIDEO_STATUS));
    }

    @Test
    public void aVideoThatFailsBeforeItsEndIsNotToldAsWatchedToTheEnd() throws Exception {
        InterstitialFullVideoView view = new InterstitialFullVideoView(RuntimeEnvironment.getApplication(), SspNativeAdTest.webOffer());
        List<String> told = new ArrayList<>();
        view.videoListener = (OnVideoListener) Proxy.newProxyInstance(OnVideoListener.class.getClassLoader(),
                new Class<?>[]{OnVideoListener.class}, (proxy, method, args) -> told.add(method.getName()) ? null : null);
        view.startVideo();

        VideoView video = view.findViewById(R.id.video_view);
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);

        assertTrue(told.contains("onVideoStart"));
        assertFalse(told.contains("onVideoComplete"));
    }

    @Test
    public void anAdWithoutAnOfferAnswersItsExpireTimeInsteadOfCrashing() {
        assertEquals(0L, new SspInterstitialAd(null, RuntimeEnvironment.getApplication()).getExpireTimeMills());
    }
}
