package org.lorvaria.ssplib

/**
 * Constants of the in-house ad SDK.
 */
object SspAdConstants {

	/** Kinds of ad the SDK serves; [typeName] is the name reported with each event. */
	enum class AD_TYPE(val typeName: String) {
		SPLASH("splash"),
		NATIVE_IMAGE("native_image"),
		NATIVE_VIDEO("native_video"),
		INTERSTITIAL_IMAGE("interstitial_image"),
		INTERSTITIAL_VIDEO("interstitial_video"),
		REWARD_VIDEO("reward_video")
	}

	/** Click types an offer gets from what its answer carries. */
	const val CLICK_TYPE_DEEP_LINK = "deeplink"
	const val CLICK_TYPE_MARKET = "market"
	const val CLICK_TYPE_DOWNLOAD = "download"
	const val CLICK_TYPE_WEB = "web"
}
