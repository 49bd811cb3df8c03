package norvenix

import app.lib.base.module.ads.AdLoader2
import app.lib.base.module.ads.nativead.NativeAd

/**
 * Listener that ignores all callbacks.
 */
class EmptyItemListener : AdLoader2.Listener {
    /**
     * Both callbacks do nothing, so ad updates and events are dropped.
     */
    override fun onAdUpdated(position: Int, item: NativeAd) = Unit
    override fun onAdEvent(position: Int, item: NativeAd, isRecycle: Boolean) = Unit
}
