/*
 * Callable that shows a newcomer rewarded ad for the given activity and, in the ad manager's
 * callback, opens a deep link and then sets the share flag.
 */
package ads.splash

import androidx.fragment.app.FragmentActivity

import app.common.base.lib.link.DeepLinkHandler

import app.ads.recycler.ShareLink
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager

class NewcomerGuideLauncher(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        NewcomerGuideAdsManager.INSTANCE.showExperienceNewcomerBenefitsRewardedAd(activity) {
            DeepLinkHandler.handle("xapplink://com.normetra.cameraorpcts/function_play?function=grow_old", activity, "newcomer")
            ShareLink.setFlag(true)
        }
    }
}
