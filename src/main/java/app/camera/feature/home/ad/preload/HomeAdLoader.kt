package app.camera.feature.home.ad.preload

import android.content.Context
import ads.interstitial.ExitAppAdHelper

/**
 * Ad preloads of the home screen. The home screen's own interstitial is the exit-retain one
 * (slot 110) that MainActivity shows on leaving; [ExitAppAdHelper.getExitAd] finds it only after
 * this preload has run.
 */
object HomeAdLoader {
    private const val EXIT_RETAIN_POSITION = 110

    @JvmStatic
    fun loadAd(context: Context) {
        ExitAppAdHelper.INSTANCE.preload(context, EXIT_RETAIN_POSITION)
    }
}
