/*
 * A WebView that adjusts itself for a few old platform levels when it is constructed. The
 * constructor runs init, which makes a reflective String call on API 11 to 16, applies
 * WebViewHelper's user-agent workaround, and makes a hidden accessibility call on API 17. Each
 * step swallows its own exceptions, so a failure leaves the view usable without that adjustment.
 * isPrivateBrowsingEnabled is overridden so it does not ask the superclass when settings are
 * missing on API 15.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.web.dialogs.WebViewHelper;
import app.common.util.StringDecoder;

public class CustomWebView extends WebView {

    //--------------------------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------------------------

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //--------------------------------------------------------------------------------------------
    // Initialization
    //--------------------------------------------------------------------------------------------

    public final void init() {

        applyLegacyHack();

        // Apply some generic web browser settings
        try {
            // Catches Throwable, so even errors raised by the helper do not stop construction.
            WebViewHelper.applyUserAgentWorkaround(getSettings());
        } catch (Throwable ignored) {
        }

        fixAccessibilityState();
    }

    //--------------------------------------------------------------------------------------------
    // Helper methods
    //--------------------------------------------------------------------------------------------

    public final void invokeStringMethod(String methodName, String arg) {
        try {
            Method privateStringMethod = WebView.class.getDeclaredMethod(methodName, String.class);
            if (privateStringMethod != null) {
                privateStringMethod.setAccessible(true);
                privateStringMethod.invoke(this, arg);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true whenever the API level is in range, even if the reflective call failed silently
     * inside invokeStringMethod.
     */
    public final boolean applyLegacyHack() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                invokeStringMethod(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    // On API 17, while accessibility is enabled, calls a hidden AccessibilityManager method with 0.
    public final void fixAccessibilityState() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Context context = getContext();
            if (context != null) {
                try {
                    // The cast throws if the service is not an AccessibilityManager, and a null
                    // service fails at isEnabled; the catch below absorbs both.
                    AccessibilityManager am = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));

                    if (!am.isEnabled()) {
                        // No accessibility is enabled so no issue here.
                        return;
                    }

                    Method hiddenMethod = am.getClass().getDeclaredMethod(StringDecoder.decode(""), int.class);
                    hiddenMethod.setAccessible(true);
                    hiddenMethod.invoke(am, 0);

                } catch (Exception e) {
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------------------------

    @Override
    public boolean isPrivateBrowsingEnabled() {
        // Only API 15 gets the null-settings check; every other level goes straight to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            if (getSettings() == null) {
                // On API 15 the settings may be missing here; report false instead of asking super
                return false;
            }
        }
        return super.isPrivateBrowsingEnabled();
    }
}
