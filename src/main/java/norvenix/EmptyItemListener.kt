/*
 * Implements NativeAdLoader.AdListener with no-op handlers, so ad updates and loads, recycled or
 * not, trigger nothing.
 */
package norvenix

import app.common.core.sdk.ads.NativeAdLoader
import app.common.core.sdk.ads.model.NativeAd

/**
 * Listener that ignores all callbacks.
 */
class EmptyItemListener : NativeAdLoader.AdListener {
    override fun onAdUpdated(position: Int, item: NativeAd) = Unit
    override fun onAdLoaded(position: Int, item: NativeAd, isRecycle: Boolean) = Unit
}
