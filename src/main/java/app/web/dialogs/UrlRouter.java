/*
 * Tries several URL handlers in a fixed order from handleUrl, and the first one to return true
 * ends the search. Most handlers check that a decoded target package is installed. They then pull
 * text from the URL, URL-decode it, and pass it to sendIntent, which starts a send intent limited
 * to that package. handleTextShare instead passes the decoded text to TextShare. When any handler
 * succeeds, the WebView's current load is stopped.
 */
package app.web.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.adid.helper.PackageUtils;

import app.common.util.StringDecoder;

import app.filechooser.TextShare;

public class UrlRouter {
	@SuppressLint("LongLogTag")
	public static boolean handleSchemeWithPackageAndDecode(Context context,
			String url) {
		// Two checks come first: the URL must start with a decoded prefix, and a decoded package
		// must be installed. The payload is whatever follows the first 21 characters. A decoding
		// or launch exception makes the result false.
		if (url
				.startsWith(StringDecoder.decode(""))) {
			if (!handlePackage(context, StringDecoder.decode("")))
				return false;
			try {
				sendIntent(
						context,
						URLDecoder.decode(
								url.substring(21),
								StringDecoder
										.decode("ND5/eFU=")),
						"", null, StringDecoder.decode(""));
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	/**
	 * The package check runs before the URL is examined. The URL must contain prefix and split on
	 * a decoded separator into exactly two pieces. The second piece is split into parameters, and
	 * the first non-empty one starting with keyWord is sent.
	 */
	@SuppressLint("LongLogTag")
	public static boolean handleSchemeWithPackageFormat(Context context,
			String url, String prefix, String keyWord,
			String packageName) {
		if (!handlePackage(context, packageName))
			return false;
		try {
			// check for keyword in url
			if (!url.contains(prefix))
				return false;
			String[] mainPart = url.split(StringDecoder.decode(""));
			if (mainPart != null && mainPart.length == 2) {
				String[] paramPart = mainPart[1].split(StringDecoder
						.decode("Rw=="));
				for (int i = 0; i < paramPart.length; i++) {
					if (TextUtils.isEmpty(paramPart[i]))
						continue;
					if (paramPart[i].startsWith(keyWord)) {
						// Exactly two characters are removed whatever the length of keyWord. For
						// example "abcd" yields "cd".
						String keyData = paramPart[i]
								.substring(2);
						try {
							// If URL-decoding fails, the raw value is sent unchanged.
							keyData = URLDecoder.decode(
									keyData,
									StringDecoder
											.decode("ND5/eFU="));
						} catch (Exception e) {
						}
						sendIntent(context, keyData, "", null,
								packageName);
						return true;
					}
				}
			}
		} catch (Exception ignored) {
		}
		return false;
	}
	public static boolean handlePackage(Context context, String packageName) {
		return PackageUtils.isPackageInstalled(context, packageName);
	}
	public static boolean handleSchemeOne(Context context, String url) {
		return handleSchemeWithPackageFormat(
				context,
				url,
				StringDecoder
						.decode("CR5NJR5bRRYlARQZFzICDg1VMEMCBVR6HgkLSzA="),
				StringDecoder.decode(""),
				StringDecoder
						.decode("AgVUewoOBV45CE8LVzEfDgNdewwRGkp7HQ0fSg=="));
	}
	/**
	 * Three prefix variants for one package are tried in order, and evaluation stops at the first
	 * success.
	 */
	public static boolean handleSchemeThree(Context context, String url) {
		return handleSchemeWithPackageFormat(
				context,
				url,
				StringDecoder
						.decode("CR5NJR5bRRYiGhZEXzQOBAhWOgZPCVY4QhICWCcIEw=="),
				StringDecoder.decode(""), StringDecoder
						.decode("AgVUewsACVw3Ag4BFz4MFQtXNA=="))
				|| handleSchemeWithPackageFormat(
						context,
						url,
						StringDecoder
								.decode("CR5NJVdORVR7CwAJXDcCDgEXNgIMRUo9DBMPSw=="),
						StringDecoder.decode(""),
						StringDecoder
								.decode("AgVUewsACVw3Ag4BFz4MFQtXNA=="))
				|| handleSchemeWithPackageFormat(
						context,
						url,
						StringDecoder
								.decode("CR5NJR5bRRY4QwcLWjAPDgVSew4OBxYxBAAGVjJCBw9cMQ=="),
						StringDecoder.decode(""),
						StringDecoder
								.decode("AgVUewsACVw3Ag4BFz4MFQtXNA=="));
	}
	public static boolean handleSchemeTwo(Context context, String url) {
		return handleSchemeWithPackageFormat(
				context,
				url,
				StringDecoder
						.decode("CR5NJR5bRRYhGggeTTAfTwlWOEISAlgnCA=="),
				StringDecoder.decode(""),
				StringDecoder
						.decode("AgVUexkWA00hCBNEWDsJEwVQMQ=="));
	}
	public static boolean handleUrl(Context context, WebView webView,
			String url) {
		boolean loaded = false;
		// The order matters because a URL matching several handlers is claimed by the earliest
		// one.
		if (handleSchemeThree(context, url) || handleSchemeWithPackageAndDecode(context, url)
				|| handleSchemeOne(context, url)
				|| handleSchemeTwo(context, url)
				|| handleTextShare(context, url)) {
			loaded = true;
		}
		// stopLoading runs only when a handler claimed the URL and a WebView was given.
		if (loaded && webView != null) {
			webView.stopLoading();
		}
		return loaded;
	}
	public static boolean handleTextShare(Context context, String url) {
		if (url.startsWith(StringDecoder
				.decode("FQ9LNggNUBZ6AA4YXCYFABhcahgTBgQ="))) {
			// The content starts after the length of a separately decoded string. Decode errors
			// are printed and the result is false.
			String content = url.substring(StringDecoder.decode(
					"").length());
			try {
				TextShare.share(
						context,
						URLDecoder.decode(
								content,
								StringDecoder.decode("")));
				return true;
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	/**
	 * The MIME type and extras depend on whether uri is given. The title is added only if
	 * non-empty. When uri is given, textUrl is stored under two more keys.
	 */
	public static void sendIntent(Context context, String textUrl, String title,
			Uri uri, String targetPackage) {
		Intent sendIntent = new Intent(
				StringDecoder.decode(""));
		String type = null;
		if (uri != null) {
			type = StringDecoder.decode("");
			sendIntent.putExtra(
					StringDecoder.decode(""), uri);
		} else {
			type = StringDecoder.decode("");
		}
		sendIntent.setType(type);
		sendIntent.setPackage(targetPackage);
		if (!TextUtils.isEmpty(title)) {
			sendIntent.putExtra(
					StringDecoder.decode(""), title);
		}
		if (!TextUtils.isEmpty(textUrl)) {
			sendIntent.putExtra(
					StringDecoder.decode(""), textUrl);
			if (uri != null) {
				sendIntent.putExtra(StringDecoder.decode(""), textUrl);
				sendIntent.putExtra(StringDecoder.decode(""), textUrl);
			}
		}
		// NEW_TASK is needed because context may not be an Activity.
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// Launch failures are swallowed, so the callers still report success.
			context.startActivity(sendIntent);
		} catch (Exception ignored) {
		}
	}
}
