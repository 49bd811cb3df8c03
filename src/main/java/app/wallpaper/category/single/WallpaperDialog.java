package app.wallpaper.category.single;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.analytics.event.AnalyticsEvents;
import app.cache.pages.parser.ViewIds;
import app.common.util.StringDecoder;
import app.imaging.bitmap.DensityUtils;
import app.platform.context.AppContext;
import com.normetra.cameraorpcts.R;

public class WallpaperDialog extends Dialog {
    public static final String BASE_URL = StringDecoder.decode("");
    public String url;
    public FrameLayout container;
    public WebView webView;
    public OnLoadedListener listener;
    private boolean closing;

    public WallpaperDialog(@NonNull Context context) {
        super(context, R.style.WallpaperDialog);
    }

    @Override
    public void dismiss() {
        if (!closing && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        AnalyticsEvents.logEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = AppContext.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp(AppContext.getContext(), 20f);
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_dialog);
        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        initWebView();
    }

    @Override
    public void show() {
        AnalyticsEvents.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        super.show();
    }

    public void setOnLoadedListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    public final void initWebView() {
        container = findViewById(ViewIds.container);
        webView = container.findViewById(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), StringDecoder.decode(""));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onLoaded();
                } else {
                    dismiss();
                }
            }
        });
        webView.loadUrl(BASE_URL + url);
    }

    public static class JsBridge {
        public WallpaperDialog dialog;

        public Handler handler;

        public JsBridge(WallpaperDialog dialog) {
            this.dialog = dialog;
            handler = new Handler(Looper.getMainLooper());
        }

        @JavascriptInterface
        public void closeWindow() {
            AnalyticsEvents.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.closing = true;
                        dialog.dismiss();
                    }
                    handler.removeCallbacksAndMessages(null);
                }
            });
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
        }
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public interface OnLoadedListener {
        void onLoaded();
    }
}
