package org.lorvaria.ssplib

/**
 * Decides how a click on an offer is carried out: a deep link into an installed app, the app
 * market page, a direct apk download, or the landing page in a web view.
 */
object SspAdClickHelper {

	/** Sets the offer's click type from its links, the app-opening ones first. */
	fun determineClickType(adOffer: SspAdOffer) {
		adOffer.clickType = when {
			adOffer.adDeepLink.isNotBlank() -> SspAdConstants.CLICK_TYPE_DEEP_LINK
			adOffer.appMarketDeepLink.isNotBlank() -> SspAdConstants.CLICK_TYPE_MARKET
			adOffer.adDownloadUrl.isNotBlank() -> SspAdConstants.CLICK_TYPE_DOWNLOAD
			else -> SspAdConstants.CLICK_TYPE_WEB
		}
	}

	/** True when a click leads to an app: its market page or its apk download. */
	fun isAppClickType(adOffer: SspAdOffer): Boolean =
		adOffer.clickType == SspAdConstants.CLICK_TYPE_MARKET ||
				adOffer.clickType == SspAdConstants.CLICK_TYPE_DOWNLOAD

	/** True when a click opens the landing page. */
	fun isWebClickType(adOffer: SspAdOffer): Boolean =
		adOffer.clickType == SspAdConstants.CLICK_TYPE_WEB
}
