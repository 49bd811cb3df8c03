package org.lorvaria.ssplib.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.context.core.AppContextHolder;

import app.common.util.StringDecoder;

public class WebViews {	
	//debugging
	public static final String TAG = StringDecoder.decode("");
    public static  final boolean DEBUG = false;
    
	
	public static volatile String ua;
	
	public static String getUserAgent(){
		if (ua==null){			
			init();			
		}
		return ua;		
	}
	
	
	public static void init() {
		Context context = AppContextHolder.getContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ua = WebSettings.getDefaultUserAgent(context.getApplicationContext());
        } else {
            WebView webView = new WebView(context.getApplicationContext());
            ua = webView.getSettings().getUserAgentString();
            webView.destroy();
        }
	}
	
	

}
