/*
 * Decides on each call whether to send an activity to the VIP equity page, based on its type, on
 * AttributionInfo's attribution and, for two edit screens, on a tagged fragment.
 */
package ads.splash;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import norvenix.CutoutEditActivity;
import norvenix.PhotoEditActivity3;
import norvenix.SplashActivity;

import com.bramerel.edit.free.vip.VipBuyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipRouter {
    // Opens the VIP equity page for unnatural attribution unless the activity already shows it.
    public static final void checkAndShowVip(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Splash and purchase screens return at once, before any attribution is read.
        if (activity instanceof SplashActivity) {
            return;
        }
        if (activity instanceof VipBuyActivity) {
            return;
        }

        // Any attribution other than UNNATURAL leaves the activity alone.
        if (AttributionInfo.instance.getAttribution(activity) == AttributionInfo.Attribution.UNNATURAL) {
            // Only these two edit activities look for a fragment tagged "VipEquityFragment"; any
            // other activity reaching this branch opens the page on every call, and
            // ActivityLifecycleHook calls this on each resume.
            if (activity instanceof PhotoEditActivity3) {
                Fragment findFragmentByTag = ((PhotoEditActivity3) activity).getSupportFragmentManager().findFragmentByTag("VipEquityFragment");
                if (findFragmentByTag == null) {
                    SplashActivity.Companion.openVipEquity(activity);
                }
            } else if (activity instanceof CutoutEditActivity) {
                Fragment findFragmentByTag = ((CutoutEditActivity) activity).getSupportFragmentManager().findFragmentByTag("VipEquityFragment");
                if (findFragmentByTag == null) {
                    SplashActivity.Companion.openVipEquity(activity);
                }
            } else {
                SplashActivity.Companion.openVipEquity(activity);
            }
        }
    }

    /**
     * Rejects a null activity and has no other effect.
     */
    public static final void validateActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
