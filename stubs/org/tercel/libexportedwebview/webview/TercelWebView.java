package org.tercel.libexportedwebview.webview;

// Stand-in for the closed Tercel exported web view: a plain WebView whose clients hand page
// loads, url overrides and JS prompts to the set browser callback.

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.WebViewCallbacks;

public class TercelWebView extends WebView {
    public WebViewCallbacks callback;

    public final WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callback != null) callback.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callback != null) callback.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return callback != null && callback.shouldOverrideUrlLoading(view, url);
        }
    };

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return callback != null && callback.onJsPrompt(view, url, message, defaultValue, result);
        }
    };

    public TercelWebView(Context context) {
        super(context);
    }

    public TercelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrowserCallback(WebViewCallbacks callback) {
        this.callback = callback;
        setWebViewClient(client);
        setWebChromeClient(chromeClient);
    }

    public WebViewClient getTercelWebViewCient() {
        return client;
    }

    public WebChromeClient getTercelWebChromeClient() {
        return chromeClient;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        destroy();
    }
}
