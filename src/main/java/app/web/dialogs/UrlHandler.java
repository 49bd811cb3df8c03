/*
 * Routes a URL to an outside activity by checking decoded prefixes in a fixed order. Each branch
 * builds an Intent, adds NEW_TASK and EXCLUDE_FROM_RECENTS, and starts it. Unmatched or failed
 * cases usually fall back to launchIntentUrl. That method first offers the URL to
 * TerSearchLauncher, then parses it as an intent URI, with a package-based fallback when nothing
 * resolves. getHost and stripScheme reduce a URL to its host part for display or comparison.
 */
package app.web.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;

import java.net.URI;
import java.util.regex.Pattern;

import app.adid.core.helper.TerSearchLauncher;

import app.common.util.StringDecoder;

import app.web.search.TerSearchAnims;

public class UrlHandler {
	public static final String PREFIX_ONE = StringDecoder.decode("");
	public static final String PREFIX_TWO = StringDecoder.decode("");
	public static boolean handleUrl(Context context, String uri) {
		if (uri.startsWith(PREFIX_ONE)) {
			if (uri.startsWith(PREFIX_TWO)) {
				// PREFIX_TWO is checked only inside the PREFIX_ONE branch. The text after
				// PREFIX_TWO is appended to another decoded prefix and launched under a decoded
				// action.
				Intent superintent = new Intent(
						StringDecoder.decode(""),
						Uri.parse(StringDecoder
								.decode("FQ9Vbw==")
								+ uri.substring(PREFIX_TWO
										.length())));
				superintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				superintent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(superintent);
				return true;
			}
			// URLs with PREFIX_ONE but not PREFIX_TWO go to the general intent-URL path.
			return launchIntentUrl(context, uri);
		} else if (uri.startsWith(StringDecoder
				.decode("DAtQORkOUA=="))) {
			// The MailTo fields feed newEmailIntent, which puts the single recipient into a
			// one-element array.
			MailTo mailTo = MailTo.parse(uri);
			Intent i = newEmailIntent(mailTo.getTo(),
					mailTo.getBody(), mailTo.getSubject(),
					mailTo.getCc());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			context.startActivity(i);
			return true;
		}
		else if (uri.startsWith(StringDecoder.decode(""))) {

			Intent intent = null;
			try {

				// Component and selector are cleared after parsing, so the URL cannot name an
				// explicit target and resolution uses only its other fields.
				intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
				intent.setComponent(null);
				intent.setSelector(null);
			} catch (Exception e) {
				// A parse failure returns false here with no fallback to launchIntentUrl.
				return false;
			}

			if (intent != null) {
				try {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					context.startActivity(intent);
					return true;
				} catch (Exception e) {

				}
			}
			// Reached when startActivity threw, so launchIntentUrl gets a second try.
			return launchIntentUrl(context, uri);
		}else if(uri.startsWith(StringDecoder.decode("")) || uri.startsWith(StringDecoder.decode(""))){
			Intent superintent = new Intent(
					StringDecoder.decode(""),
					Uri.parse(uri));
			superintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			superintent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			context.startActivity(superintent);
			return true;
		}
		else {
			return launchIntentUrl(context, uri);
		}
	}
	/**
	 * Compiled once in the static block. launchIntentUrl refuses any URL that fully matches it.
	 */
	public static final Pattern PATTERN;
	static {
		PATTERN = Pattern
				.compile(StringDecoder
						.decode("SVVQfEVJVQM9GRUaRT0ZFRpKKQsIBlx8Vz1FZXoRSVUDPAMNA1cwEQULTTQRAAhWIBkdAFgjDBIJSzwdFUMDfEVPQBA="));
		// These decode results are discarded.
		StringDecoder.decode("");
		StringDecoder.decode("");
	}
	public static String getHost(String url) {
		if (url == null)
			return "";
		int protocolEnd = url.indexOf('/', 8);
		if (protocolEnd != -1) {
			url = url.substring(0, protocolEnd);
		}
		URI uri = null;
		try {
			// A URISyntaxException leaves uri null, and the result then comes from stripScheme.
			uri = new URI(url);
		} catch (Exception ignored) {
		}
		String host = null;
		if (uri != null) {
			host = uri.getHost();
			// When the host starts with a decoded prefix, its first four characters are dropped.
			if (host != null && host.startsWith(StringDecoder.decode("")))
				host = host.substring(4);
		}
		// Falls back to the truncated url with a leading scheme removed when no host could be
		// read.
		return host != null ? host : stripScheme(url);
	}
	/**
	 * Trims the URL and removes whichever of two decoded prefixes it starts with, testing them in
	 * order. A null URL returns null.
	 */
	public static String stripScheme(String url) {
		if (url == null)
			return null;
		url = url.trim();
		int index = 0;
		if (url.startsWith(StringDecoder.decode(""))) {
			index = StringDecoder.decode("").length();
		} else if (url.startsWith(StringDecoder
				.decode("CR5NJR5bRRY="))) {
			index = StringDecoder
					.decode("CR5NJR5bRRY=").length();
		}
		try {
			url = url.substring(index);
		} catch (Exception ignored) {
		}
		return url;
	}
	/**
	 * Returns true only when a launch is known to have happened, or when nothing resolves and the
	 * URL lacks a decoded prefix.
	 */
	public static boolean launchIntentUrl(Context context, String url) {
		// The TerSearch hand-off wins only if the URL is recognised and startTerSearch also
		// reports success.
		if (TerSearchLauncher.isTerSearchUrl(url) && TerSearchLauncher.startTerSearch(context, url, true, TerSearchAnims.tersearch_window_fade_in, TerSearchAnims.tersearch_window_fade_out))
			return true;
		Intent intent;
		try {
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			// Only the selector is cleared here. The component is cleared later, after the resolve
			// check.
			intent.setSelector(null);
		} catch (Exception e) {
			return false;
		}
		// When no activity resolves and the intent names a package, a decoded-action intent is
		// built from a decoded prefix plus that package name. Otherwise nothing is launched.
		if (context.getPackageManager().resolveActivity(intent, 0) == null) {
			String pkg = intent.getPackage();
			// this url contains got a package? so let market handle it...
			if (pkg != null) {

				intent = new Intent(
						StringDecoder.decode(""),
						Uri.parse(StringDecoder.decode("")
								+ pkg));

				intent.addCategory(StringDecoder.decode(""));

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				context.startActivity(intent);
				return true;
			} else {
				// A null URL gives false. Otherwise the result is true unless the URL starts with
				// a decoded prefix.
				return url == null ? false : !url
						.startsWith(StringDecoder.decode(""));
			}
		}

		// start activity
		intent.addCategory(StringDecoder
				.decode("AARdJwIIDhc8AxUPVyFDAgtNMAoOGEB7LzMlbgYsIyZ8"));
		intent.setComponent(null);

		// URLs fully matching PATTERN return false before any launch.
		if (PATTERN.matcher(url).matches())
			return false;

		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			// startActivityIfNeeded returns true only when a different activity started. With a
			// non-Activity context, control still reaches the final return false after
			// startActivity.
			if (context instanceof Activity) {
				if (((Activity) context).startActivityIfNeeded(intent, -1))
					return true;
			} else
				context.startActivity(intent);
		} catch (Exception ignored) {
		}

		return false;
	}
	/**
	 * Builds a decoded-action intent with the address (wrapped in an array), body, subject and cc
	 * as extras, plus a decoded MIME type.
	 */
	private static Intent newEmailIntent(String address, String body,
			String subject, String cc) {
		final Intent intent = new Intent(
				StringDecoder.decode(""));
		intent.putExtra(StringDecoder.decode(""), new String[] { address });
		intent.putExtra(StringDecoder.decode(""), body);
		intent.putExtra(StringDecoder.decode(""), subject);
		intent.putExtra(StringDecoder.decode(""), cc);
		intent.setType(StringDecoder.decode(""));
		return intent;
	}
}
