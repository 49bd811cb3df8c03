/*
 * Holds camera settings in one private SharedPreferences file named "cameraPref", reached through
 * a single shared instance that getInstance opens lazily. Each getter and setter locks on the
 * shared lock and reads or writes one key. When the key is absent, the getter returns a fixed
 * default or one from remote config. Setters for crop type, picture quality, front camera, flash
 * mode and watermark read the old value first, then write, then report the change through
 * CameraRouter using the name-mapping helpers. Callers must get the instance through getInstance
 * before using any accessor, because prefs stays null until then.
 */
package app.camera.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.core.AppContextHolder;

import app.config.remote.RemoteConfigFlags;

import app.promo.ui.tab.model.CropType;

import app.analytics.event.CameraRouter;

public class CameraPrefs {

	/**
	 * Created when the class loads, but without a preference file; getInstance fills in prefs on
	 * first use.
	 */
	public static final CameraPrefs INSTANCE = new CameraPrefs();

	// Guards every preference read and write
	public final Object lock = new Object();

	/**
	 * Null until getInstance or refresh assigns it; every accessor dereferences it, so it must be
	 * set before any getter or setter runs.
	 */
	public SharedPreferences prefs;

	public static CameraPrefs getInstance() {
		if (INSTANCE.prefs == null) {
			// Checking again inside the monitor means that when two threads both pass the first
			// check, only one opens the file and the other finds it already set.
			synchronized (INSTANCE) {
				if (INSTANCE.prefs == null) {
					// The context comes from AppContextHolder, so callers never pass one in.
					INSTANCE.prefs = AppContextHolder.getContext().getSharedPreferences("cameraPref", Context.MODE_PRIVATE);
				}
			}
		}

		return INSTANCE;
	}


	/**
	 * Takes the preference file again from the context (the camera's bottom bar calls it each time
	 * it is attached), so the values read next are the file's current ones.
	 */
	public void refresh() {
		synchronized (lock) {
			prefs = AppContextHolder.getContext().getSharedPreferences("cameraPref", Context.MODE_PRIVATE);
		}
	}

	public void setTutFilter(boolean isTut) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("TutFilter", isTut);
			// apply updates the in-memory values at once and writes to disk in the background, so
			// a read right after this sees the new value.
			editor.apply();
		}
	}

	public void setBeautyFrontCamera(boolean isBeautyFrontCamera) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("BeautyFrontCamera", isBeautyFrontCamera);
			editor.apply();
		}
	}

	public boolean isWallpaperEnabled() {
		synchronized (lock) {
			return prefs.getBoolean("WallpaperEnabled", true);
		}
	}

	public void setBaseUri(String baseUri) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("BaseUri", baseUri);
			editor.apply();
		}
	}

	public boolean isCameraSdcardGuide() {
		synchronized (lock) {
			return prefs.getBoolean("CameraSdcardGuide", true);
		}
	}

	public int getCurrentMode() {
		synchronized (lock) {
			return prefs.getInt("CurrentMode", 0);
		}
	}


	public void setResidentNotificationEnabled(boolean enabled) {
		synchronized (lock) {
			prefs.edit().putBoolean("residentNotificationEnabled", enabled).apply();
		}
	}

	public boolean isFirstClickSetting() {
		synchronized (lock) {
			return prefs.getBoolean("first_click_setting", true);
		}
	}

	public boolean isScreenshotsEnabled() {
		// The remote default is read before taking the lock and is used only when no
		// ScreenshotsEnabled value has been stored.
		boolean defaultValue = RemoteConfigFlags.isScreenshotsDefault();
		synchronized (lock) {
			return prefs.getBoolean("ScreenshotsEnabled", defaultValue);
		}
	}

	/**
	 *
	 * @param cropType The crop mode
	 * @return the analytics name of the crop mode, or null
	 */
	public final String cropModeName(CropType cropType) {
		// A null crop gives null, and so does any constant not handled by the switch; these names
		// become the values of camera_mode events.
		if (cropType == null) return null;

		switch (cropType) {
			case CROP_TYPE_4_3:  return "camera_mode_3_4";
			case CROP_TYPE_1_1:  return "camera_mode_1_1";
			case CROP_TYPE_16_9: return "camera_mode_9_16";
		}

		return null;
	}

	public int getCaptureDelaySound() {
		synchronized (lock) {
			return prefs.getInt("CameraCaptureDelaySound", 0);
		}
	}

	public CropType getCropType() {
		synchronized (lock) {

			// setCropType stores the enum's toString text under this key; turning it back into a
			// CropType is left to CropType.fromString.
			return CropType.fromString(prefs.getString("CropSetting", ""));
		}
	}

	public void setWallpaperEnabled(boolean enable) {
		synchronized (lock) {
			prefs.edit().putBoolean("WallpaperEnabled", enable).apply();
		}
	}

	public void setSaveInSdCard(boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("SaveInSDCard", enabled);
			editor.apply();
		}
	}

	public void setFirstClickSetting(boolean isFirst) {
		// Writes the key that isFirstClickSetting reads; when the key is unset,
		// isFirstClickSetting returns true, while getBoolean on the same key would return false.
		putBoolean3("first_click_setting", isFirst);
	}

	public int getFlashMode() {
		synchronized (lock) {
			return prefs.getInt("FlashMode", 0);
		}
	}

	public void setCropType(CropType cropType) {
		// Read before the write so the event below can carry the previous mode.
		CropType oldCrop = getCropType();

		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			// A null crop stores an empty string; the key is not removed.
			editor.putString("CropSetting", cropType == null ? "" : cropType.toString());
			editor.apply();
		}

		// Log change
		if (oldCrop != null && cropType != null && oldCrop != cropType) {
			// Sent only when the old and new crops are both non-null and differ. For example,
			// going from CROP_TYPE_1_1 to CROP_TYPE_16_9 sends camera_mode_1_1 then
			// camera_mode_9_16. A first-ever setting, or a change to null, sends nothing.
			CameraRouter.sendTagged("camera_mode", cropModeName(oldCrop),  cropModeName(cropType));
		}

	}

	public void markRecentToolTipShown() {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("RecentToolTip", true);
			editor.apply();
		}
	}

	public boolean isWaterMarkEnabled() {
		synchronized (lock) {
			return prefs.getBoolean("WaterMarkEnable", true);
		}
	}

	/** The flag putBoolean3 stored under the key; false when none is stored. */
	public boolean getBoolean(String key) {
		synchronized (lock) {
			return prefs.getBoolean(key, false);
		}
	}

	/**
	 * Generic boolean writer for any key; setFirstClickSetting uses it, and getBoolean or
	 * getStoredBoolean read such keys back with a false default.
	 */
	public void putBoolean3(String key, boolean enabled) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(key, enabled);
			editor.apply();
		}
	}

	public boolean isSaveInSdCard() {
		synchronized (lock) {
			return prefs.getBoolean("SaveInSDCard", false);
		}
	}

	/**
	 * Alias of isSaveInSdCard; both read the SaveInSDCard key, false when unset, and
	 * setSdCardEnabled writes it.
	 */
	public boolean isSdCardEnabled() {
		return isSaveInSdCard();
	}

	public void setSdCardEnabled(boolean enabled) {
		setSaveInSdCard(enabled);
	}

	/**
	 * The document tree of the SD card that the user granted, as a Uri string; empty when none.
	 */
	public String getTreeUri() {
		synchronized (lock) {
			return prefs.getString("SdCardTreeUri", "");
		}
	}

	public void setTreeUri(String treeUri) {
		synchronized (lock) {
			prefs.edit().putString("SdCardTreeUri", treeUri).apply();
		}
	}

	/**
	 * Maps 0, 1 and 2 to high, standard and low; any other value, including -1 for never set,
	 * gives null.
	 */
	public final String pictureQualityName(int quality) {
		String pictureQualityKey = null;
		switch (quality) {
			case 0: pictureQualityKey = "high";     break;
			case 1: pictureQualityKey = "standard"; break;
			case 2: pictureQualityKey = "low";      break;
		}
		return pictureQualityKey;
	}

	/**
	 *
	 * @param quality 0 high, 1 standard, 2 low
	 */
	public void setPictureQuality(int quality) {
		// A result of -1 means no quality has been stored yet, which stops the event below from
		// firing.
		int oldQuality = getPictureQuality();

		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("CameraPictureQuality", quality);
			editor.apply();
		}

		// log change
		if (oldQuality != -1 && oldQuality != quality) {
			// For example, with 0 stored, setPictureQuality(2) sends photo_quality with high then
			// low; calling it again with 2 sends nothing.
			CameraRouter.sendTagged("photo_quality", pictureQualityName(oldQuality), pictureQualityName(quality));
		}
	}

	/**
	 *
	 * @return 0 high, 1 standard, 2 low, -1 if never set
	 */
	public int getPictureQuality() {
		synchronized (lock) {
			return prefs.getInt("CameraPictureQuality", -1);
		}
	}

	public void setScreenshotsEnabled(boolean enabled) {
		synchronized (lock) {
			prefs.edit().putBoolean("ScreenshotsEnabled", enabled).apply();
		}
	}

	public void setFrontCamera(boolean front) {
		int oldFront;
		synchronized (lock) {
			// isFrontCamera takes the same lock again, which works because Java monitors are
			// reentrant, so the old value is captured under the same lock as the write.
			oldFront = isFrontCamera() ? 1 : 0;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("FrontCamera", front);
			editor.apply();
		}

		// log change
		int newFront = front ? 1 : 0;
		if (oldFront != newFront) {
			// Facing is sent as 1 for front and 0 for back; since an unset value counts as front,
			// the first switch to back sends 1 then 0.
			CameraRouter.sendIntEvent("camera_facing", oldFront, newFront);
		}
	}

	/**
	 * Maps 0 to 3 to auto, off, on and torch; other values give null.
	 */
	public final String flashModeName(int flashMode) {
		String flashModeKey = null;
		switch (flashMode) {

			case 0: flashModeKey = "auto";  break;
			case 1: flashModeKey = "off";   break;
			case 2: flashModeKey = "on";    break;
			case 3: flashModeKey = "torch"; break;
		}
		return flashModeKey;
	}

	public void setFlashMode(int flashMode) {
		// An unset mode reads as 0. The flash_mode event is sent on every call, even when the mode
		// is unchanged, so setting 0 over 0 sends auto then auto.
		int oldFlashMode = getFlashMode();
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("FlashMode", flashMode);
			editor.apply();
		}

		// log change
		CameraRouter.sendTagged("flash_mode", flashModeName(oldFlashMode), flashModeName(flashMode));

	}

	public void setCameraSdcardGuide(boolean set) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("CameraSdcardGuide", set);
			editor.apply();
		}
	}

	public void setCaptureDelaySound(int value) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("CameraCaptureDelaySound", value);
			editor.apply();
		}
	}

	public boolean isFrontCamera() {
		synchronized (lock) {
			return prefs.getBoolean("FrontCamera", true);
		}
	}

	public boolean isResidentNotificationEnabled() {

		// Remote block wins over the stored choice; the remote default applies only when no
		// choice is stored.
		if (RemoteConfigFlags.isResidentBlocked()) return false;

		boolean defaultValue = RemoteConfigFlags.isResidentNotificationDefault();

		synchronized (lock) {
			return prefs.getBoolean("residentNotificationEnabled", defaultValue);
		}

	}

	public int getLastFlashMode() {
		synchronized (lock) {
			// Defaults to 1, which flashModeName maps to off, whereas getFlashMode defaults to 0,
			// which maps to auto.
			return prefs.getInt("LastFlashMode", 1);
		}
	}

	/**
	 * Same read as getBoolean: any key, false when absent.
	 */
	public boolean getStoredBoolean(String key) {
		synchronized (lock) {
			return prefs.getBoolean(key, false);
		}
	}

	public void setBeautyBackCamera(boolean isBeautyBackCamera) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("BeautyBackCamera", isBeautyBackCamera);
			editor.apply();
		}
	}

	public boolean isAutoMirror() {
		synchronized (lock) {
			return prefs.getBoolean("AutoMirror", true);
		}
	}

	public void setWaterMarkEnabled(boolean isWaterMarkModeEnable) {
		boolean oldWaterMarkEnabled = isWaterMarkEnabled();

		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("WaterMarkEnable", isWaterMarkModeEnable);
			editor.apply();
		}

		if (oldWaterMarkEnabled != isWaterMarkModeEnable) {
			// Sent only on a real change; since the watermark defaults to enabled, the first
			// disable sends true then false.
			CameraRouter.sendSimpleEvent("auto_add_watermark", oldWaterMarkEnabled, isWaterMarkModeEnable);
		}

	}

	public void setAutoMirror(boolean autoMirrorEnable) {
		synchronized (lock) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("AutoMirror", autoMirrorEnable);
			editor.apply();
		}
	}

	public String getBaseUri() {
		synchronized (lock) {
			// Empty string when no base Uri has been stored.
			return prefs.getString("BaseUri", "");
		}
	}

	public boolean isTutFilter() {
		synchronized (lock) {
			return prefs.getBoolean("TutFilter", true);
		}
	}
}
