/*
 * Activity that shows a URL in a WebView, with a back button and an optional download button. The
 * URL comes from the URL extra, or else from the query parameter of the same name in the intent's
 * data URI; if neither is present, the activity finishes. The WebViewClient lets URLs matching an
 * accepted-scheme pattern load in the page. Other URLs go to Android as parsed intents, with a
 * market URI for the intent's package as a fallback when nothing resolves. The download button is
 * shown only when the activity is launched with the from-app-list flag, and its clicks go to a
 * listener fetched from DownloadHelper.
 */
package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

import textutil.TextBuilder;

import app.common.util.StringDecoder;

public class WebViewUtilActivity extends Activity implements View.OnClickListener {

    /**
     * URL serves both as the extra key and as the query parameter name read from the data URI.
     */
    public static final String URL= StringDecoder.decode("");
    public static final String FROM_APP_LIST = StringDecoder.decode("");
    public static final String LISTENER = StringDecoder.decode("");
    public static final String TAG = StringDecoder.decode("");
    public WebView mWebView;
    public ImageView ivBack;
    public String url="";
    public boolean fromAppList;
    /**
     * Fetched from DownloadHelper by the LISTENER key in initView; it can be null, so onClick
     * checks it before use.
     */
    public IDownLoadPopListener iDownLoadPopListener;
    public static final boolean DEBUG = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and closes the activity only when there is no earlier
        // page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    private void initView() {
        // ivBack is used without a null check, so the layout must contain it; the download button
        // may be absent and is checked.
        mWebView = findViewById(R.id.webview);
        ivBack = findViewById(R.id.iv_back);
        TextView downloadButton = findViewById(R.id.download_pop_button);
        ivBack.setOnClickListener(this);
        if(downloadButton!=null) {
            downloadButton.setOnClickListener(this);
        }
        iDownLoadPopListener = DownloadHelper.getListener(LISTENER);
        // The WebView is configured before any URL is loaded, so the settings and the client apply
        // to the first page.
        initWebview();
        Intent intent = getIntent();
        if (intent != null) {
            String s = intent.getStringExtra(URL);
            fromAppList = intent.getBooleanExtra(FROM_APP_LIST,false);
            if (fromAppList && downloadButton != null) {
                downloadButton.setVisibility(View.VISIBLE);
            }
            // The extra takes precedence, and the data URI is read only when no extra was given.
            if (s == null) {
                Uri data = intent.getData();
                if (data != null) {
                    s = data.getQueryParameter(URL);
                }
            }
            // A null or empty URL leaves nothing to show, so the activity closes.
            if (!TextUtils.isEmpty(s)) {
                mWebView.loadUrl(s);
            } else {
                finish();
            }
        }
    }

    private void initWebview() {
        WebSettings settings = mWebView.getSettings();
        //启用js功能
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        // Only applied above API 17, so media in the page will not autoplay without a tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        // Mixed content modes exist from API 21; compatibility mode lets some non-secure
        // subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            // The URL is lowercased before matching, so a scheme in upper case still counts as
            // accepted.
            public final Pattern ACCEPTED_URI_SCHEME = Pattern.compile(
                    StringDecoder.decode(""));

            private boolean isAcceptedScheme(final String url) {
                final String urlLower = url.toLowerCase();
                return ACCEPTED_URI_SCHEME.matcher(urlLower).matches();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (shouldOverrideUrlLoadingByAppInternal(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            private boolean shouldOverrideUrlLoadingByAppInternal(WebView view, String url) {
                // Accepted schemes return false so the WebView loads them in place. Any other URL
                // is parsed as an intent: URI, and a parse failure is consumed (true) so the page
                // does not try to load it.
                if (isAcceptedScheme(url)) {
                    return false;
                }
                Intent intent;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    Log.e(TAG, TextBuilder.newBuilder(StringDecoder.decode("")).append(e.getLocalizedMessage()).toString());
                    return true;
                }
                // Adding BROWSABLE and clearing the component and selector limit the match to
                // activities that accept links from a browser. The component is then pinned to the
                // activity that resolves.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setComponent(intent.resolveActivity(getPackageManager()));
                // When no activity can handle the intent, the fallback is a market link for the
                // intent's package.
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    return tryHandleByMarket(intent);
                }
                try {
                    startActivity(intent);
                    return true;

                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, TextBuilder.newBuilder(StringDecoder.decode("")).append(e.getLocalizedMessage()).toString());
                    // Returning false here lets the WebView fall back to its default handling of
                    // the URL.
                    return false;
                }
            }

            // Works only when the parsed intent names a package, and the market URI is built by
            // appending that package name to a prefix. Without a package, or when no app handles
            // the market intent, it returns false.
            private boolean tryHandleByMarket(final Intent intent) {
                String packageName = intent.getPackage();
                if (packageName != null) {
                    Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
                    Intent intentMarket = new Intent(StringDecoder.decode(""), uri);
                    try {
                        startActivity(intentMarket);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG,TextBuilder.newBuilder(StringDecoder.decode(""))
                                .append(e.getLocalizedMessage())
                                .toString());
                        return false;
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
    }
    /**
     * Puts the URL and the from-app-list flag in the extras read by initView, then starts the
     * activity from the given context.
     */
    public static void startWebViewActivity(Context s,String url,boolean fromAppList) {
        Intent intent = new Intent(s, WebViewUtilActivity.class);
        intent.putExtra(URL,url);
        intent.putExtra(FROM_APP_LIST,fromAppList);
        s.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before teardown, and destroy comes last because
        // the WebView cannot be used afterwards.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id: the back icon closes the activity, and the download button
        // notifies the listener if one was found.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.download_pop_button) {
            if (iDownLoadPopListener != null) {
                iDownLoadPopListener.onAdClick();
            }

        }
    }
}
