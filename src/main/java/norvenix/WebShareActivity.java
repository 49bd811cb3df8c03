/*
 * Hosts an H5 page in a TercelWebView and lets the page call back into the app through
 * ActionRegistry for the camera permission check, image saving, the share sheet, calendar events,
 * WeChat pay and WeChat share. onCreate reads the launch extras, looks up the views, configures
 * and loads the WebView, and then installs the registry callbacks only when the plugin extra is
 * true; onDestroy clears those same callbacks and releases the plugin session and WebView. Values
 * passed between callbacks, such as the pending calendar event and the saved image path, are kept
 * in the public fields.
 */
package norvenix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;
import com.filter.camera.lite.utils.VipGoodsGroup;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import base.reflect.helper.RuntimePermissionHelper;
import base.reflect.helper.PermissionStatus;

import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.Condition;
import app.bridge.jsbridge.action.WebActionHost;
import app.bridge.jsbridge.action.StringCheck;
import app.billing.purchase.PayEvent;
import app.web.view.bridge.builder.HostActivityProvider;
import app.common.util.ui.share.WebPageShareSheet;
import app.camera.util.CalendarEventWriter;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.VipRepository;
import app.cache7.Base64ImageHelper;
import app.billing.purchase.WechatPayManager;
import app.billing.purchase.WechatPayRes;
import app.billing.purchase.PayResultCallback;
import com.app.share.wechat.WeChatShareHelper;
import app.common.core.toast.ToastUtil;
import app.ui.InstagramUtils;
import app.webview.CustomWebViewClient;
import app.ui.notch.NotchAwareActivity;

/**
 * 加载 H5 页面的 WebView 页面，向 jsbridge 注册权限、分享、日历、支付等回调。
 */
public class WebShareActivity extends NotchAwareActivity {
    /**
     * Title from the launch intent, shown in the title bar only when showTitleBar is true.
     */
    public String title;
    public String pageUrl;
    /**
     * Read from the extra_tag extra, defaulting to true; it decides both whether the plugin
     * session is built and whether the registry callbacks are set and later cleared.
     */
    public boolean pluginEnabled;
    public boolean showTitleBar;
    /**
     * Read from the usIAPPlugin extra, defaulting to true; when set, the goods API is registered
     * with IAPPlugin.
     */
    public boolean iapEnabled;

    public TercelWebView webView;
    public TextView titleText;
    public RelativeLayout titleBar;
    public LoadingView loadingView;
    public TextView loadingText;
    /**
     * Owned by this activity; it is created in setupWebView only when pluginEnabled is true, and
     * destroyed and nulled in onDestroy.
     */
    public HostActivityProvider pluginSession = null;
    /**
     * These five fields hold the arguments of the last addEvent call, so the event can be written
     * once calendar access arrives through a result callback.
     */
    public String shareLink;
    public String shareDesc;
    public String shareImageUrl;
    public String shareIcon;
    public String shareTitle;
    /**
     * Path of the temp JPEG written by saveFromUrl or saveFromLocal; the share sheet reads it when
     * it opens, so an image must be saved first for it to be included.
     */
    public String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100000 is the one addEvent uses for its calendar permission request; if a
        // calendar id is now available, the stored event is written.
        if (requestCode == 100000) {
            if (CalendarEventWriter.instance.getCalendarId() > -1) {
                CalendarEventWriter.instance.addEvent(this, shareTitle, shareDesc, shareImageUrl, shareLink, shareIcon);
            }
        }
        if (null != webView) {
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read here; success is judged only by getCalendarId returning a
        // value above -1. Example: addEvent sees -1 and requests access, the user grants it, the
        // id becomes 0 or more, and the stored event is added.
        if (requestCode == 100000) {
            if (CalendarEventWriter.instance.getCalendarId() > -1) {
                CalendarEventWriter.instance.addEvent(this, shareTitle, shareDesc, shareImageUrl, shareLink, shareIcon);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // WebView history is consumed first, so back steps through pages before the activity is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript needs API 19. The result arrives as a JSON-encoded string, so
            // only a JavaScript false gives "false" and blocks leaving; an undefined flag arrives
            // as "null" and the activity closes.
            webView.evaluateJavascript("javascript:window.chaosWebViewGoBackEnable", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"false".equals(value)) {
                        WebShareActivity.super.onBackPressed();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every boolean extra defaults to true, so an intent that carries only a URL gets the
        // plugin, IAP and the title bar.
        title = getIntent().getStringExtra("extra_title");
        pageUrl = getIntent().getStringExtra("extra_url");
        pluginEnabled = getIntent().getBooleanExtra("extra_tag", true);
        iapEnabled = getIntent().getBooleanExtra("usIAPPlugin", true);
        showTitleBar = getIntent().getBooleanExtra("display_title_bar", true);

        // initViews must run before setupWebView, which uses webView, titleBar and titleText.
        initViews();
        setupWebView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置各种回调
        if (!pluginEnabled) {
            return;
        }
        ActionRegistry.Companion.setCondition(new Condition() {
            @Override
            public boolean check() {
                // The check passes only if the camera permission is already GRANTED; otherwise
                // PermissionActivity is launched and false is returned, so the page action does
                // not go ahead on this call.
                PermissionStatus permissionStatus = RuntimePermissionHelper.permissions(WebShareActivity.this).request(Manifest.permission.CAMERA);
                if (PermissionStatus.GRANTED == permissionStatus) {
                    return true;
                }
                PermissionActivity.launch(WebShareActivity.this, 1, "", true);
                return false;
            }
        });
        // imagePath is read when the sheet opens, not when this lambda is registered, so it uses
        // the most recently saved image.
        ActionRegistry.Companion.setShareSheetOpener((title, desc, imageUrl, icon, link) ->
                new WebPageShareSheet(title, imagePath, desc, imageUrl, icon, link).showSafely(this));
        ActionRegistry.Companion.setStringCheck(new StringCheck() {
            @Override
            public boolean saveFromUrl(String imageUrl) {
                try {
                    // The path is assigned before the download, so if loading fails imagePath
                    // still points to a new temp file that was never written.
                    imagePath = FileUtils.createTempFile(WebShareActivity.this, ".jpg");
                    // Glide's submit().get() blocks the calling thread until the full-size bitmap
                    // is loaded; any load error is caught below and reported as false.
                    Bitmap bitmap = Glide.with(WebShareActivity.this).asBitmap().load(imageUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    if (null == bitmap) {
                        return false;
                    }
                    Base64ImageHelper.INSTANCE.saveBitmap(WebShareActivity.this, bitmap, imagePath);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public boolean saveFromLocal(String localUri) {
                try {
                    // The string is decoded as Base64 image data; the temp path is only assigned
                    // after decoding gives a bitmap, so a failed decode leaves the previous
                    // imagePath unchanged.
                    Bitmap bitmap = Base64ImageHelper.INSTANCE.decodeBase64(localUri);
                    if (null == bitmap) {
                        return false;
                    }
                    imagePath = FileUtils.createTempFile(WebShareActivity.this, ".jpg");
                    Base64ImageHelper.INSTANCE.saveBitmap(WebShareActivity.this, bitmap, imagePath);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

        });
        //添加本地日历
        ActionRegistry.Companion.setSharer(new WebActionHost() {
            @Override
            public boolean addEvent(@androidx.annotation.NonNull String title, @androidx.annotation.NonNull String desc, @androidx.annotation.NonNull String imageUrl, @androidx.annotation.NonNull String icon, @androidx.annotation.NonNull String link) {
                // The arguments are stored before the permission check so the result callbacks can
                // retry with the same values.
                shareLink = link;
                shareDesc = desc;
                shareImageUrl = imageUrl;
                shareIcon = icon;
                shareTitle = title;
                int permission = CalendarEventWriter.instance.getCalendarId();
                // A negative calendar id means there is no usable calendar yet; permissions are
                // requested under code 100000 and false tells the page that the event was not
                // added on this call.
                if (permission < 0) {
                    RuntimePermissionHelper.permissions(WebShareActivity.this).requestPermissions(WebShareActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 100000);
                    return false;
                }
                return CalendarEventWriter.instance.addEvent(WebShareActivity.this, title, desc, imageUrl, link, icon);
            }

            @Override
            public void pay(@NonNull String appId, @NonNull String partnerId, @NonNull String prepayId, @NonNull String packageValue, @NonNull String nonceStr, @NonNull String timeStamp, @NonNull String sign, @NonNull String extData) {
                //接入微信支付
                WechatPayManager.INSTANCE.pay(WebShareActivity.this, new WechatPayRes(
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_API_KEY",
                        "YOUR_WECHAT_MCH_ID",
                        partnerId,
                        prepayId,
                        packageValue,
                        nonceStr,
                        timeStamp,
                        sign,
                        extData
                ), new PayResultCallback() {
                    @Override
                    public void onNotInstalled() {
                        // A missing WeChat app and a payment error show the same formatted
                        // message.
                        ToastUtil.showToast(WebShareActivity.this, String.format(getString(R.string.akr), getString(R.string.auy)));
                    }

                    @Override
                    public void onError() {
                        ToastUtil.showToast(WebShareActivity.this, String.format(getString(R.string.akr), getString(R.string.auy)));
                    }
                });
            }

            @Override
            public void shareImage(@androidx.annotation.NonNull String imageUrl, @androidx.annotation.NonNull String shareLink, @androidx.annotation.NonNull String title) {
                // A bundled drawable is decoded as the thumbnail for the shared web page, and the
                // page image URL is passed separately.
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a);
                WeChatShareHelper.INSTANCE_HOLDER.getInstance().shareToWeChat(WebShareActivity.this, com.app.share.WeChatShareContent.createWebpage(false, shareLink, bitmap, title, imageUrl), () -> {
                    ToastUtil.showToast(WebShareActivity.this, String.format(getString(R.string.akr), getString(R.string.auy)));
                    // The failure callback has to return a value, so it returns null after showing
                    // the toast.
                    return null;
                });
            }
        });
        // An empty PayEvent stays installed for the activity's lifetime and is removed in
        // onDestroy.
        WechatPayManager.INSTANCE.setPayEvent(new PayEvent() {});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry setters are on a Kotlin companion object, which outlives the activity, so
        // the callbacks that capture this activity are cleared here, but only if onCreate set
        // them.
        if (pluginEnabled) {
            ActionRegistry.Companion.setCondition(null);
            ActionRegistry.Companion.setShareSheetOpener(null);
            ActionRegistry.Companion.setStringCheck(null);
            WechatPayManager.INSTANCE.setPayEvent(null);
            ActionRegistry.Companion.setSharer(null);
        }
        if (null != pluginSession) {
            pluginSession.destroy();
            pluginSession = null;
        }
        if (null != webView) {
            webView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed with the activity so its page timers and media follow
        // the activity lifecycle.
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public int getLayoutId() {
        // initViews looks up its views by id, so they must exist in this layout.
        return R.layout.am;
    }

    public final void finishActivity() {
        finish();
    }

    public final void setupWebView() {
        if (showTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        // AppWebViewClient drives the loading indicator and sends Instagram profile links out of
        // the WebView.
        webView.setBrowserCallback(new AppWebViewClient(this));
        //WebView 可进行自动播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if (pluginEnabled) {
            // The session is wired to the WebView, this activity and the WebView's own clients,
            // with IAPPlugin added under the name "IAP" before build() is called.
            pluginSession = new HostActivityProvider();
            pluginSession.setWebView(webView);
            pluginSession.setActivity(this);
            pluginSession.setWebViewClient(webView.getTercelWebViewCient());
            pluginSession.setWebChromeClient(webView.getTercelWebChromeClient());
            pluginSession.addPlugin("IAP", IAPPlugin.class);
            pluginSession.build();
        }
        if (iapEnabled) {
            IAPPlugin.registerApi(new GoodsApi() {
                @Override
                public void godsList(@Nullable JSONObject jsonObject, @NonNull IAPCommonApi.IAPCallback callback) {

                    // The goods groups are put into a map under the key "list" and returned to the
                    // page as a successful IAPResult.
                    List<VipGoodsGroup> goodsGroups = VipRepository.INSTANCE.fetchGoodsGroups();
                    //商品list的async函数接口
                    Gson gson = new Gson();
                    String groupsJson = gson.toJson(goodsGroups);
                    HashMap hashMap = new HashMap<String, Object>();
                    hashMap.put("list", goodsGroups);
                    String json = new Gson().toJson(goodsGroups);
                    callback.onResult(IAPResult.success(hashMap));
                }

                @Override
                public void buyGoods(int position, String goodsId, @NonNull IAPCommonApi.IAPCallback callback) {

                }

                @Override
                public boolean isInstalled() {
                    // Both checks always report true, so the page treats IAP as available.
                    return true;
                }

                @Override
                public boolean isSupport() {
                    return true;
                }
            });
        }
        // 开启调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote WebView debugging is turned on only when the app is built debuggable and the
            // API level is 19 or higher.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The URL is loaded last, after the browser callback, plugin session and IAP API are in
        // place, so the page can use them from its first load.
        webView.loadUrl(pageUrl);
    }


    public final void initViews() {
        webView = findViewById(R.id.a60);
        titleText = findViewById(R.id.atf);
        titleBar = findViewById(R.id.at7);
        loadingView = findViewById(R.id.ie);
        loadingText = findViewById(R.id.azr);
        View back = findViewById(R.id.ate);
        // The back button in the title bar closes the activity directly without stepping back
        // through WebView history.
        back.setOnClickListener(v -> finishActivity());
    }

    public class AppWebViewClient extends CustomWebViewClient {
        public Context context;

        public AppWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingView != null) {
                // The loading view is hidden one second after the page finishes rather than at
                // once; onPageStarted resets it and shows the loading text again for each new
                // page.
                loadingView.postDelayed(() -> {
                    loadingView.hide();
                    if (null != loadingText){
                        loadingText.setVisibility(View.GONE);
                    }
                }, 1000L);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null != loadingView) {
                loadingView.reset();
            }

            if (null != loadingText){
                loadingText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // When a non-empty Instagram username can be extracted from the URL, the profile is
            // opened outside the WebView and true stops the WebView from loading it; any other URL
            // goes to the parent client.
            String instUrl = InstagramUtils.extractUsername(url);
            if (!TextUtils.isEmpty(instUrl)) {
                InstagramUtils.openProfile(context, instUrl);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
    }

}
