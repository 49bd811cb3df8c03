/*
 * Wraps a host-supplied WebChromeClient so that the engine sees JavaScript prompt dialogs before
 * anyone else. onJsPrompt first asks the engine to treat the prompt as a native bridge message,
 * and only prompts the engine declines reach the wrapped client. Every other callback goes
 * unchanged to the delegate, or to WebChromeClient's own default when there is no delegate. A null
 * delegate therefore leaves the web view with stock behaviour apart from the bridge.
 */
package app.web.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class ChromeClientWrapper extends WebChromeClient {
    /**
     * Only onJsPrompt uses this, and it calls it without a check, so it must be non-null before
     * the web view shows any prompt.
     */
    public JsWebEngine engine;
    /**
     * May be null. Every override checks it on each call, so it can also be swapped or cleared
     * after construction.
     */
    public WebChromeClient delegate = null;

    public ChromeClientWrapper(JsWebEngine engine, WebChromeClient client) {
        this.delegate = client;
        this.engine = engine;
    }

    /**
     * With no delegate, the base class supplies the poster, which by default is none.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (delegate == null) {
            return super.getDefaultVideoPoster();
        }
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (delegate == null) {
            return super.getVideoLoadingProgressView();
        }
        return delegate.getVideoLoadingProgressView();
    }

    /**
     * The callback object is passed on as is, so whoever handles the request is responsible for
     * answering it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (delegate == null) {
            super.getVisitedHistory(callback);
            return;
        }
        delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (delegate == null) {
            super.onCloseWindow(window);
            return;
        }
        delegate.onCloseWindow(window);
    }

    /**
     * This is the legacy three-argument console hook. The ConsoleMessage overload is forwarded the
     * same way, independently of this one.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (delegate == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The boolean is the delegate's decision on whether it takes the new window; the base default
     * declines.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (delegate == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (delegate == null) {
            super.onGeolocationPermissionsHidePrompt();
            return;
        }
        delegate.onGeolocationPermissionsHidePrompt();
    }

    /**
     * The permission callback passes through untouched, so the geolocation answer is whatever the
     * delegate or the base default gives.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (delegate == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if (delegate == null) {
            super.onHideCustomView();
            return;
        }
        delegate.onHideCustomView();
    }

    /**
     * For alert, beforeunload and confirm, the return value tells WebView whether the dialog was
     * handled; false lets WebView show its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsAlert(view, url, message, result);
        }
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (delegate == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        return delegate.onJsConfirm(view, url, message, result);
    }

    /**
     * The engine gets the first chance. A non-null answer is fed back as the prompt's result,
     * which becomes the JavaScript return value of prompt().
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // handlePrompt returns null only when the default value carries neither bridge prefix. A
        // rejected bridge call still comes back as an empty string, not null.
        String ret = engine.handlePrompt(url, message, defaultValue);
        if (ret != null) {
            // Confirming and returning true consumes the dialog, so no visible prompt appears and
            // the delegate never sees bridge traffic. For example, a default value with the init
            // prefix from the screen's own origin makes prompt() return the new token as a decimal
            // string.
            result.confirm(ret);
            return true;
        }

        // Ordinary prompts take the same delegate-or-default path as the other dialogs.
        if (delegate == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (delegate == null) {
            return super.onJsTimeout();
        }
        return delegate.onJsTimeout();
    }

    /**
     * The annotation marks API 21 as the minimum; PermissionRequest exists only from that level.
     */
    @RequiresApi(api = 21)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Without a delegate, the base default handles the request, which denies it.
        if (delegate == null) {
            super.onPermissionRequest(request);
            return;
        }
        delegate.onPermissionRequest(request);
    }

    @RequiresApi(api = 21)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (delegate == null) {
            super.onPermissionRequestCanceled(request);
            return;
        }
        delegate.onPermissionRequestCanceled(request);
    }

    /**
     * Progress runs from 0 to 100, and the wrapper adds nothing, so the delegate sees every step.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (delegate == null) {
            super.onProgressChanged(view, newProgress);
            return;
        }
        delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (delegate == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (delegate == null) {
            super.onReceivedIcon(view, icon);
            return;
        }
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (delegate == null) {
            super.onReceivedTitle(view, title);
            return;
        }
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (delegate == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (delegate == null) {
            super.onRequestFocus(view);
            return;
        }
        delegate.onRequestFocus(view);
    }

    /**
     * There are two custom-view overloads, each forwarded separately, so a delegate sees only the
     * calls for the overloads it overrides.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, callback);
            return;
        }
        delegate.onShowCustomView(view, callback);
    }

    /**
     * The delegate's result matters here: true means it has taken ownership of filePathCallback
     * and must eventually invoke it.
     */
    @RequiresApi(api = 21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (delegate == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * With no delegate, the base implementation decides whether the message counts as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (delegate == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (delegate == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }
}
