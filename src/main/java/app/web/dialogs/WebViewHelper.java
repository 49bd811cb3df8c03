package app.web.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;

import java.io.File;
import java.util.Locale;

import app.adid.helper.PackageUtils;

import app.common.util.StringDecoder;

public class WebViewHelper {
    
    public static void applyUserAgentWorkaround(WebSettings settings) {
		
		if(Build.VERSION.SDK_INT != Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			return;
		}
		
		if(!Build.MODEL.contains(StringDecoder.decode(""))) {
			return;
		}
		
		String nativeUserAgentString = StringDecoder.decode("");
		String googleUserAgentString = 
			StringDecoder.decode("");

		String systemVer = Build.VERSION.RELEASE;
		String currentLocale = Locale.getDefault().getLanguage();

		String userAgent = nativeUserAgentString + systemVer + StringDecoder.decode("") + currentLocale + StringDecoder.decode("") + googleUserAgentString;

		settings.setUserAgentString(userAgent);
	}
	
	public static boolean openExternalUrl(Context context, String url, String packageId) {
		boolean success = false;
		if(PackageUtils.isPackageInstalled(context, packageId)) {
			success = startViewIntent(context, url, packageId);
		}
		
		if(!success) {
			success = startViewIntent(context, url, "");
		}
		
		return success;
	}
	
	public static void clearWebData(Context context) {

		try {
			WebIconDatabase webIcoDb = android.webkit.WebIconDatabase.getInstance();
			webIcoDb.removeAllIcons();
		} catch (Exception e) {
		}
		
		try {
			WebStorage webStr = WebStorage.getInstance();
			webStr.deleteAllData();
		} catch (Exception e) {
		}
		
		try {
			File cacheDir = context.getCacheDir();
			File cacheRootDir = null;
			
			if(cacheDir != null && cacheDir.exists()) {
				cacheRootDir = cacheDir.getParentFile();
				deleteRecursively(cacheDir.getAbsolutePath());
			}
			
			if(cacheRootDir != null && cacheRootDir.exists()) {
				File webviewRootDir = new File(cacheRootDir, StringDecoder.decode(""));
				if(webviewRootDir.exists()) {
					
					File webviewCacheDir = new File(webviewRootDir, StringDecoder.decode(""));
					if(webviewCacheDir.exists()) {
						deleteRecursively(webviewCacheDir.getAbsolutePath());
					}
				}
			}			
		} catch (Exception e) {
		}
    }
	
	public static void deleteRecursively(final String path) {
		if(TextUtils.isEmpty(path)) return;
		File deleted = new File(path);
		if(!deleted.exists()) return;
		
		if(deleted.isDirectory()) {
			
			for(File f: deleted.listFiles()){
				deleteRecursively(f.getAbsolutePath());
			}
		}
		if(deleted.exists()){
			deleted.delete();
		}
		
		if(deleted.isDirectory()) {
			int remainedFilesCount = deleted.listFiles().length;
		}
		
		return;
	}
	
	public static boolean startViewIntent(Context context, String url, String packageId) {
		try {
			Uri destinationUri = null;
			Intent viewIntent = null;
			
			viewIntent = new Intent(StringDecoder.decode(""));
			destinationUri = Uri.parse(url);
			
			viewIntent.setData(destinationUri);
			if(!TextUtils.isEmpty(packageId)) viewIntent.setPackage(packageId);

			if(!(context instanceof Activity)) viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(viewIntent);
			return true;
		}
		catch(Exception e) {
		}
		
		return false;
	}
}
