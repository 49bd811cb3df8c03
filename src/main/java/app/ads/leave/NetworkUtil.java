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
import app.bridge.jsbridge.action.Notifier;
import app.bridge.jsbridge.action.Sharer2;
import app.bridge.jsbridge.action.StringCheck;
import app.ads.leave.contract.AppContextHolder;
import app.ads.leave.holder.ContextHolder;
import app.billing.purchase.WechatPayManager;
import app.billing.purchase.WechatPayRes;
import app.ads.share.ShareContent;
import app.ads.share.manager.ShareManager;
import app.common.base.AdSettings;
import app.common.core.NetworkStatus;
import app.common.util.LoadingState;
import app.common.util.StringDecoder;
import app.common.util.ads.UrlConfig;
import app.common.util.config.FeatureConfig;
import app.camera.util.CalendarEventWriter;
import app.beauty.core.media.util.FileUtils;
import app.common.util.share.ShareDialog2;
import app.common.util.store.image.ImageSaver;
import app.common.util.view.BaseTapView;
import app.view.bridge.BridgeCompanion;
import support.permission.PermissionChecker;
import support.request.PermissionRequester;

/*
 * Screen hosting a TercelWebView; registers the bridge callbacks the page uses
 * for sharing, saving images, the permission flow and payment.
 */
public final class NetworkUtil extends AdSettings
        implements AppContextHolder {
    public TercelWebView webView;
    public String suffix = "";
    public String url;

    public ContextHolder contextHolder;
    public boolean networkAvailable;
    public boolean rewardEnabled;
    public String messageText;
    public BridgeCompanion bridgeCompanion;

    public static final class Companion {
        public Companion() {
        }

        public static final boolean callCheckAndUpdate(Companion companion) {
            return companion.checkAndUpdate();
        }

        public final boolean checkAndUpdate() {
            long now = System.currentTimeMillis();
            // 时间差不超过 1000 毫秒时视为重复调用；无论结果如何都记录本次调用时间
            boolean isRecent = (now - NetworkUtil.getLastTime()) <= 1000L;
            NetworkUtil.setLastTime(now);
            return isRecent;
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayout(R.layout.am);
        ContextHolder holder = new ContextHolder();
        initHolder(holder);
        contextHolder = holder;
        rewardEnabled = networkAvailable && FeatureConfig.isEnabled() && NetworkStatus.isNetworkConnected();
        if (!hasPermission()) {
            messageText = rewardEnabled ? StringDecoder.decode("") : StringDecoder.decode("");
            BaseTapView.showMessage(messageText);
        }
        url = UrlConfig.getBaseUrl() + StringDecoder.decode("") + suffix + StringDecoder.decode("");
        webView = (TercelWebView) findViewById(R.id.a60);
        setupWebView();
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            ActionRegistry.INSTANCE.setPageHandler(new BridgeActivityHandler(fragmentActivity));
            ActionRegistry.INSTANCE.setNotifier(new Notifier() {
                @Override // app.bridge.jsbridge.action.Notifier
                public void onNotify(String s1, String s2, String s3, String s4, String s5) {
                    ShareDialog2 dialog = new ShareDialog2(s1, NetworkUtil.getTag(NetworkUtil.this), s2, s3, s4, s5);
                    FragmentActivity activity = fragmentActivity;
                    dialog.show(activity);
                }
            });
            ActionRegistry.INSTANCE.setStringCheck(new StringCheck() {
                @Override // app.bridge.jsbridge.action.StringCheck
                public boolean fetchRemote(String s1) {
                    try {
                        NetworkUtil.setCachePath(NetworkUtil.this, FileUtils.getFilePath(fragmentActivity, StringDecoder.decode("")));
                        Bitmap bitmap = (Bitmap) Glide.with(fragmentActivity).asBitmap().load(s1).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        if (bitmap == null) {
                            return false;
                        }
                        ImageSaver imageSaver = ImageSaver.INSTANCE;
                        FragmentActivity activity = fragmentActivity;
                        imageSaver.save(activity, bitmap, NetworkUtil.getTag(NetworkUtil.this));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                @Override // app.bridge.jsbridge.action.StringCheck
                public boolean fetchCached(String s1) {
                    try {
                        Bitmap bitmap = ImageSaver.INSTANCE.decode(s1);
                        if (bitmap == null) {
                            return false;
                        }
                        NetworkUtil.setCachePath(NetworkUtil.this, FileUtils.getFilePath(fragmentActivity, StringDecoder.decode("")));
                        ImageSaver imageSaver = ImageSaver.INSTANCE;
                        FragmentActivity activity = fragmentActivity;
                        imageSaver.save(activity, bitmap, NetworkUtil.getTag(NetworkUtil.this));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            });
            ActionRegistry.INSTANCE.setSharer(new Sharer2() {
                @Override // app.bridge.jsbridge.action.Sharer2
                public boolean tryShare(String s1, String s2, String s3, String s4, String s5) {
                    NetworkUtil.setLink(NetworkUtil.this, s5);
                    NetworkUtil.setRewardTag(NetworkUtil.this, s2);
                    NetworkUtil.setLabel(NetworkUtil.this, s3);
                    NetworkUtil.setDescription(NetworkUtil.this, s4);
                    NetworkUtil.setReportTitle(NetworkUtil.this, s1);
                    if (CalendarEventWriter.INSTANCE.checkState() < 0) {
                        if (!PermissionChecker.canRequest()) {
                            FragmentActivity activity = NetworkUtil.this.getActivity();
                            if (activity != null) {
                                PermissionActivity.start(activity, 4, "", true);
                            }
                        } else {
                            PermissionRequester.with(fragmentActivity).requestPermissions(fragmentActivity, new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, NetworkUtil.getRequestCode(NetworkUtil.this));
                        }
                        return false;
                    }
                    CalendarEventWriter calendarEventWriter = CalendarEventWriter.INSTANCE;
                    FragmentActivity activity2 = fragmentActivity;
                    return calendarEventWriter.writeEvent(activity2, s1, s2, s3, s5, s4);
                }

                @Override // app.bridge.jsbridge.action.Sharer2
                public void shareMiniProgram(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) {
                    WechatPayManager manager = WechatPayManager.INSTANCE;
                    FragmentActivity activity = fragmentActivity;
                    manager.startPay(activity, new WechatPayRes(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), s2, s3, s4, s5, s6, s7, s8), new PayResultCallback(fragmentActivity));
                }

                @Override // app.bridge.jsbridge.action.Sharer2
                public void shareImage(String s1, String s2, String s3) {
                    Bitmap bitmap = BitmapFactory.decodeResource(NetworkUtil.this.getResources(), R.mipmap.a);
                    ShareManager shareManager = ShareManager.Companion.getInstance();
                    FragmentActivity activity = fragmentActivity;
                    ShareContent shareContent = ShareContent.create(false, s3, bitmap, s1, s2);
                    shareManager.share(activity, shareContent, new ShareResultCallback(fragmentActivity));
                }
            });
        }
        if (Boolean.TRUE.equals(LoadingState.INSTANCE.checkState())) {
            NewcomerGuideAdsManager.INSTANCE.loadState();
            NewcomerGuideAdsManager.INSTANCE.loadUnsubscribeRewardedAd();
        }
    }
}
