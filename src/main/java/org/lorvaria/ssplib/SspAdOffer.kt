package org.lorvaria.ssplib

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AnyThread

import java.util.UUID

import org.bun.mittmdid.help.MiitHelper
import org.lorvaria.ssplib.net.ParamHelper
import org.lorvaria.ssplib.util.Util
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.adid.helper.SimOperatorCountry
import app.context.core.AppContextHolder

import app.common.util.StringDecoder

class SspAdOffer {

	internal lateinit var adApplicationId: String

	lateinit var adTitle: String
		private set

	lateinit var adDescription: String
		private set

	lateinit var adCallToAction: String
		private set

	lateinit var adIconUrl: String
		private set

	var adMainImageUrl: String = ""
		private set

	lateinit var videoCoverImageUrl: String
		private set

	var videoHeight: Int = 0

	var videoWidth: Int = 0

	internal var video_endcover: String = ""

	internal var appName: String = ""

	internal var appVer: String = ""

	internal var appSize: String = ""

	internal var privacyURL: String = ""

	internal var permissionListURL: String = ""

	internal var advertiserName: String = ""

	internal var appIconUrl: String = ""

	@JvmField
	internal var openActionText: String = ""

	private var contentType: Int? = -1

	internal var urlVTPlayStart: MutableList<String> = ArrayList()

	internal var urlVTPlayOneQuarter: MutableList<String> = ArrayList()

	internal var urlVTPlayHalf: MutableList<String> = ArrayList()

	internal var urlVTPlayThreeQuarter: MutableList<String> = ArrayList()

	internal var urlVTPlayComplete: MutableList<String> = ArrayList()

	internal var urlVTPause: MutableList<String> = ArrayList()

	var biddingPrice: Int? = null

	var videoDuration: Int = 0
		private set
	internal var viewRatio: Int = 0

	internal var videoMinDuration: Int = 0

	internal var clickType: String = StringDecoder.decode("")

	internal lateinit var adType: SspAdConstants.AD_TYPE
	lateinit var adPlacementId: String
		private set

	internal lateinit var adDownloadUrl: String

	internal lateinit var adClickUrl: String
	internal lateinit var adDeepLink: String
	internal lateinit var appMarketDeepLink: String
	internal lateinit var rawData: String
	internal lateinit var uuid: String

	var mFromSourceText = ""

	internal val reporter = SspReporter.Factory(this)

	internal var mImpressioned = false

	private var mClicked = false

	internal var isDownloading = false
		private set

	private var mAdCallToActionView: View? = null

	internal val hash: String
		get() = (StringDecoder.decode("") + adTitle + StringDecoder.decode("") +
				adDescription + StringDecoder.decode("") + adCallToAction +
				StringDecoder.decode("") + adApplicationId +
				StringDecoder.decode("")).hashCode().toString()

	internal lateinit var adTrackUrlsImpression: List<String>
	private lateinit var adTrackUrlsClick: List<String>
	private val adTrackUrlsDownloadStart: MutableList<String> = ArrayList()
	private val adTrackUrlsDownloadFinished: MutableList<String> = ArrayList()
	private val adTrackUrlsInstallStart: MutableList<String> = ArrayList()
	private val adTrackUrlsInstallFinished: MutableList<String> = ArrayList()
	private val adTrackUrlsFirstLaunch: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoDeepLink: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoDeepLinkSucceeded: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoDeepLinkFailed: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoMarketDeepLink: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoMarketDeepLinkSucceeded: MutableList<String> = ArrayList()
	private val adTrackUrlsGotoMarketDeepLinkFailed: MutableList<String> = ArrayList()
	private val adTrackUrlsInstallFinishedFromMarket: MutableList<String> = ArrayList()

	var mPositionId = ""
	internal var expireTimeSec = 7200L

	private var mDownloadClickOpenApp = false

	@Volatile
	private var mReporterCloseTrack = false

	private var mReporterClickAction = false
	private var mReporterDownloaded = false

	var mHasUrlMacro = false

	var urlMacroMap = HashMap<String, String>()
		private set

	internal val isClicked: Boolean
		get() = mClicked

	private var mClickDownloadNotify = false
	private var mDeepLinkOpened = false
	private var mIsOpeningDeepLink = false
	private var mMarketDeepLinkOpened = false
	private var mIsOpeningMarketDeepLink = false

	var mAcceptId = StringDecoder.decode("")

	fun setUrlMacroMap(key: String, value: String) {
		urlMacroMap[key] = value
	}

	fun setAdCallToActionView(view: View?) {
		mAdCallToActionView = view
	}

	@AnyThread
	internal fun onImpressionTracked(url: String, success: Boolean, reqId: String) {
		reporter.newImpressionTrack(success).extra1(url).extra2(reqId).report()
	}

	@AnyThread
	internal fun onClickTracked(url: String, success: Boolean, reqId: String) {
		reporter.newClickTrack(success).extra1(url).extra2(reqId).report()
	}

	fun onClickDownloadNotify() {
		if (!mClickDownloadNotify) {
			mClickDownloadNotify = true
			reporter.newClickDownloadNotify().report()
		}
	}

	@AnyThread
	internal fun onCloseTracked(success: Boolean) {
		if (!mReporterCloseTrack) {
			mReporterCloseTrack = true
			reporter.newCloseTracker(success).report()
		}
	}

	internal fun onClickOperation(clickType: String, isStaticJumpToWebLp: Boolean) {
		if (!mReporterClickAction) {
			mReporterClickAction = true
			reporter.newClickAction(clickType, isStaticJumpToWebLp).report()
		}
	}

	internal fun onClickOperation(
		clickType: String, interactType: String, desc: String, url: String,
		isStaticJumpToWebLp: Boolean) {
		if (!mReporterClickAction) {
			mReporterClickAction = true
			reporter.newClickAction(
				clickType,
				interactType,
				desc,
				url,
				isStaticJumpToWebLp
			).report()
		}
	}

	@AnyThread
	internal fun onVideoStart(posId: String) {
		reporter.newVideoDisplay(posId).report()
	}

	internal fun onVideoProgressTracked(percentItem: String, success: Boolean, reqId: String) {
		reporter.newVideoPlayTrack(success).extra1(percentItem).extra2(reqId).report()
	}

	fun onDownloadFinished(isApkValid: Boolean, apkSize: Long) {
		if (!mReporterDownloaded) {
			reporter.newDownloaded(isApkValid, apkSize).report()
			mReporterDownloaded = true
		}
		if (isApkValid && !mDownloadFinished) {
			mDownloadFinished = true
			val urlList = replaceUrlMacro(adTrackUrlsDownloadFinished)
			SspAdTrack.INSTANCE.doTrack(urlList)
		}
		isDownloading = false
	}

	private var mInstallStarted = false

	fun onInstallStart() {
		if (!mInstallStarted) {
			mInstallStarted = true
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsInstallStart)
		}
	}

	private var mInstallFinished = false

	fun onInstallFinished(useTime: Long, fromAppMarket: Boolean = false) {
		if (!mInstallFinished) {
			mInstallFinished = true
			if (fromAppMarket) {
				SspAdTrack.INSTANCE.doTrack(adTrackUrlsInstallFinishedFromMarket)
			} else {
				SspAdTrack.INSTANCE.doTrack(adTrackUrlsInstallFinished)
			}
			reporter.newInstalled(useTime).report()
		}
	}

	fun onInstallStatusCheck(checkCnt: Boolean, installedPkg: String) {
		reporter.onInstallStatusCheck(mInstallFinished, checkCnt, installedPkg).report()
	}

	private var mDownloadStarted = false

	fun onDownloadStart() {
		if (!mDownloadStarted) {
			reporter.newDownloadStart().report()
			mDownloadStarted = true
			val urlList = replaceUrlMacro(adTrackUrlsDownloadStart)
			SspAdTrack.INSTANCE.doTrack(urlList)
		}
		isDownloading = true
	}

	private var mDownloadFinished = false

	fun onGotoDeepLink() {
		if (!mDeepLinkOpened) {
			mDeepLinkOpened = true
			mIsOpeningDeepLink = true
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoDeepLink)
		}
	}

	fun onGotoDeepLinkSucceeded(formDeepLink: Boolean) {
		if (mIsOpeningDeepLink) {
			mIsOpeningDeepLink = false
			if (formDeepLink) {
				reporter.newWebDeepLinkResult(true).report()
			}
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoDeepLinkSucceeded)
		}
	}

	fun onGotoDeepLinkFailed(formDeepLink: Boolean) {
		if (mIsOpeningDeepLink) {
			mIsOpeningDeepLink = false
			if (formDeepLink) {
				reporter.newWebDeepLinkResult(false).report()
			}
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoDeepLinkFailed)
		}
	}

	fun onGotoMarketDeepLink() {
		if (!mMarketDeepLinkOpened) {
			mMarketDeepLinkOpened = true
			mIsOpeningMarketDeepLink = true
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoMarketDeepLink)
		}
	}

	fun onGotoMarketDeepLinkSucceeded() {
		if (mIsOpeningMarketDeepLink) {
			mIsOpeningMarketDeepLink = false
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoMarketDeepLinkSucceeded)
		}
	}

	fun onGotoMarketDeepLinkFailed() {
		if (mIsOpeningMarketDeepLink) {
			mIsOpeningMarketDeepLink = false
			SspAdTrack.INSTANCE.doTrack(adTrackUrlsGotoMarketDeepLinkFailed)
		}
	}

	fun onDownloadClickOpenApp(isOpenSuccess: Boolean) {
		if (!mDownloadClickOpenApp) {
			mDownloadClickOpenApp = true
			reporter.newDownloadClickOpenApp(isOpenSuccess).report()
		}
	}

	fun setClicked(): Boolean {
		if (!mClicked) {
			mClicked = true
			SspAdTrack.INSTANCE.doTrackClick(this, adTrackUrlsClick)
			return true
		}
		return false
	}

	fun setImpressioned(group: ViewGroup?, useScreenSize: Boolean): Boolean {
		if (!mImpressioned) {
			mImpressioned = true
			if (DEBUG) {
				Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + group?.width)
				Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + group?.height)
			}
			val width: Int
			val height: Int
			if (useScreenSize) {
				if (Util.widthPixels == 0 || Util.heightPixels == 0) {
					Util.getDisplayMetrics(group!!.context)
				}
				width = Util.widthPixels
				height = Util.heightPixels
			} else {
				width = group!!.width
				height = group.height
			}
			setUrlMacroMap(MACRO_WIDTH, width.toString())
			setUrlMacroMap(MACRO_HEIGHT, height.toString())
			setUrlMacroMap(MACRO_NT, Util.getNetType())
			setUrlMacroMap(MACRO_CA, getCarrierForInMobi().toString())
			setUrlMacroMap(MACRO_IP, Util.getIp())
			setUrlMacroMap(MACRO_OS, StringDecoder.decode(""))
			val imeiMd5 = Util.getIMEIForMD5(AppContextHolder.getContext())
			if (!TextUtils.isEmpty(imeiMd5)) {
				setUrlMacroMap(MACRO_IMEI, imeiMd5)
			}
			val androidId = Util.getAndroidId(AppContextHolder.getContext())
			if (!TextUtils.isEmpty(androidId)) {
				setUrlMacroMap(MACRO_ANDROID_ID, androidId)
			}
			val macMd5 = Util.getMacFromHardwareForMD5()
			if (!TextUtils.isEmpty(Util.getMacFromHardwareForMD5())) {
				setUrlMacroMap(MACRO_MAC, macMd5)
			}
			if (!TextUtils.isEmpty(uuid)) {
				setUrlMacroMap(MACRO_REQUESTID, uuid)
			}
			// on-screen area of the ad container as x1,y1,x2,y2
			if (group != null) {
				val location = IntArray(2)
				group.getLocationOnScreen(location)
				val x = location[0]
				val y = location[1]
				val area = x.toString() + StringDecoder.decode("") + y +
						StringDecoder.decode("") + (width + x) +
						StringDecoder.decode("") + (height + y)
				if (DEBUG) {
					Log.d(StringDecoder.decode(""),
						StringDecoder.decode("") + area)
				}
				setUrlMacroMap(MACRO_IMP_AREA_X1Y1X2Y2, area)
			}
			// on-screen area of the call-to-action view as x1,y1,x2,y2
			if (mAdCallToActionView != null) {
				val location = IntArray(2)
				val buttonWidth = mAdCallToActionView!!.width
				val buttonHeight = mAdCallToActionView!!.height
				mAdCallToActionView!!.getLocationOnScreen(location)
				val x = location[0]
				val y = location[1]
				val area = x.toString() + StringDecoder.decode("") + y +
						StringDecoder.decode("") + (buttonWidth + x) +
						StringDecoder.decode("") + (buttonHeight + y)
				if (DEBUG) {
					Log.d(StringDecoder.decode(""),
						StringDecoder.decode("") + area)
				}
				setUrlMacroMap(MACRO_BUTTON_AREA_X1Y1X2Y2, area)
			}
			setUrlMacroMap(MACRO_START_TS_MS, System.currentTimeMillis().toString())
			setUrlMacroMap(MACRO_START_TS, (System.currentTimeMillis() / 1000).toString())
			SspAdTrack.INSTANCE.doTrackImpression(this, adTrackUrlsImpression)
			return true
		}
		return false
	}

	fun setMacroTouchDownEvent(x: String, y: String, rawX: String, rawY: String) {
		setUrlMacroMap(MACRO_DOWN_X, x)
		setUrlMacroMap(MACRO_DOWN_Y, y)
		setUrlMacroMap(MACRO_RAW_DOWN_X, rawX)
		setUrlMacroMap(MACRO_RAW_DOWN_Y, rawY)
		setUrlMacroMap(MACRO_START_TS_MS, System.currentTimeMillis().toString())
		setUrlMacroMap(MACRO_START_TS, (System.currentTimeMillis() / 1000).toString())
	}

	fun setMacroTouchUpEvent(x: String, y: String, rawX: String, rawY: String) {
		setUrlMacroMap(MACRO_UP_X, x)
		setUrlMacroMap(MACRO_UP_Y, y)
		setUrlMacroMap(MACRO_RAW_UP_X, rawX)
		setUrlMacroMap(MACRO_RAW_UP_Y, rawY)
		setUrlMacroMap(MACRO_END_TS_MS, System.currentTimeMillis().toString())
		setUrlMacroMap(MACRO_END_TS, (System.currentTimeMillis() / 1000).toString())
	}

	fun setMacroVideo(timeMs: String, ip: String, duration: String) {
		setUrlMacroMap(MACRO_START_TS_MS, timeMs)
		setUrlMacroMap(MACRO_IP, ip)
		setUrlMacroMap(MACRO_VIDEO_DURATION, duration)
	}

	fun replaceUrlMacro(url: String): String {
		if (TextUtils.isEmpty(url)) {
			return url
		}
		var url: String = url
		var hasUrlMacro = false
		for ((key, value) in urlMacroMap) {
			if (url.contains(key)) {
				url = url.replace(key, value)
				hasUrlMacro = true
			}
		}
		if (url.contains(MACRO_START_TS_MS)) {
			url = url.replace(
				MACRO_START_TS_MS,
				System.currentTimeMillis().toString()
			)
			hasUrlMacro = true
		}
		if (hasUrlMacro) {
			mHasUrlMacro = true
		}
		if (DEBUG) {
			Log.v(StringDecoder.decode(""),
				StringDecoder.decode("") + url)
		}
		return url
	}

	fun replaceUrlMacro(list: List<String>): ArrayList<String> {
		val returnList = ArrayList<String>()
		returnList.addAll(list)
		val size = returnList.size
		for (i in 0 until size) {
			val url: String =
				returnList[i]
			var hasUrlMacro = false
			var returnURL = url
			for ((key, value) in urlMacroMap) {
				if (returnURL.contains(key)) {
					returnURL = returnURL.replace(key, value)
					hasUrlMacro = true
				}
			}
			if (returnURL.contains(MACRO_START_TS_MS)) {
				returnURL = returnURL.replace(
					MACRO_START_TS_MS,
					System.currentTimeMillis().toString()
				)
				hasUrlMacro = true
			}
			if (hasUrlMacro) {
				mHasUrlMacro = hasUrlMacro
				returnList[i] = returnURL
			}
		}
		for (tempUrl: String in returnList) {
			if (DEBUG) {
				Log.v(StringDecoder.decode(""),
					StringDecoder.decode("") + tempUrl)
			}
		}
		return returnList
	}

	internal var webViewPreloadWrapper: SspWebViewWrapper? = null
		set(wrapper) {
			field = wrapper
			if (wrapper != null) {
				wrapper.mAdOffer = this
			}
		}

	fun destroy() {
		webViewPreloadWrapper?.destroy()
		webViewPreloadWrapper = null
		urlMacroMap.clear()
	}

	fun buildClickTrackingUrl(baseUrl: String): String {
		var baseUrl: String = baseUrl
		val isDownload = adDownloadUrl.isNotBlank()
		if (isDownload) {
			val imei = ParamHelper.getImei(AppContextHolder.getContext())
			val imeiOrOaid: String
			if (imei.isNotEmpty()) {
				imeiOrOaid = StringDecoder.decode("") + imei
			} else {
				val oaid = MiitHelper.getOAID()
				if (oaid.isNotBlank() && oaid != StringDecoder.decode(""))
					imeiOrOaid = StringDecoder.decode("") + oaid
				else
					imeiOrOaid = ""
			}

			baseUrl += imeiOrOaid
		}
		return baseUrl
	}

	companion object {
		@JvmField
		val MACRO_IP = StringDecoder.decode("")
		@JvmField
		val MACRO_OS = StringDecoder.decode("")
		@JvmField
		val MACRO_IMEI = StringDecoder.decode("")
		@JvmField
		val MACRO_ANDROID_ID = StringDecoder.decode("")
		@JvmField
		val MACRO_OAID = StringDecoder.decode("")
		@JvmField
		val MACRO_CA = StringDecoder.decode("")
		@JvmField
		val MACRO_NT = StringDecoder.decode("")
		@JvmField
		val MACRO_REQUESTID = StringDecoder.decode("")
		@JvmField
		val MACRO_MAC = StringDecoder.decode("")

		@JvmField
		val MACRO_START_TS = StringDecoder.decode("")
		@JvmField
		val MACRO_END_TS = StringDecoder.decode("")
		@JvmField
		val MACRO_START_TS_MS = StringDecoder.decode("")
		@JvmField
		val MACRO_END_TS_MS = StringDecoder.decode("")
		@JvmField
		val MACRO_IMP_AREA_X1Y1X2Y2 = StringDecoder.decode("")
		@JvmField
		val MACRO_BUTTON_AREA_X1Y1X2Y2 = StringDecoder.decode("")

		@JvmField
		val MACRO_CLICK_POS_XY = StringDecoder.decode("")
		@JvmField
		val MACRO_CLICK_ID = StringDecoder.decode("")
		@JvmField
		val MACRO_CLICKAREA = StringDecoder.decode("")

		@JvmField
		val MACRO_DOWN_X = StringDecoder.decode("")
		@JvmField
		val MACRO_DOWN_Y = StringDecoder.decode("")
		@JvmField
		val MACRO_UP_X = StringDecoder.decode("")
		@JvmField
		val MACRO_UP_Y = StringDecoder.decode("")

		@JvmField
		val MACRO_RAW_DOWN_X = StringDecoder.decode("")
		@JvmField
		val MACRO_RAW_DOWN_Y = StringDecoder.decode("")
		@JvmField
		val MACRO_RAW_UP_X = StringDecoder.decode("")
		@JvmField
		val MACRO_RAW_UP_Y = StringDecoder.decode("")

		@JvmField
		val MACRO_WIDTH = StringDecoder.decode("")
		@JvmField
		val MACRO_HEIGHT = StringDecoder.decode("")

		@JvmField
		val MACRO_VIDEO_DURATION = StringDecoder.decode("")
		@JvmField
		val MACRO_VIDEO_START_TIME = StringDecoder.decode("")
		@JvmField
		val MACRO_VIDEO_PROGRESS = StringDecoder.decode("")
		@JvmField
		val MACRO_VIDEO_TIME = StringDecoder.decode("")

		@JvmField
		val MACRO_INSTALL_AD_EVENT = StringDecoder.decode("")

		private fun trimNull(str: String): String {
			return if (StringDecoder.decode("") == str) "" else str
		}

		@Throws(JSONException::class)
		fun fromJsonObject(
			posId: String, jsonObject: JSONObject,
			adTypePre: SspAdConstants.AD_TYPE): SspAdOffer {
			val adOffer = SspAdOffer()
			adOffer.rawData = jsonObject.toString()
			adOffer.uuid = UUID.randomUUID().toString()

			adOffer.adPlacementId = posId

			// video progress tracking entries
			val videoTrackArray = jsonObject.getJSONArray(StringDecoder.decode(""))

			if(videoTrackArray.length() > 0 ){
				for (i in 0 until videoTrackArray.length()){
					val videoTrackItem = videoTrackArray[i] as JSONObject
					val track = try{
						videoTrackItem.getJSONArray(StringDecoder.decode(""))?:JSONArray()
					} catch (ex: Exception){
						if (DEBUG) {
							Log.d(StringDecoder.decode(""),
								StringDecoder.decode(""), ex)
						}
						continue
					}

					if (videoTrackItem.getString(StringDecoder.decode("")) == StringDecoder.decode("")) {
						when (videoTrackItem.getString(StringDecoder.decode(""))) {
							StringDecoder.decode("") -> {
								for (i in 0 until track.length()) {
									adOffer.urlVTPlayStart.add(track.get(i) as String)
								}
							}
							StringDecoder.decode("") -> {
								for (i in 0 until track.length()) {
									adOffer.urlVTPlayOneQuarter.add(track.get(i) as String)
								}
							}
							StringDecoder.decode("") -> {
								for (i in 0 until track.length()) {
									adOffer.urlVTPlayHalf.add(track.get(i) as String)
								}
							}
							StringDecoder.decode("") -> {
								for (i in 0 until track.length()) {
									adOffer.urlVTPlayThreeQuarter.add(track.get(i) as String)
								}
							}
							StringDecoder.decode("") -> {
								for (i in 0 until track.length()) {
									adOffer.urlVTPlayComplete.add(track.get(i) as String)
								}
							}
						}

					} else if (videoTrackItem.getString(StringDecoder.decode("")) == StringDecoder.decode("")) {
						for (i in 0 until track.length()) {
							adOffer.urlVTPause.add(track.get(i) as String)
						}
					}
				}
			}

			adOffer.videoHeight = jsonObject.optInt(StringDecoder.decode(""))
			adOffer.videoWidth = jsonObject.optInt(StringDecoder.decode(""))
			adOffer.video_endcover = jsonObject.optString(StringDecoder.decode(""))
			adOffer.appName = jsonObject.optString(StringDecoder.decode(""))
			adOffer.appVer = jsonObject.optString(StringDecoder.decode(""))
			adOffer.appSize = jsonObject.optString(StringDecoder.decode(""))
			adOffer.privacyURL = jsonObject.optString(StringDecoder.decode(""))
			adOffer.permissionListURL = jsonObject.optString(StringDecoder.decode(""))
			adOffer.advertiserName = jsonObject.optString(StringDecoder.decode(""))
			adOffer.appIconUrl = jsonObject.optString(StringDecoder.decode(""))
			adOffer.viewRatio = jsonObject.optInt(StringDecoder.decode(""))
			adOffer.videoMinDuration = jsonObject.optInt(StringDecoder.decode(""))
			adOffer.openActionText = jsonObject.optString(StringDecoder.decode(""))
			adOffer.contentType = jsonObject.optInt(StringDecoder.decode(""))

			if (jsonObject.has(StringDecoder.decode(""))) {
				adOffer.biddingPrice = runCatching {
					jsonObject.getInt(StringDecoder.decode(""))
				}.getOrNull()
			}

			val asset = jsonObject.getJSONArray(StringDecoder.decode("")).getJSONObject(0)
			adOffer.adTitle = trimNull(asset.getString(StringDecoder.decode("")))
			adOffer.adDescription = trimNull(asset.getString(StringDecoder.decode("")))
			adOffer.adCallToAction = trimNull(asset.getString(StringDecoder.decode("")))
			adOffer.adIconUrl = trimNull(asset.getString(StringDecoder.decode("")))
			adOffer.mFromSourceText = trimNull(asset.optString(StringDecoder.decode("")))
			adOffer.videoCoverImageUrl = trimNull(asset.optString(StringDecoder.decode("")))
			adOffer.videoDuration = asset.optInt(StringDecoder.decode(""))
			val image = asset.getJSONArray(StringDecoder.decode("")).optJSONObject(0)
			if (image != null) {
				adOffer.adMainImageUrl = trimNull(image.getString(StringDecoder.decode("")))
				// media type 3 turns an image ad type into its video variant
				if (adTypePre == SspAdConstants.AD_TYPE.NATIVE_IMAGE) {
					val mediaType = image.getInt(StringDecoder.decode(""))
					adOffer.adType =
						if (mediaType == 3) SspAdConstants.AD_TYPE.NATIVE_VIDEO else SspAdConstants.AD_TYPE.NATIVE_IMAGE
				} else if (adTypePre == SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE) {
					val mediaType = image.getInt(StringDecoder.decode(""))
					adOffer.adType =
						if (mediaType == 3) SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO else SspAdConstants.AD_TYPE.INTERSTITIAL_IMAGE
				} else {
					adOffer.adType = adTypePre
				}
			}

			adOffer.mAcceptId = jsonObject.optString(StringDecoder.decode("")) ?: adOffer.mAcceptId

			adOffer.adApplicationId = trimNull(jsonObject.getString(StringDecoder.decode("")))
			if (jsonObject.optLong(StringDecoder.decode("")) != 0L) {
				adOffer.expireTimeSec = jsonObject.optLong(StringDecoder.decode(""))
			}
			adOffer.adDownloadUrl = ""
			val js = jsonObject.optJSONArray(StringDecoder.decode(""))
			if (js != null) {
				if (js.length() > 0) {
					adOffer.adDownloadUrl = js.getString(0)
				}
			}
			adOffer.adClickUrl = ""
			val clsList = jsonObject.getJSONArray(StringDecoder.decode(""))
			if (clsList.length() > 0) {
				adOffer.adClickUrl = clsList.getString(0)
			}
			adOffer.adDeepLink = trimNull(jsonObject.getString(StringDecoder.decode("")))
			adOffer.appMarketDeepLink = trimNull(jsonObject.getString(StringDecoder.decode("")))
			SspAdClickHelper.determineClickType(adOffer)

			val adTrackingUrls = jsonObject.getJSONArray(StringDecoder.decode(""))
			val adTrackUrlsImpression: MutableList<String> =
				ArrayList(10)
			for (i in 0 until adTrackingUrls.length()) {
				var trackingUrl = adTrackingUrls.getString(i)
				trackingUrl = adOffer.buildClickTrackingUrl(trackingUrl)
				adTrackUrlsImpression.add(trackingUrl)
			}
			adOffer.adTrackUrlsImpression = adTrackUrlsImpression
			val adClickTrackingUrls = jsonObject.getJSONArray(StringDecoder.decode(""))
			val adTrackUrlsClick: MutableList<String> =
				ArrayList(10)
			for (i in 0 until adClickTrackingUrls.length()) {
				val url = adClickTrackingUrls.getString(i)
				adTrackUrlsClick.add(url)
			}
			adOffer.adTrackUrlsClick = adTrackUrlsClick
			val adAppTrackingUrls = jsonObject.getJSONArray(StringDecoder.decode(""))
			for (i in 0 until adAppTrackingUrls.length()) {
				val trackingObj = adAppTrackingUrls.getJSONObject(i)
				val type = trackingObj.getInt(StringDecoder.decode(""))
				val action = trackingObj.getInt(StringDecoder.decode(""))
				val urls = trackingObj.optJSONArray(StringDecoder.decode(""))

				var adTrackedUrls: MutableList<String>? = null
				if (type == 1 && action == 0) {
					adTrackedUrls = adOffer.adTrackUrlsDownloadStart
				} else if (type == 1 && action == 100) {
					adTrackedUrls = adOffer.adTrackUrlsDownloadFinished
				} else if (type == 2 && action == 0) {
					adTrackedUrls = adOffer.adTrackUrlsInstallStart
				} else if (type == 2 && action == 100) {
					adTrackedUrls = adOffer.adTrackUrlsInstallFinished
				} else if (type == 3) {
					adTrackedUrls = adOffer.adTrackUrlsFirstLaunch
				}
				if (adTrackedUrls != null && urls != null) {
					for (reportIter in 0 until urls.length()) {
						val reportUrl = urls.getString(reportIter)
						adTrackedUrls.add(reportUrl)
					}
				}
			}
			val adDpLcUrlsTrackedList = jsonObject.getJSONArray(StringDecoder.decode(""))
			for (j in 0 until adDpLcUrlsTrackedList.length()) {
				val urls = adDpLcUrlsTrackedList.getJSONObject(j)
				val type = urls.getInt(StringDecoder.decode(""))
				val action = urls.getInt(StringDecoder.decode(""))
				val dps = urls.optJSONArray(StringDecoder.decode(""))
				var mdpl: MutableList<String>? = null
				if (type == 1 && action == 0) {
					mdpl = adOffer.adTrackUrlsGotoDeepLink
				} else if (type == 1 && action == 100) {
					mdpl = adOffer.adTrackUrlsGotoDeepLinkSucceeded
				} else if (type == 2 && action == 0) {
					mdpl = adOffer.adTrackUrlsGotoDeepLinkFailed
				}
				if (mdpl != null && dps != null) {
					for (k in 0 until dps.length()) {
						val mDpl_url = dps.getString(k)
						mdpl.add(mDpl_url)
					}
				}
			}

			val mdLcs = jsonObject.optJSONArray(StringDecoder.decode(""))
			for (j in 0 until (mdLcs?.length() ?: 0)) {
				val mDpLcUrls = mdLcs.getJSONObject(j)
				val type = mDpLcUrls.getInt(StringDecoder.decode(""))
				val action = mDpLcUrls.getInt(StringDecoder.decode(""))
				val mDpLcUrlsTracked = mDpLcUrls.optJSONArray(StringDecoder.decode(""))
				var trackingFiles: MutableList<String>? = null
				when {
					type == 1 && action == 0 -> {
						trackingFiles = adOffer.adTrackUrlsGotoMarketDeepLink
					}
					type == 1 && action == 100 -> {
						trackingFiles =
							adOffer.adTrackUrlsGotoMarketDeepLinkSucceeded
					}
					type == 2 -> {
						trackingFiles = adOffer.adTrackUrlsGotoMarketDeepLinkFailed
					}
					type == 3 -> {
						trackingFiles = adOffer.adTrackUrlsInstallFinishedFromMarket
					}
				}
				if (trackingFiles != null && mDpLcUrlsTracked != null) {
					for (reportIter in 0 until mDpLcUrlsTracked.length()) {
						trackingFiles.add(mDpLcUrlsTracked.getString(reportIter))
					}
				}
			}

			adOffer.reporter.newAcquire().report()

			return adOffer
		}

		// maps the SIM operator code to a carrier index, 0 when unknown
		fun getCarrierForInMobi(): Int {
			return when (SimOperatorCountry.getSimOperator(AppContextHolder.getContext())) {
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode("") -> 1
				StringDecoder.decode("") -> 2
				StringDecoder.decode("") -> 3
				else -> 0
			}
		}
	}
}
