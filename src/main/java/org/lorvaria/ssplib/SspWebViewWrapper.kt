package org.lorvaria.ssplib

import android.webkit.WebView

/**
 * A web view that preloads an offer's landing page, kept by the offer until it is destroyed.
 */
class SspWebViewWrapper(val webView: WebView) {

	internal var mAdOffer: SspAdOffer? = null

	fun destroy() {
		mAdOffer = null
		webView.stopLoading()
		webView.destroy()
	}
}
