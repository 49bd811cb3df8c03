/*
 * A WebView whose constructor applies a fixed set of WebSettings, scrollbar options and cookie
 * policy through configureSettings. Several calls are limited by API level or wrapped in try
 * blocks so they are skipped on devices lacking them. File access starts off and can be switched
 * with setWebViewFileAccess. loadUrl ignores empty input before delegating.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import app.common.util.StringDecoder;

public class ConfigurableWebView extends CustomWebView {
	
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public final void configureSettings(final Context context) {
		WebSettings s = getSettings();
		try {
			s.setJavaScriptEnabled(true);
		} catch (Exception ignored) {
		}
		s.setDomStorageEnabled(true);
		s.setLoadsImagesAutomatically(true);
		s.setSaveFormData(true);
		s.setDatabaseEnabled(true);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		s.setBuiltInZoomControls(true);
		PackageManager pm = context.getPackageManager();
		// Zoom buttons are shown only when neither of two decoded system features is present, so
		// multitouch devices rely on pinch zoom.
		boolean hasMultiTouch = pm
				.hasSystemFeature(StringDecoder.decode(""));
		boolean hasDistinctMultiTouch = pm
				.hasSystemFeature(StringDecoder.decode(""));
		boolean showZoomControls = !(hasMultiTouch || hasDistinctMultiTouch);
		s.setDisplayZoomControls(showZoomControls);
		// Scrollbar settings
		setVerticalScrollBarEnabled(true);
		setVerticalScrollbarOverlay(true);
		setHorizontalScrollBarEnabled(false);
		setHorizontalScrollbarOverlay(false);
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// -1 is WebSettings.LOAD_DEFAULT.
		s.setCacheMode(-1);
		try {
			// These calls share one try block, so an exception here skips the version-gated calls
			// after it.
			s.setAppCachePath(context.getCacheDir().toString());
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
				s.setEnableSmoothTransition(true);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				s.setDatabasePath(context.getCacheDir()
						+ StringDecoder.decode(""));
		} catch (Exception ignored) {
		}
		try {
			// The method exists from API 17. Catching Throwable also covers NoSuchMethodError.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
				s.setMediaPlaybackRequiresUserGesture(true);
		} catch (Throwable ignored) {
		}
		s.setAppCacheEnabled(true);
		s.setGeolocationDatabasePath(context.getFilesDir().toString());
		// Off by default. setWebViewFileAccess can turn it back on later.
		s.setAllowFileAccess(false);
		s.setSupportZoom(true);
		s.setAllowContentAccess(true);
		s.setJavaScriptCanOpenWindowsAutomatically(false);
		s.setDefaultTextEncodingName(StringDecoder.decode(""));
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			// File URLs may not read other files or other origins on API 16 and later.
			s.setAllowFileAccessFromFileURLs(false);
			s.setAllowUniversalAccessFromFileURLs(false);
		}
		// single panel webview
		s.setSupportMultipleWindows(false);
		// for 5.0+, block insecure scripts and frames (mixed images and media still load)
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			}
		} catch (Exception e) {
		}
		try {
			// only for 5.0+
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
			}
		} catch (Exception e) {
		}
	}

	public ConfigurableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Settings are applied in the constructor, so they are in place before any URL loads.
		configureSettings(context);
	}
	
	public void setWebViewFileAccess(boolean fileAccess) {
		// Overrides the false value set during construction.
		getSettings().setAllowFileAccess(fileAccess);
	}

	// ignores null or empty urls
	@Override
	public void loadUrl(String url) {
		if (TextUtils.isEmpty(url))
			return;
		super.loadUrl(url);
	}

}
