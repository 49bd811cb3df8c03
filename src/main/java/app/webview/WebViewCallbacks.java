/*
 * Gathers in one interface callbacks named and typed like those of Android's WebViewClient and
 * WebChromeClient. It adds a download callback with DownloadListener's parameters but a boolean
 * result, plus onViewDetached and onVisitedHistoryUpdated. This lets a single implementer such as
 * CustomWebViewClient answer all of them.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallbacks {

    /**
     * Takes a callback that receives the visited urls as a String array.
     */
    void getVisitedHistory(ValueCallback<String[]> callback);

    /**
     * Older form that takes raw text, line and source; the ConsoleMessage overload carries the
     * same data in one object.
     */
    @Deprecated
    void onConsoleMessage(String message, int lineNumber, String sourceID);

    // PAGE LOAD CALLBACKS
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onLoadResource(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    /**
     * The implementer must end each call with handler.proceed() or handler.cancel(); the url is an
     * extra argument the framework version lacks.
     */
    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error, String url);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    /**
     * Returns a boolean; CustomWebViewClient passes on openExternalUrl's result here.
     */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    void onPermissionRequest(PermissionRequest request);

    View getVideoLoadingView();

    void onScaleChanged(WebView view, float oldScale, float newScale);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * The String and WebResourceRequest overloads both return a substitute response, or null for
     * none.
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedLoginRequest(WebView view, String realm, String account, String args);

    Bitmap getDefaultVideoPoster();

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    void onHideCustomView();

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onViewDetached(WebView view);

    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);

    void onPageCommitVisible(WebView view, String url);

    void onRequestFocus(WebView view);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onReceivedTitle(WebView view, String title);

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);

    void onReceivedClientCertRequest(WebView view, ClientCertRequest request);

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

    void onVisitedHistoryUpdated(WebView view, String url, boolean isReload);

    /**
     * For the JavaScript dialog calls, returning true means the implementer will confirm or cancel
     * the result itself.
     */
    boolean onJsAlert(WebView view, String url, String message, JsResult result);

    boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);

    boolean onJsConfirm(WebView view, String url, String message, JsResult result);

    boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

}
