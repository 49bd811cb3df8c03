/*
 * Answers every WebViewCallbacks method on behalf of a hosting Activity. Most callbacks do nothing
 * and return false or null. Five kinds do work: downloads go to WebViewHelper.openExternalUrl, SSL
 * errors ask the user once per host through WebDialogs, JavaScript alerts, confirms and
 * before-unload messages go through WebDialogs, prompts use an AlertDialog, and the video loading
 * view is inflated. setActivity must run first, since these callbacks pass the activity on, while
 * the JavaScript ones return false when it is null. Accepted SSL hosts live in static lists,
 * shared by all instances for the life of the process.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.web.search.CommonStrings;
import app.web.search.TerSearchLayouts;
import app.web.dialogs.UrlHandler;
import app.web.dialogs.WebDialogs;
import app.web.dialogs.WebViewHelper;

import app.common.util.StringDecoder;

public class CustomWebViewClient implements WebViewCallbacks {

    //--------------------------------------------------------------------------------------------
    // LifeCycle
    //--------------------------------------------------------------------------------------------

    public Activity activity;
    /**
     * Receives the hashCode of each host the user accepts; it is created lazily on the first SSL
     * error that has a non-empty url.
     */
    public static List<Integer> allowedHosts;
    /**
     * Host names the user chose to proceed with; any later SSL error on one of these hosts skips
     * the dialog.
     */
    private static final List<String> acceptedHostNames = new ArrayList<>();

    public CustomWebViewClient() {
    }

    /**
     * Activity must be set
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    //--------------------------------------------------------------------------------------------
    // Overrides
    //--------------------------------------------------------------------------------------------

    @Override
    public void onPermissionRequest(PermissionRequest request) {
    }

    /**
     * Returns false for every url, so no navigation is reported as handled here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return false;
    }

    /**
     * Both overloads return null, so no request gets a substitute response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public void onViewDetached(WebView view) {
    }

    @Override
    public void doUpdateVisitedHistory(WebView webview, String s, boolean newWebView) {
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap newWebView) {
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
    }

    /**
     * Returns openExternalUrl's result, passing the activity and url straight through along with a
     * StringDecoder string.
     */
    @Override
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        return WebViewHelper.openExternalUrl(activity, url, StringDecoder.decode(""));
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode, String description, String url) {
    }

    @Override
    public void onReceivedTitle(WebView webview, String title) {
    }

    @Override
    public void onReceivedIcon(WebView webview, Bitmap icon) {
    }

    /**
     * Inflated with a null parent, so layout params on that layout's root are not applied; a null
     * activity makes LayoutInflater.from throw.
     */
    @Override
    public View getVideoLoadingView() {
        return LayoutInflater.from(activity).inflate(TerSearchLayouts.tersearch_video_loading_progress, null);

    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onReceivedSslError(WebView webview, final SslErrorHandler handler, SslError error, String url) {

        // On a null or empty url the handler receives neither proceed nor cancel.
        if (TextUtils.isEmpty(url)) {
            // We can't check the hash
            return;
        }

        // To indicate user has agreed for err in certificate
        if (allowedHosts == null) {
            allowedHosts = new ArrayList<>();
        }

        // Example: the first SSL error on host h shows a dialog. If the user proceeds, h is
        // recorded, and every later error on h, from any page or instance, proceeds without
        // asking. A null host always gets the dialog.
        final String host = UrlHandler.getHost(url);
        if (host != null && acceptedHostNames.contains(host)) {
            handler.proceed();
        } else {
            // onCancel and cancel both cancel the handler, so dismissing and refusing have the
            // same effect. The contains check runs before the dialog, so two errors for one host
            // that arrive before an answer each show a dialog, and accepting both adds the host
            // twice.
            WebDialogs.showSslErrorDialog(activity, new WebDialogs.ResponseHandler() {
                @Override
                public void onCancel() {
                    handler.cancel();
                }

                @Override
                public void proceed() {
                    // Connection threat error allowed
                    handler.proceed();
                    acceptedHostNames.add(host);
                    allowedHosts.add(host.hashCode());
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            });
        }
    }

    /**
     * Returns true once WebDialogs owns the JsResult; without an activity it returns false and
     * leaves the result untouched.
     */
    @Override
    public boolean onJsAlert(WebView webview, String s, String s2, JsResult result) {
        if (activity != null) {
            WebDialogs.showJsAlert(activity, s, s2, result);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Reuses the alert dialog for the before-unload message, with the same activity rule as
     * onJsAlert.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webview, String s, String s2, JsResult result) {
        if (activity != null) {
            WebDialogs.showJsAlert(activity, s, s2, result);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same activity rule as onJsAlert, using a confirm dialog from WebDialogs.
     */
    @Override
    public boolean onJsConfirm(WebView webview, String s, String s2, JsResult result) {
        if (activity != null) {
            WebDialogs.showJsConfirm(activity, s, s2, result);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        if (activity != null) {
            // A prompt asks for text: the typed text (the page's default at first) goes back to the page
            final EditText input = new EditText(activity);
            input.setText(defaultValue);
            // Cancelling the dialog, for example with a back press, goes through the cancel
            // listener, so the page always gets an answer; OK sends the current text, which may be
            // empty.
            new AlertDialog.Builder(activity).setTitle(url).setMessage(message).setView(input)
                    .setPositiveButton(CommonStrings.ok, (dialog, which) -> result.confirm(input.getText().toString()))
                    .setNegativeButton(CommonStrings.cancel, (dialog, which) -> result.cancel())
                    .setOnCancelListener(dialog -> result.cancel())
                    .show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false, declining to open any new window.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    @Override
    public void onRequestFocus(WebView view) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }

    @Override
    public void onReceivedLoginRequest(WebView webview, String realm, String account, String args) {
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
    }

    @Override
    public void onVisitedHistoryUpdated(WebView view, String url, boolean isReload) {

    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {

    }

    /**
     * Returns null, so no poster bitmap is supplied.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

}
