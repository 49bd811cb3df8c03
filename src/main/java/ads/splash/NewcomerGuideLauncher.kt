package ads.splash

import androidx.fragment.app.FragmentActivity

import norvenix.GrowOldActivity

import app.common.core.lib.LoadingState
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager

class NewcomerGuideLauncher(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        // The guide screen opens and the loading state is set only inside the callback, after the
        // rewarded ad finishes.
        NewcomerGuideAdsManager.showRewardedAd(activity) {
            GrowOldActivity.openGrowOld(activity)
            LoadingState.setLoading(true)
        }
    }
}
