/*
 * Hosts a web page in a TercelWebView and lets the page's bridge actions reach this screen: a
 * share sheet, saving an image from a URL or from base64 data, adding a calendar reminder, payment
 * and sharing a webpage card. onInitView builds the URL and wires and loads the web view. Then, if
 * an activity is attached, it puts callbacks into ActionRegistry's static slots, and onDestroy
 * clears those slots again. A reminder asked for before the calendar is writable is kept in fields
 * and added from onActivityResult or onRequestPermissionsResult once hasPermission turns true.
 * imagePath, set by the save actions, is what the share sheet later shows.
 */
package app.ads.leave;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import norvenix.PermissionActivity;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;
import com.l.camera.lite.business.newcomer.NewcomerGuideAdsManager;
import org.tercel.libexportedwebview.webview.TercelWebView;
import app.bridge.jsbridge.action.ActionRegistry;
import app.bridge.jsbridge.action.ShareSheetOpener;
import app.bridge.jsbridge.action.WebActionHost;
import app.bridge.jsbridge.action.StringCheck;
import app.ads.leave.contract.H5PageContract;
import app.ads.leave.holder.ContextHolder;
import app.billing.purchase.WechatPayManager;
import app.billing.purchase.WechatPayRes;
import app.page.base.BaseFragment;
import app.ads.recycler.ShareLink;
import app.common.util.StringDecoder;
import app.promo.ui.tab.host.HostUrls;
import app.config.remote.RemoteConfigFlags;
import app.camera.util.CalendarEventWriter;
import app.beauty.core.media.util.FileUtils;
import app.common.util.ui.share.WebPageShareSheet;
import app.common.core.toast.ToastUtil;
import app.web.view.bridge.builder.HostActivityProvider;
import support.permission.PermissionChecker;

/*
 * Screen hosting a TercelWebView; registers the bridge callbacks the page uses
 * for sharing, saving images, the permission flow and payment.
 */
public final class H5PageFragment extends BaseFragment
        implements H5PageContract {
    public TercelWebView webView;
    /**
     * Joined into url between decoded pieces, so it must be set before onInitView runs; the empty
     * default leaves it out.
     */
    public String suffix = "";
    public String url;

    public ContextHolder contextHolder;
    /**
     * Starts false, so rewardEnabled stays false unless this is set before onInitView.
     */
    public boolean networkAvailable;
    public boolean rewardEnabled;
    public String messageText;
    /**
     * Kept so onDestroy can tear the bridge down.
     */
    public HostActivityProvider bridgeCompanion;
    // What the page's actions handed over: the saved image, the calendar reminder's fields.
    public String imagePath;
    public String link;
    public String rewardTag;
    public String label;
    public String description;
    public String reportTitle;
    /**
     * Sent with requestPermissions and matched in both result callbacks, which tells the reminder
     * flow apart from other results.
     */
    public final int requestCode = 100000;
    /**
     * Static, so every fragment instance and Companion share one timestamp in milliseconds.
     */
    public static long lastTime;

    public static final class Companion {
        public Companion() {
        }

        public static final boolean callCheckAndUpdate(Companion companion) {
            return companion.checkAndUpdate();
        }

        /**
         * Example: lastTime 5000 and now 5800 give 800, which is within 1000, so it returns true
         * and lastTime becomes 5800. A run of calls spaced under a second keeps returning true.
         * The first call, with lastTime still 0, returns false.
         */
        public final boolean checkAndUpdate() {
            long now = System.currentTimeMillis();
            // 时间差不超过 1000 毫秒时视为重复调用；无论结果如何都记录本次调用时间
            boolean isRecent = (now - H5PageFragment.lastTime) <= 1000L;
            H5PageFragment.lastTime = now;
            return isRecent;
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setContentView(R.layout.am);
        ContextHolder holder = new ContextHolder();
        holder.context = getContext();
        contextHolder = holder;
        // All three must hold. Short-circuiting means the remote flag and connectivity are not
        // queried while networkAvailable is false.
        rewardEnabled = networkAvailable && RemoteConfigFlags.isRewardEnabled() && app.common.core.util.NetworkUtil.isConnected();
        // The toast shows when no calendar id is found; its text depends on rewardEnabled.
        if (!hasPermission()) {
            messageText = rewardEnabled ? StringDecoder.decode("") : StringDecoder.decode("");
            ToastUtil.showToast(getActivity(), messageText);
        }
        // Must come before setupWebView, which loads url.
        url = HostUrls.getHost() + StringDecoder.decode("") + suffix + StringDecoder.decode("");
        // Assigned before setupWebView, which dereferences webView.
        webView = (TercelWebView) findViewById(R.id.a60);
        setupWebView();
        FragmentActivity fragmentActivity = getActivity();
        // Without an attached activity no bridge callbacks are registered, though the page still
        // loads.
        if (fragmentActivity != null) {
            // Each setter replaces one static slot, so the most recently initialised fragment
            // receives the page's actions.
            ActionRegistry.Companion.setCondition(new BridgeActivityHandler(fragmentActivity));
            ActionRegistry.Companion.setShareSheetOpener(new ShareSheetOpener() {
                @Override // app.bridge.jsbridge.action.ShareSheetOpener
                public void share(String s1, String s2, String s3, String s4, String s5) {
                    // Reads the imagePath field when the share runs; it holds the last path a save
                    // action set, or null if none has run.
                    WebPageShareSheet dialog = new WebPageShareSheet(s1, imagePath, s2, s3, s4, s5);
                    FragmentActivity activity = fragmentActivity;
                    dialog.showSafely(activity);
                }
            });
            ActionRegistry.Companion.setStringCheck(new StringCheck() {
                @Override // app.bridge.jsbridge.action.StringCheck
                public boolean saveFromUrl(String s1) {
                    try {
                        // The path is set before downloading, so imagePath changes even when the
                        // download then fails.
                        imagePath = FileUtils.getFilePath(fragmentActivity, StringDecoder.decode(""));
                        // submit with Integer.MIN_VALUE for both sizes asks Glide for the original
                        // size. get() blocks the calling thread until the load ends, and any
                        // failure or interruption lands in the catch and returns false.
                        Bitmap bitmap = Glide.with(fragmentActivity).asBitmap().load(s1).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        if (bitmap == null) {
                            return false;
                        }
                        app.cache7.Base64ImageHelper imageSaver = app.cache7.Base64ImageHelper.INSTANCE;
                        FragmentActivity activity = fragmentActivity;
                        imageSaver.saveBitmap(activity, bitmap, imagePath);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                @Override // app.bridge.jsbridge.action.StringCheck
                public boolean saveFromLocal(String s1) {
                    try {
                        // Decoding comes first, so imagePath is only replaced once the base64 data
                        // yields a bitmap.
                        Bitmap bitmap = app.cache7.Base64ImageHelper.INSTANCE.decodeBase64(s1);
                        if (bitmap == null) {
                            return false;
                        }
                        imagePath = FileUtils.getFilePath(fragmentActivity, StringDecoder.decode(""));
                        app.cache7.Base64ImageHelper imageSaver = app.cache7.Base64ImageHelper.INSTANCE;
                        FragmentActivity activity = fragmentActivity;
                        imageSaver.saveBitmap(activity, bitmap, imagePath);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            });
            ActionRegistry.Companion.setSharer(new WebActionHost() {
                @Override // app.bridge.jsbridge.action.WebActionHost
                public boolean addEvent(String s1, String s2, String s3, String s4, String s5) {
                    // Stored before the calendar check so the result callbacks can add the same
                    // reminder later.
                    link = s5;
                    rewardTag = s2;
                    label = s3;
                    description = s4;
                    reportTitle = s1;
                    // A negative calendar id means no writable calendar. This is the same boundary
                    // hasPermission uses.
                    if (CalendarEventWriter.instance.getCalendarId() < 0) {
                        // When a runtime request is not allowed, it opens the separate permission
                        // screen instead.
                        if (!PermissionChecker.canRequest()) {
                            FragmentActivity activity = H5PageFragment.this.getActivity();
                            if (activity != null) {
                                PermissionActivity.launch(activity, 4, "", true);
                            }
                        } else {
                            H5PageFragment.this.requestPermissions(new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, requestCode);
                        }
                        // False because nothing was written yet; the reminder is added later from
                        // a result callback if access is granted.
                        return false;
                    }
                    CalendarEventWriter calendarEventWriter = CalendarEventWriter.instance;
                    FragmentActivity activity2 = fragmentActivity;
                    // s5 is passed before s4, matching the order the result callbacks use with
                    // link and description.
                    return calendarEventWriter.addEvent(activity2, s1, s2, s3, s5, s4);
                }

                @Override // app.bridge.jsbridge.action.WebActionHost
                public void pay(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
                    WechatPayManager manager = WechatPayManager.INSTANCE;
                    FragmentActivity activity = fragmentActivity;
                    // The first three request fields are decoded constants and the other seven
                    // come from the page; s1 is not part of the request.
                    manager.pay(activity, new WechatPayRes(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), s2, s3, s4, s5, s6, s7, s8), new PayResultCallback(fragmentActivity));
                }

                @Override // app.bridge.jsbridge.action.WebActionHost
                public void shareImage(String s1, String s2, String s3) {
                    // The card thumbnail is an app resource, not an image from the page.
                    Bitmap bitmap = BitmapFactory.decodeResource(H5PageFragment.this.getResources(), R.mipmap.a);
                    com.app.share.wechat.WeChatShareHelper shareManager = com.app.share.wechat.WeChatShareHelper.INSTANCE_HOLDER.getInstance();
                    FragmentActivity activity = fragmentActivity;
                    com.app.share.WeChatShareContent shareContent = com.app.share.WeChatShareContent.createWebpage(false, s2, bitmap, s3, s1);
                    shareManager.shareToWeChat(activity, shareContent, new ShareResultCallback(fragmentActivity));
                }
            });
        }
        if (Boolean.TRUE.equals(ShareLink.pending)) {
            NewcomerGuideAdsManager.INSTANCE.loadExperienceNewcomerBenefitsRewardedAd();
            NewcomerGuideAdsManager.INSTANCE.loadUnsubscribeRewardedAd();
        }
    }

    // Members the code above calls that the file does not hold (written, after its twins
    // ErrorPageFragment and norvenix.WebShareActivity).

    /** Whether the calendar can be written (the page's reminder action needs it; a guess). */
    public final boolean hasPermission() {
        // A calendar id of -1 or lower means no writable calendar.
        return CalendarEventWriter.instance.getCalendarId() > -1;
    }

    /** Joins the page to the js bridge and loads it. */
    public final void setupWebView() {
        // Lets page media start playing without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        HostActivityProvider builder = new HostActivityProvider();
        builder.setWebView(webView);
        builder.setActivity(getActivity());
        builder.setWebViewClient(webView.getTercelWebViewCient());
        builder.setWebChromeClient(webView.getTercelWebChromeClient());
        // Builds the bridge first; the builder is then kept so onDestroy can destroy it.
        builder.build();
        bridgeCompanion = builder;
        // Loading starts only after the bridge has its web view, activity and clients.
        webView.loadUrl(url);
    }

    /** After the calendar permission screen: adds the reminder the page asked for (as ErrorPageFragment). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        // hasPermission is checked again, so if access was refused nothing is added and the stored
        // fields stay as they were.
        if (requestCode == this.requestCode && activity != null && hasPermission()) {
            CalendarEventWriter.instance.addEvent(activity, reportTitle, rewardTag, label, link, description);
        }
        if (webView != null) {
            // Every result is passed on to the web view, including the reminder's.
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /** After the calendar permission request: adds the reminder the page asked for. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity activity = getActivity();
        // Same replay as onActivityResult, for the runtime-request path.
        if (requestCode == this.requestCode && activity != null && hasPermission()) {
            CalendarEventWriter.instance.addEvent(activity, reportTitle, rewardTag, label, link, description);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the static slots so the registry no longer holds callbacks that capture this
        // fragment's activity.
        ActionRegistry.Companion.setCondition(null);
        ActionRegistry.Companion.setShareSheetOpener(null);
        ActionRegistry.Companion.setStringCheck(null);
        ActionRegistry.Companion.setSharer(null);
        if (bridgeCompanion != null) {
            // The bridge is torn down and dropped before the web view it wraps is destroyed.
            bridgeCompanion.destroy();
            bridgeCompanion = null;
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
