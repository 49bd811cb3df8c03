/*
 * Clears WebView-wide data (cookies, icons, web storage and geolocation permissions) through one
 * lazily created shared instance. clearAllWebData runs all three clears on a new background
 * thread. Each clear swallows its own exceptions, so one failure does not stop the others.
 */
package app.web.dialogs;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;

public class WebDataCleaner {
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public synchronized static WebDataCleaner getInstance() {
		if (instance == null)
			instance = new WebDataCleaner();
		return instance;
	}
	public void clearAllWebData() {
		// A new thread is started on every call, and the method returns before clearing finishes.
		new Thread(new Runnable() {
			@Override
			public void run() {
				clearCookies();
				clearIconsAndStorage();
				clearGeolocationPermissions();
			}
		}).start();
	}
	/**
	 * Clears the information about geolocation permissions set for the
	 * associated apps.
	 */
	public final void clearGeolocationPermissions() {
		try {
			GeolocationPermissions.getInstance().clearAll();
		} catch (Exception ignored) {
		}
	}
	/**
	 * Removes all web icons and all Web storage data.
	 */
	public final void clearIconsAndStorage() {
		try {
			WebIconDatabase.getInstance().removeAllIcons();
		} catch (Exception ignored) {
		}
		try {
			WebStorage.getInstance().deleteAllData();
		} catch (Exception ignored) {
		}
	}
	/**
	 * Removes all cookies.
	 */
	@SuppressWarnings("deprecation")
	public final void clearCookies() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// On Lollipop and later the asynchronous call is made with no callback, so
				// completion is not reported.
				CookieManager.getInstance().removeAllCookies(null);
			} else {
				CookieManager.getInstance().removeAllCookie();
			}
		} catch (Exception ignored) {
		}
	}
	public static WebDataCleaner instance;
}
