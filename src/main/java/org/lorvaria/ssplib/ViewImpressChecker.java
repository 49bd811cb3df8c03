/*
 * Decides whether an ad view counts as seen by running a fixed chain of checks through the shared
 * INSTANCE. The chain checks that the screen is interactive, the view is shown, the view meets a
 * per-type minimum size, enough of its area is on screen, and, for video ad types, enough playback
 * has passed. isViewImpressed is the entry point and returns false at the first failed check,
 * logging the reason only when SspSdkKt.DEBUG is on. For SPLASH ads the size limits come from
 * screen metrics in UIUtils, which are initialized before each read.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.lorvaria.ssplib.util.UIUtils;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

public final class ViewImpressChecker {
    public static final String TAG = StringDecoder.decode("");
    public static final ViewImpressChecker INSTANCE = new ViewImpressChecker();

    /**
     * For SPLASH the minimum height is half the screen height, so a 1920-pixel-tall screen gives
     * 960; every other ad type needs a fixed 20 pixels.
     */
    private final int getImpressHeightThreshold(Context context, SspAdConstants.AD_TYPE adType) {
        if (adType == SspAdConstants.AD_TYPE.SPLASH) {
            // Metrics are initialized before the getter so the height comes from this context's
            // display.
            UIUtils.INSTANCE.initDisplayMetrics(context);
            return UIUtils.INSTANCE.getMHeight$ssplib_1_6_6_glide4xRelease() / 2;
        } else {
            return 20;
        }
    }

    /**
     * For SPLASH the minimum width is 70% of the screen width, truncated to int, so 1080 gives
     * 756; other types need 20 pixels.
     */
    private final int getImpressWidthThreshold(Context context, SspAdConstants.AD_TYPE adType) {
        if (adType == SspAdConstants.AD_TYPE.SPLASH) {
            UIUtils.INSTANCE.initDisplayMetrics(context);
            return (int) (UIUtils.INSTANCE.getMWidth$ssplib_1_6_6_glide4xRelease() * 0.7);
        } else {
            return 20;
        }
    }

    /**
     * threshold is the percentage of the view's own area that must be on screen. A view that is
     * not VISIBLE or has no parent fails at once, and a zero threshold passes any attached visible
     * view without measuring.
     */
    private final boolean matchImpressArea(View view, int threshold) {
        if (view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }

        if (threshold == 0) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return true;
        }

        int visibleArea = 0;
        Rect globalVisibleRect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, and such a
        // view is rejected.
        if (view.getGlobalVisibleRect(globalVisibleRect)) {
            int visibleWidth = globalVisibleRect.width();
            int visibleHeight = globalVisibleRect.height();
            visibleArea = visibleWidth * visibleHeight;
        } else {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }

        int width = view.getWidth();
        int height = view.getHeight();
        int totalArea = width * height;
        // Both sides are scaled to avoid division. A 200x100 view (20000) with 12000 visible
        // pixels and threshold 50 gives 1200000 >= 1000000, so it passes. The totalArea > 0 guard
        // rejects views not yet laid out.
        if (totalArea > 0 && visibleArea * 100 >= totalArea * threshold) {
            return true;
        }

        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode("")
                    + threshold);

            Log.d(TAG, StringDecoder.decode("") +
                    visibleArea / totalArea);
        }
        return false;
    }

    /**
     * isShown is true only when this view and every ancestor are VISIBLE and the view is attached
     * to a window.
     */
    private final boolean matchShownStatus(View view) {
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, TextBuilder.newBuilder(StringDecoder.decode(""))
                    .append(view.isShown())
                    .toString());
        }
        return view.isShown();
    }

    /**
     * Only the three video types are gated, and every other type passes. The minimum duration is
     * in seconds and is converted to milliseconds before the compare, so a minimum of 5 needs
     * progress of at least 5000.
     */
    private final boolean matchVideoDisplayProgress(SspAdOffer offer, int progress) {
        if (offer.getAdType$ssplib_1_6_6_glide4xRelease() == SspAdConstants.AD_TYPE.NATIVE_VIDEO ||
                offer.getAdType$ssplib_1_6_6_glide4xRelease() == SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO ||
                offer.getAdType$ssplib_1_6_6_glide4xRelease() == SspAdConstants.AD_TYPE.REWARD_VIDEO) {

            if (SspSdkKt.DEBUG) {
                Log.d(TAG, TextBuilder.newBuilder(StringDecoder.decode(""))
                        .append(offer.getVideoMinDuration$ssplib_1_6_6_glide4xRelease())
                        .toString());

                Log.d(TAG, StringDecoder.decode("") + progress);
            }
            long requiredMillis = TimeUnit.SECONDS.toMillis(1L) * offer.getVideoMinDuration$ssplib_1_6_6_glide4xRelease();
            return progress >= requiredMillis;
        }

        if (SspSdkKt.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        return true;
    }

    /**
     * Both width and height must reach their thresholds, and each threshold is computed fresh on
     * every call.
     */
    private final boolean matchViewImpressSize(Context context, View view, SspAdConstants.AD_TYPE adType) {
        return view.getWidth() >= getImpressWidthThreshold(context, adType) &&
                view.getHeight() >= getImpressHeightThreshold(context, adType);
    }

    /**
     * Uses isInteractive on API 20 and later and isScreenOn before that. A null service or any
     * exception reports the screen as off, so no impression is counted.
     */
    public final boolean isScreenOn$ssplib_1_6_6_glide4xRelease(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode("")); // context can't be null

        try {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            PowerManager powerManager = (PowerManager) systemService;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                return powerManager.isInteractive();
            } else {
                return powerManager.isScreenOn();
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * displayProgress matters only for video ad types. The offer's view ratio is passed to
     * matchImpressArea as the percentage threshold.
     */
    public final boolean isViewImpressed(Context context,
                                         View view,
                                         SspAdOffer offer,
                                         int displayProgress) {
        Intrinsics.checkNotNull(context, StringDecoder.decode("")); // context can't be null
        Intrinsics.checkNotNull(view, StringDecoder.decode("")); // view can't be null
        Intrinsics.checkNotNull(offer, StringDecoder.decode("")); // offer can't be null

        if (!isScreenOn$ssplib_1_6_6_glide4xRelease(context)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        if (!matchShownStatus(view)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        if (!matchViewImpressSize(context, view, offer.getAdType$ssplib_1_6_6_glide4xRelease())) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        if (!matchImpressArea(view, offer.getViewRatio$ssplib_1_6_6_glide4xRelease())) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        if (!matchVideoDisplayProgress(offer, displayProgress)) {
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return false;
        }
        return true;
    }
}
