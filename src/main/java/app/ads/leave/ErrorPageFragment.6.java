package app.ads.leave;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import vip.refund.contract.VipGoodsView;
import app.common.base.util.LoadingState;
import app.common.util.StringDecoder;
import app.common.base.web.AdSettings;
import app.ui.InstagramUtils;
import app.webview.CustomWebViewClient;
import norvenix.LoadingView;
import com.filter.camera.lite.R;
import org.tercel.libexportedwebview.webview.TercelWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorPageFragment extends AdSettings
        implements VipGoodsView {
    public boolean active;
    public Function0<Unit> cachedItems;
    public String content = "";
    public final int retryLimit;

    public final String getContent() {
        return content;
    }

    public final Function0<Unit> getCachedItems() {
        return cachedItems;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void showGoods() {
    }

    /**
     * WebView client for the fragment's page. It drives the spinner, the cancel button and the
     * retry layout from page events, and sends URLs that InstagramUtils recognises outside the
     * WebView.
     */
    public final class RetryWebClient extends CustomWebViewClient {
        public Context context;

        /**
         * Reloads the retry URL in the fragment's web view and hides the retry layout. When there
         * is no web view, the layout is still hidden.
         */
        public static final void onReloadClick(RetryWebClient client, ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(client, StringDecoder.decode("FQJQJklR"));
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklQ"));

            // Set before loadUrl so that the coming load's first onPageUpdated shows the cancel
            // button again.
            client.isFirstLoad = true;
            TercelWebView webView = getWebView(fragment);
            if (webView != null) {
                String retryUrl = getRetryUrl(fragment);
                // A null retry URL throws here, before the retry layout is hidden, so the error
                // screen stays visible.
                if (retryUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("FBhV"));
                    throw null;
                }
                webView.loadUrl(retryUrl);
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }

        public final Context getContext() {
            return this.context;
        }

        /**
         * Hands the retry to the fragment's onRetry callback, if any, hides the retry layout, and
         * marks an ongoing load as handled.
         */
        public static final void onRetryClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));
            Function0<Unit> onRetry = fragment.getOnRetry();
            if (onRetry != null) {
                onRetry.invoke();
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }

            // The handled flag is set only while the shared loading state reports loading; a null
            // or false state leaves it unchanged.
            if (Intrinsics.areEqual(LoadingState.INSTANCE.isLoading(), Boolean.TRUE)) {
                LoadingState.INSTANCE.setHandled(true);
            }
        }

        public static final void onCancelClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));

            // The cached-items callback takes precedence; onRetry runs only when no cached-items
            // callback is set. Unlike the other handlers, this one leaves the retry layout as it
            // is.
            if (fragment.getCachedItems() != null) {
                Function0<Unit> cachedItems = fragment.getCachedItems();
                if (cachedItems != null) {
                    cachedItems.invoke();
                }

            } else {
                Function0<Unit> onRetry = fragment.getOnRetry();
                if (onRetry != null) {
                    onRetry.invoke();
                }
            }

            if (Intrinsics.areEqual(LoadingState.INSTANCE.isLoading(), Boolean.TRUE)) {
                LoadingState.INSTANCE.setHandled(true);
            }
        }

        /**
         * Same steps as onRetryClick, bound to the close icon instead of the indicate text.
         */
        public static final void onCloseClick(ErrorPageFragment fragment, View view) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode("FQJQJklR"));

            Function0<Unit> onRetry = fragment.getOnRetry();
            if (onRetry != null) {
                onRetry.invoke();
            }

            View retryLayout = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
            if (Intrinsics.areEqual(LoadingState.INSTANCE.isLoading(), Boolean.TRUE)) {
                LoadingState.INSTANCE.setHandled(true);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);

            // Every view lookup goes through getView and tolerates null, so callbacks that arrive
            // after the fragment's view is gone do nothing.
            View progress = ErrorPageFragment.this.getView();
            LoadingView loadingView2 = (LoadingView) (progress == null ? null : progress.findViewById(R.id.circle_progress_bar));

            if (loadingView2 != null) {
                loadingView2.hide();
            }
            // Hides the cancel button once the page finishes, undoing what the first onPageUpdated
            // showed.
            View marketPage = ErrorPageFragment.this.getView();
            TextView textView22 = (TextView) (marketPage == null ? null : marketPage.findViewById(R.id.cancel_accident));

            if (textView22 != null) {
                textView22.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            View loadingView = ErrorPageFragment.this.getView();
            LoadingView loadingView1 = (LoadingView) (loadingView == null ? null : loadingView.findViewById(R.id.circle_progress_bar));

            if (loadingView1 != null) {
                loadingView1.show();
            }

        }

        /**
         * Shows the retry layout and binds its three controls each time an error is reported. Each
         * call replaces the previous listeners, so repeated errors never stack handlers.
         */
        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
            View loadingView4 = ErrorPageFragment.this.getView();
            LoadingView loadingView = (LoadingView) (loadingView4 == null ? null : loadingView4.findViewById(R.id.circle_progress_bar));
            if (loadingView != null) {
                loadingView.hide();
            }
            View retryLayout = ErrorPageFragment.this.getView();
            FrameLayout frameLayout = (FrameLayout) (retryLayout == null ? null : retryLayout.findViewById(R.id.retry_layout));
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }

            View byHand = ErrorPageFragment.this.getView();
            TextView textView = (TextView) (byHand == null ? null : byHand.findViewById(R.id.tv_by_hand));
            if (textView != null) {
                textView.setOnClickListener(view -> onReloadClick(RetryWebClient.this, ErrorPageFragment.this, view));
            }
            View indicate = ErrorPageFragment.this.getView();
            TextView textView2 = (TextView) (indicate == null ? null : indicate.findViewById(R.id.tv_to_indicate));
            if (textView2 != null) {
                textView2.setOnClickListener(view -> onRetryClick(ErrorPageFragment.this, view));
            }
            View close = ErrorPageFragment.this.getView();
            ImageView imageView = (ImageView) (close == null ? null : close.findViewById(R.id.iv_close));

            if (imageView != null) {
                imageView.setOnClickListener(view -> onCloseClick(ErrorPageFragment.this, view));
            }

        }

        public boolean isFirstLoad;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            Intrinsics.checkNotNullParameter(webView, StringDecoder.decode("FwNcIg=="));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode("FBhV"));
            // A non-empty parsed URL is opened through InstagramUtils with this client's context
            // and the WebView does not load it; otherwise loading is left to the parent client.
            String parseUrl = InstagramUtils.parseUrl(str);
            if (!TextUtils.isEmpty(parseUrl)) {
                Context context = this.context;
                InstagramUtils.openUrl(context, parseUrl);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, str);
        }

        @Override
        public void onPageUpdated(WebView webView, String str) {
            super.onPageUpdated(webView, str);

            // isFirstLoad is true from construction and after a manual reload, so only the first
            // page update after either of those shows the spinner and the cancel button; later
            // updates hide the button.
            if (this.isFirstLoad) {
                View marketPage1 = ErrorPageFragment.this.getView();
                LoadingView loadingView = (LoadingView) (marketPage1 == null ? null : marketPage1.findViewById(R.id.circle_progress_bar));
                if (loadingView != null) {
                    loadingView.show();
                }

                // Cleared before the cancel button is wired, so a second onPageUpdated for the
                // same load takes the else branch and hides the button.
                this.isFirstLoad = false;
                View marketPage2 = ErrorPageFragment.this.getView();
                TextView cancelAccidentTv1 = (TextView) (marketPage2 == null ? null : marketPage2.findViewById(R.id.cancel_accident));

                if (cancelAccidentTv1 != null) {
                    cancelAccidentTv1.setVisibility(View.VISIBLE);
                    cancelAccidentTv1.setOnClickListener(view -> onCancelClick(ErrorPageFragment.this, view));
                }

            } else {
                View marketPage3 = ErrorPageFragment.this.getView();
                TextView cancelAccidentTv2 = (TextView) (marketPage3 == null ? null : marketPage3.findViewById(R.id.cancel_accident));
                if (cancelAccidentTv2 != null) {
                    cancelAccidentTv2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The webUrl argument is only null-checked and not stored; the reload uses the fragment's
         * retry URL instead.
         */
        public RetryWebClient(Context context, String webUrl) {
            super();
            Intrinsics.checkNotNullParameter(ErrorPageFragment.this, StringDecoder.decode("FQJQJklR"));
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AgVXIQgZHg=="));
            Intrinsics.checkNotNullParameter(webUrl, StringDecoder.decode("DD9LOQ=="));
            this.context = context;
            this.isFirstLoad = true;
        }

    }

    public static final class Companion {

        public Companion() {
        }

        public static final boolean isFastClick(Companion companion) {
            return companion.checkClick();
        }

        // True when this click follows the previous one within a second; records the click time.
        public final boolean checkClick() {
            long nowTime = System.currentTimeMillis();
            // The gap is inclusive: a click exactly 1000 ms after the previous one still counts as
            // fast. The first click compares against whatever last click time is stored.
            boolean z = nowTime - ErrorPageFragment.getLastClickTime() <= 1000L;
            // The time is recorded on every call, including fast ones, so a steady stream of rapid
            // clicks stays fast until a full second passes with no click.
            ErrorPageFragment.setLastClickTime(nowTime);
            return z;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public void refreshGoods() {

    }

    @Override
    public void hideGoods() {

    }
}
