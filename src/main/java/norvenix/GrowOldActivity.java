/*
 * Shows an unlock guide page in front of a photo-effect feature. onCreate reads the requested
 * feature and its options from the launching intent and any deep-link path, and normalizes them.
 * It then either forwards straight to the next screen or shows a themed guide that offers a free
 * try or a rewarded ad. openNextPage packs the normalized fields into a bundle and routes to one
 * of three activities, gated by a static 2.5-second cooldown that all instances share. The guide
 * title and reward code are derived lazily from the function field, so they must first be read
 * only after onCreate has finished rewriting it. Try counts and the rewarded flag live in the
 * GamelyPlayManager singleton, and each user action is reported through AnalyticsEvents.
 */
package norvenix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.Arrays;

import app.ads.core.impl.common.AdError2;
import app.ui.notch.NotchAwareActivity;
import ad.flow.nativead.AdLoader;
import ad.flow.nativead.RewardAdController;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import app.config.remote.RemoteConfigFlags;
import app.camera.util.ClickThrottle;
import app.camera.util.GamelyPlayManager;
import app.page.core.util.ActivityTracker;
import app.common.core.toast.ToastUtil;
import app.statusbar.core.StatusBarStyler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class GrowOldActivity extends NotchAwareActivity {
    /**
     * Single shared companion instance; the cooldown logic, reward-code mapping and config lookups
     * below are all reached through it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Epoch-millisecond time of the last check that passed the cooldown. It is static, so it is
     * shared by every instance of this page. It starts at 0, which makes the very first check
     * pass.
     */
    public static long lastClickTime;
    /**
     * Caches the guide title used as an analytics parameter; it is computed once, from function,
     * on first access.
     */
    public final Lazy guideTitle$delegate;
    /**
     * Rewarded-ad loader. It stays null until the first unlock attempt, is then reused by later
     * attempts, and is what onBackPressed cancels.
     */
    public AdLoader progressHelper;
    /**
     * Caches the ad placement code chosen from function on first access; later changes to function
     * do not affect it.
     */
    public final Lazy rewardCode$delegate;
    /**
     * True only when the play_stimulate extra is exactly "1"; it is forwarded to the next screen
     * as extra_arg2.
     */
    public boolean playStimulate;
    /**
     * Face count parsed from the face_count extra. onCreate raises it to at least 1 for
     * face_fusion and to at least 2 for multi_face_fusion.
     */
    public int faceCount;
    /**
     * Feature key that drives the guide content, the reward code, the skip rules and the target
     * activity. onCreate may rewrite it several times before anything reads it.
     */
    public String function;
    public String topicId;
    /**
     * Shown as the gift title in the face fusion cases and passed on as extra_id; onCreate clears
     * it for age_set, younger and grow_old.
     */
    public String title;
    public String version;
    public String onlyTcCategory;
    /**
     * String flag from the exchange_gender extra, defaulting to "1"; openNextPage turns it into a
     * boolean that is true only for "0".
     */
    public String exchangeGender;
    public String crop;
    public String isCameraFullCover;
    public String age;
    public String increase;
    public String subType;
    public String type;
    public String gender;
    /**
     * When this is "1", onCreate opens the next page at once, without a reward, instead of waiting
     * for the user.
     */
    public String shortcutFreeAd;
    /**
     * Never forwarded: openNextPage sends the fixed source grow_old_page to the next screen
     * instead of this value.
     */
    public String formSource;
    /**
     * VIP state is evaluated once per instance through VipCheck and then cached, so a membership
     * change while this page is open is not seen.
     */
    public final Lazy isVipLazy$delegate;

    public GrowOldActivity() {
        // Lazy initializer for the guide title. It reads function when first invoked, so the
        // result depends on when getGuideTitle is first called.
        final class GuideTitleLambda extends Lambda<String> implements Function0<String> {

            public GuideTitleLambda() {
                super(0);
            }

            @Override
            public final String invoke() {
                return GrowOldActivity.Companion.resolveGuideTitle(GrowOldActivity.functionOf(GrowOldActivity.this));
            }
        }

        this.guideTitle$delegate = LazyKt.lazy(new GuideTitleLambda());

        // Lazy initializer that maps the function current at first use to an ad placement code
        // through rewardCodeFor.
        final class RewardCodeLambda extends Lambda<String> implements Function0<String> {

            public RewardCodeLambda() {
                super(0);
            }

            @Override
            public final String invoke() {
                return GrowOldActivity.Companion.rewardCodeFor(GrowOldActivity.functionOf(GrowOldActivity.this));
            }
        }

        this.rewardCode$delegate = LazyKt.lazy(new RewardCodeLambda());
        this.type = "";
        // Defaults that hold only until onCreate overwrites them from the intent extras.
        this.faceCount = 1;
        this.isCameraFullCover = "";
        this.age = "";
        this.increase = "0";
        this.subType = "";
        this.gender = "";
        // Starts as "deeplink"; onCreate takes the form_source extra when one is present. Every
        // analytics call on this page reports this value.
        Intent intent = getIntent();
        String source = "deeplink";
        if (intent != null) {
            String stringExtra = intent.getStringExtra("form_source");
            if (stringExtra != null) {
                source = stringExtra;
            }
        }
        this.formSource = source;
        this.isVipLazy$delegate = LazyKt.lazy(VipCheck.INSTANCE);
        this.shortcutFreeAd = "0";
    }

    @Override
    public void onBackPressed() {
        // While a rewarded ad is loading, back only dismisses the progress dialog and cancels that
        // load for the current reward code. It neither logs nor leaves the page.
        if (((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).isShowing()) {
            ((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).dismiss();
            AdLoader adLoader = this.progressHelper;
            if (adLoader != null) {
                adLoader.cancel(getRewardCode());
            }
            return;
        }
        // Otherwise the back press is logged. When the remote flag asks to intercept back, the
        // page stays open and nothing further happens.
        AnalyticsEvents.logEvent("fun_unlock_guide", this.formSource, "back", null, null, null, null, null, null, null, getGuideTitle(), null, null, null, null, null, null, 130040, null);
        if (!RemoteConfigFlags.shouldInterceptBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The window and decor-view backgrounds are set before super.onCreate runs, so the page
        // color is in place from the start.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(CameraApp.Companion.getContext(), R.color.sy));
        }
        Window window2 = getWindow();
        View view = window2 != null ? window2.getDecorView() : null;
        if (view != null) {
            view.setBackground(ContextCompat.getDrawable(CameraApp.Companion.getContext(), R.color.sy));
        }
        super.onCreate(bundle);
        // Locks the page to portrait.
        setRequestedOrientation(1);
        Intent intent = getIntent();
        String value;
        // Each extra read below falls back to a fixed default when the intent or the extra is
        // missing. An empty function is later turned into grow_old, but only for a function_play
        // deep link.
        if (intent == null || (value = intent.getStringExtra("function")) == null) {
            value = "";
        }
        this.function = value;
        // Overrides the constructor's form source only when the extra is actually present.
        if (intent != null && intent.getStringExtra("form_source") != null) {
            this.formSource = intent.getStringExtra("form_source");
        }
        Intent intent2 = getIntent();
        String value2;
        if (intent2 == null || (value2 = intent2.getStringExtra("topicId")) == null) {
            value2 = "";
        }
        this.topicId = value2;
        Intent intent3 = getIntent();
        String value3 = intent3 != null ? intent3.getStringExtra("title") : null;
        // A missing title falls back to the string resource ue.
        this.title = value3 == null ? getString(R.string.ue) : value3;
        Intent intent5 = getIntent();
        String value4;
        if (intent5 == null || (value4 = intent5.getStringExtra("version")) == null) {
            value4 = "";
        }
        this.version = value4;
        Intent intent6 = getIntent();
        String value5;
        if (intent6 == null || (value5 = intent6.getStringExtra("only_tc_category")) == null) {
            value5 = "0";
        }
        this.onlyTcCategory = value5;
        Intent intent7 = getIntent();
        String value6;
        if (intent7 == null || (value6 = intent7.getStringExtra("exchange_gender")) == null) {
            value6 = "1";
        }
        this.exchangeGender = value6;
        Intent intent8 = getIntent();
        String value7;
        // face_count is only held as a string here; it is parsed after the other extras are read.
        if (intent8 == null || (value7 = intent8.getStringExtra("face_count")) == null) {
            value7 = "1";
        }
        Intent intent9 = getIntent();
        String value8;
        if (intent9 == null || (value8 = intent9.getStringExtra("crop")) == null) {
            value8 = "1";
        }
        this.crop = value8;
        Intent intent10 = getIntent();
        String value9;
        if (intent10 == null || (value9 = intent10.getStringExtra("age")) == null) {
            value9 = "";
        }
        this.age = value9;
        Intent intent11 = getIntent();
        String value10;
        if (intent11 == null || (value10 = intent11.getStringExtra("is_camera_full_cover")) == null) {
            value10 = "0";
        }
        this.isCameraFullCover = value10;
        Intent intent12 = getIntent();
        String value11;
        if (intent12 == null || (value11 = intent12.getStringExtra("shortcut_freead")) == null) {
            value11 = "0";
        }
        this.shortcutFreeAd = value11;
        Intent intent13 = getIntent();
        String value12;
        if (intent13 == null || (value12 = intent13.getStringExtra("increase")) == null) {
            value12 = "0";
        }
        this.increase = value12;
        Intent intent14 = getIntent();
        this.playStimulate = Intrinsics.areEqual(intent14 != null ? intent14.getStringExtra("play_stimulate") : null, "1");
        Intent intent15 = getIntent();
        String value13;
        if (intent15 == null || (value13 = intent15.getStringExtra("sub_type")) == null) {
            value13 = "";
        }
        this.subType = value13;
        Intent intent16 = getIntent();
        String value14;
        if (intent16 == null || (value14 = intent16.getStringExtra("type")) == null) {
            value14 = "";
        }
        this.type = value14;
        Intent intent17 = getIntent();
        String value15;
        if (intent17 == null || (value15 = intent17.getStringExtra("gender")) == null) {
            value15 = "";
        }
        this.gender = value15;
        int value16;
        // Example: "3" gives 3, while "abc" or "" throws and falls back to 1. "0" and negative
        // values parse as they are and are only corrected later for the fusion functions.
        try {
            value16 = Integer.parseInt(value7);
        } catch (Exception unused) {
            value16 = 1;
        }
        this.faceCount = value16;
        // Deep links: a "grow_old" path forces that function, a "function_play" path falls back to it for unknown functions
        Intent intent18 = getIntent();
        Uri data = intent18 != null ? intent18.getData() : null;
        Boolean bool;
        String path;
        if (data != null && (path = data.getPath()) != null) {
            // The match is a case-sensitive substring test, so a path such as /x/grow_old_v2 also
            // counts.
            bool = StringsKt.contains(path, "grow_old", false);
        } else {
            bool = null;
        }
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            this.function = "grow_old";
        } else {
            Intent intent19 = getIntent();
            Uri data2 = intent19 != null ? intent19.getData() : null;
            Boolean bool2;
            String path2;
            if (data2 != null && (path2 = data2.getPath()) != null) {
                bool2 = StringsKt.contains(path2, "function_play", false);
            } else {
                bool2 = null;
            }
            if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                // A function_play link with no function, or with one outside the twenty keys
                // listed below, falls back to grow_old. For example, "selfie" becomes grow_old,
                // while "magic_age" is kept.
                String current = this.function;
                if (current == null || current.length() == 0) {
                    this.function = "grow_old";
                }
                String fn = this.function;
                if (!(Intrinsics.areEqual("grow_old", fn) || Intrinsics.areEqual("younger", fn) || Intrinsics.areEqual("cartoon_face", fn) || Intrinsics.areEqual("cartoon_face_3d", fn) || Intrinsics.areEqual("change_gender", fn) || Intrinsics.areEqual("photo_age", fn) || Intrinsics.areEqual("face_fusion", fn) || Intrinsics.areEqual("old_fusion", fn) || Intrinsics.areEqual("younger_fusion", fn) || Intrinsics.areEqual("multi_face_fusion", fn) || Intrinsics.areEqual("younger_fusion_v3", fn) || Intrinsics.areEqual("old_fusion_v3", fn) || Intrinsics.areEqual("baby_prediction", fn) || Intrinsics.areEqual("cartoon_face_two_dimensional", fn) || Intrinsics.areEqual("age_set", fn) || Intrinsics.areEqual("magic_face", fn) || Intrinsics.areEqual("magic_age", fn) || Intrinsics.areEqual("magic_face_value", fn) || Intrinsics.areEqual("magic_fusion", fn) || Intrinsics.areEqual("magic_gender", fn))) {
                    this.function = "grow_old";
                }
            }
        }
        // Normalizes the requested function. The switch runs once on the value read here, so a key
        // it rewrites (face_fusion to multi_face_fusion, say) is not handled again by another
        // case.
        String requestedFunction = this.function;
        if (requestedFunction != null) {
            switch (requestedFunction) {
                case "face_fusion":
                    // face_fusion with 2 or more faces becomes multi_face_fusion and keeps the
                    // count. With 0 or a negative count it stays single-face and the count becomes
                    // 1.
                    if (this.faceCount > 1) {
                        this.function = "multi_face_fusion";
                    } else if (this.faceCount < 1) {
                        this.faceCount = 1;
                    }
                    break;
                case "age_set":
                    this.title = "";
                    break;
                case "younger": {
                    String str2 = this.version;
                    // Only a version of exactly "2" or "3" selects a fusion variant: "2" gives
                    // younger_fusion and "3" gives younger_fusion_v3. Any other version, blank
                    // included, leaves younger unchanged. The title is cleared in every case.
                    if (Intrinsics.areEqual(str2 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str2)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "2")) {
                        this.function = "younger_fusion";
                    } else {
                        String str3 = this.version;
                        if (Intrinsics.areEqual(str3 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str3)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "3")) {
                            this.function = "younger_fusion_v3";
                        }
                    }
                    this.title = "";
                    break;
                }
                case "multi_face_fusion":
                    // A direct multi_face_fusion request needs at least two faces, so a count of 0
                    // or 1 becomes 2.
                    if (this.faceCount < 2) {
                        this.faceCount = 2;
                    }
                    break;
                case "grow_old": {
                    String str4 = this.version;
                    // Same version rule as younger: "2" gives old_fusion and "3" gives
                    // old_fusion_v3; the title is cleared either way.
                    if (Intrinsics.areEqual(str4 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str4)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "2")) {
                        this.function = "old_fusion";
                    } else {
                        String str5 = this.version;
                        if (Intrinsics.areEqual(str5 == null ? null : Boolean.valueOf(!StringsKt.isBlank(str5)), Boolean.TRUE) && Intrinsics.areEqual(this.version, "3")) {
                            this.function = "old_fusion_v3";
                        }
                    }
                    this.title = "";
                    break;
                }
                case "magic_face":
                    // Marks magic_face as a camera type, which alone makes shouldSkipPage return
                    // true.
                    this.type = "camera";
                    break;
                default:
                    break;
            }
        }
        // This is the first read of getGuideTitle, so its cached value comes from the function
        // after the normalization above.
        AnalyticsEvents.logShow("fun_unlock_guide", this.formSource, null, null, null, null, null, getGuideTitle(), null, null, null, 1916, null);
        // With the shortcut flag, the next page opens without a reward and the page finishes.
        // Execution still continues below, and a second openNextPage inside the 2.5-second window
        // is refused by the cooldown.
        if (Intrinsics.areEqual(this.shortcutFreeAd, "1")) {
            openNextPage(false);
            finish();
        }
        // Either forwards straight on and logs an "auto" event, or fills in the guide views so the
        // user can choose between a free try and the rewarded unlock.
        if (shouldSkipPage()) {
            openNextPage$default(this, false, 1, null);
            finish();
            AnalyticsEvents.logEvent("fun_unlock_guide", this.formSource, "auto", null, null, null, null, null, null, null, getGuideTitle(), null, null, null, null, null, null, 130040, null);
        } else {
            bindGuideContent();
        }
        // Non-VIP users get the rewarded ad preloaded even when the page is already finishing.
        // This is usually the first read of getRewardCode, and it happens after function is final.
        if (!isVip()) {
            preloadReward();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this page from the activity tracker after the base teardown.
        ActivityTracker.remove(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        RetryLottieView lottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView);
        // Resumes the animation unless the view reports it as stopped. When the view is absent
        // nothing happens, because the second lookup also returns null.
        if (!Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isStopped()), Boolean.TRUE)) {
            RetryLottieView retryLottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView);
            if (retryLottieView != null) {
                retryLottieView.resumePlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RetryLottieView lottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView);
        // Pauses only when the view exists and reports explicitly that it is not stopped. A
        // missing view leaves playback alone.
        if (Intrinsics.areEqual(lottieView == null ? null : Boolean.valueOf(lottieView.isStopped()), Boolean.FALSE)) {
            RetryLottieView retryLottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView);
            if (retryLottieView != null) {
                retryLottieView.pausePlay();
            }
        }
    }

    /**
     * Starts the rewarded unlock: it shows the progress dialog, attaches a new listener to the
     * shared loader, then loads and shows the ad for this page's reward code.
     */
    public final void startUnlock() {
        ((CircleProgressBar) findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).show();
        // Reuses an existing loader so that onBackPressed cancels the same one that is loading.
        AdLoader adLoader = this.progressHelper;
        if (adLoader == null) {
            adLoader = new AdLoader();
        }
        this.progressHelper = adLoader;
        adLoader.attach(this, new AdLoader.AdListener() {
            // A reward sets the manager's grow-old rewarded flag whatever the function is. It then
            // opens the next page with extra_arg1 true and closes this page.
            @Override
            public void onRewarded() {
                ((CircleProgressBar) GrowOldActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).dismiss();
                GamelyPlayManager.INSTANCE.setGrowOldRewarded(true);
                GrowOldActivity.openNextPageWith(GrowOldActivity.this, true);
                GrowOldActivity.this.finish();
            }

            // Closing the ad without a reward only hides the progress dialog; the guide stays
            // open, so the user can try again.
            @Override
            public void onClosed() {
                ((CircleProgressBar) GrowOldActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).dismiss();
            }

            @Override
            public void onFailed(AdError2 error) {
                ((CircleProgressBar) GrowOldActivity.this.findViewById(com.filter.camera.lite.R.id.circle_progress_bar)).dismiss();
                // When the title equals either of two fixed strings, the failure toast shows
                // literal text; every other title uses the string resource ac7.
                if (Intrinsics.areEqual("单人换脸", GrowOldActivity.titleOf(GrowOldActivity.this)) || Intrinsics.areEqual("多人换脸", GrowOldActivity.titleOf(GrowOldActivity.this))) {
                    ToastUtil.showText(GrowOldActivity.this, "加载失败，请重试");
                } else {
                    ToastUtil.show(GrowOldActivity.this, R.string.ac7);
                }
            }
        });
        adLoader.loadAndShow(getRewardCode());
        // Logged as soon as the load starts, not when the reward arrives, so unlock events include
        // loads that fail or are cancelled.
        AnalyticsEvents.logEvent("fun_unlock_guide", this.formSource, "unlock", null, null, null, null, null, null, null, getGuideTitle(), null, null, null, null, null, null, 130040, null);
    }

    /**
     * The first call fixes the cached value for the rest of the page's life.
     */
    public final String getGuideTitle() {
        return (String) this.guideTitle$delegate.getValue();
    }

    /**
     * Returns true for VIP users, for the camera type, for baby_prediction and the five magic_*
     * functions, and once the stored try count for the function reaches 3. For example, a grow_old
     * count of 2 shows the guide, while 3 skips it.
     */
    public final boolean shouldSkipPage() {
        if (isVip()) {
            return true;
        }
        if (Intrinsics.areEqual("camera", this.type)) {
            return true;
        }
        if (!Intrinsics.areEqual("baby_prediction", this.function) && !Intrinsics.areEqual("magic_fusion", this.function) && !Intrinsics.areEqual("magic_face", this.function) && !Intrinsics.areEqual("magic_age", this.function) && !Intrinsics.areEqual("magic_face_value", this.function) && !Intrinsics.areEqual("magic_gender", this.function) && GamelyPlayManager.INSTANCE.getTryCount(this.function) < 3) {
            return false;
        }
        return true;
    }

    /**
     * Resolves the color resource once and tints both guide labels, skipping either view the
     * layout lacks.
     */
    public final void applyTextColor(int colorRes) {
        int color = ContextCompat.getColor(this, colorRes);
        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvFreeUse);
        if (textView != null) {
            textView.setTextColor(color);
        }
        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
        if (textView2 != null) {
            textView2.setTextColor(color);
        }
    }

    /**
     * The first call runs VipCheck; later calls return the cached answer.
     */
    public final boolean isVip() {
        return ((Boolean) this.isVipLazy$delegate.getValue()).booleanValue();
    }

    /**
     * Builds the hand-off bundle from the normalized fields and starts the target screen. z tells
     * whether the user earned a reward and is sent as extra_arg1: true after a reward, false for
     * tries, skips and the shortcut.
     */
    public final void openNextPage(boolean z) {
        // The shared cooldown both checks and consumes the window, so two calls within 2.5
        // seconds, even from different instances, launch only one screen.
        if (!Companion.canTrigger(Companion)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("gallery_to_camera", false);
        bundle.putString("form_source", "grow_old_page");
        bundle.putString("extra_type", this.function);
        bundle.putBoolean("extra_arg1", z);
        bundle.putBoolean("extra_arg2", this.playStimulate);
        // extra_arg3 is true only when only_tc_category was exactly "1".
        bundle.putBoolean("extra_arg3", Intrinsics.areEqual(this.onlyTcCategory, "1"));
        // Inverted mapping: the default "1" sends false, and only "0" sends true.
        bundle.putBoolean("exchange_gender", Intrinsics.areEqual(this.exchangeGender, "0"));
        bundle.putInt("face_count", this.faceCount);
        bundle.putString("crop", this.crop);
        bundle.putString("is_camera_full_cover", this.isCameraFullCover);
        // The title travels as extra_id; it is empty for the functions whose title onCreate
        // cleared.
        bundle.putString("extra_id", this.title);
        bundle.putString("mTopicId", this.topicId);
        bundle.putString("extra_age", this.age);
        bundle.putString("extra_increase", this.increase);
        bundle.putString("extra_menu_id", this.subType);
        bundle.putString("extra_gender", this.gender);
        String function = this.function;
        // Routes baby_prediction to the fragment host and the five magic_* functions to the tricks
        // screen. Every other value, null included, falls through to the camera screen.
        if (function != null) {
            switch (function) {
                case "baby_prediction": {
                    Intent intent = new Intent(this, FragmentHostActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                case "magic_face_value":
                case "magic_fusion":
                case "magic_gender":
                case "magic_face":
                case "magic_age": {
                    Intent intent = new Intent(this, TricksActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                default:
                    break;
            }
        }
        Intent intent2 = new Intent(this, CameraActivity.class);
        intent2.putExtras(bundle);
        startActivity(intent2);
    }

    /**
     * Picks the guide image for multi_face_fusion by comparing the current title with the string
     * resource wq.
     */
    public final int getTitleIconRes() {
        return Intrinsics.areEqual(this.title, getString(R.string.wq)) ? R.drawable.amn : R.drawable.ai_;
    }

    /**
     * Color counterpart of getTitleIconRes. It uses the same title comparison, so icon and text
     * tint change together.
     */
    public final int getTitleColorRes() {
        return Intrinsics.areEqual(this.title, getString(R.string.wq)) ? R.color.di : R.color.e_;
    }

    /**
     * Like getGuideTitle, the first call fixes the value for the page's lifetime.
     */
    public final String getRewardCode() {
        return (String) this.rewardCode$delegate.getValue();
    }

    /**
     * Warms up the ad for the same code that startUnlock later loads.
     */
    public final void preloadReward() {
        RewardAdController.preloadAd(getRewardCode());
    }

    /**
     * Fills in the guide for the current function and wires the buttons. Each handled case jumps
     * out of the labelled block, so the styling after the switch applies only to functions without
     * a case, such as age_set.
     */
    public final void bindGuideContent() {
        ((TextView) findViewById(com.filter.camera.lite.R.id.tvContent)).setOnClickListener(v -> onTryClick(this, v));
        String function = this.function;
        content:
        {
            if (function != null) {
                switch (function) {
                    case "cartoon_face_3d": {
                        applyTextColor(org.lorvaria.mediation.ssp.R.color.white);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.af6);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wn);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "old_fusion_v3": {
                        // When the configured unlock count is above 1, the gift text is the ug
                        // format filled with that count; a count of 3, for example, fills in "3".
                        // A count of 1 or less shows the plain arf text.
                        int unlockCount = FunctionPlayConfig.getFusionOldV3UnlockCount();
                        applyTextColor(R.color.ez);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.aha);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wr);
                        }
                        if (unlockCount > 1) {
                            String string = getString(R.string.ug);
                            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(unlockCount)}, 1));
                            TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView2 != null) {
                                textView2.setText(format);
                            }
                        } else {
                            TextView textView3 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView3 != null) {
                                textView3.setText(R.string.arf);
                            }
                        }
                        break content;
                    }
                    case "face_fusion": {
                        applyTextColor(R.color.e_);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.agq);
                        }
                        String string2;
                        // With an unlock category configured, the gift text names the title
                        // through the uh format. Otherwise it shows the configured unlock count
                        // through ug. This case also forces the gift text visible.
                        if (FunctionPlayConfig.hasFaceFusionUnlockCategory()) {
                            String string3 = getString(R.string.uh);
                            string2 = String.format(string3, Arrays.copyOf(new Object[]{this.title}, 1));
                        } else {
                            String string4 = getString(R.string.ug);
                            string2 = String.format(string4, Arrays.copyOf(new Object[]{String.valueOf(FunctionPlayConfig.getFaceFusionUnlockCount())}, 1));
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView != null) {
                            textView.setText(string2);
                            textView.setVisibility(View.VISIBLE);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView2 != null) {
                            textView2.setText(this.title);
                        }
                        break content;
                    }
                    case "change_gender": {
                        applyTextColor(R.color.dc);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.afa);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wo);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "younger": {
                        applyTextColor(R.color.d1);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.amr);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wu);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "photo_age": {
                        applyTextColor(R.color.f1);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ajh);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wt);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "multi_face_fusion": {
                        // The only case whose tint and image depend on the title, through
                        // getTitleColorRes and getTitleIconRes. The gift text follows the same
                        // category-or-count rule as face_fusion.
                        applyTextColor(getTitleColorRes());
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(getTitleIconRes());
                        }
                        String string7;
                        if (FunctionPlayConfig.hasMultiFaceFusionUnlockCategory()) {
                            String string8 = getString(R.string.uh);
                            string7 = String.format(string8, Arrays.copyOf(new Object[]{this.title}, 1));
                        } else {
                            String string9 = getString(R.string.ug);
                            string7 = String.format(string9, Arrays.copyOf(new Object[]{String.valueOf(FunctionPlayConfig.getMultiFaceFusionUnlockCount())}, 1));
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView != null) {
                            textView.setText(string7);
                            textView.setVisibility(View.VISIBLE);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView2 != null) {
                            textView2.setText(this.title);
                        }
                        break content;
                    }
                    case "younger_fusion": {
                        // Same count rule as old_fusion_v3, but using the younger fusion unlock
                        // count and the younger styling.
                        int unlockCount = FunctionPlayConfig.getFusionAgeYoungerUnlockCount();
                        applyTextColor(R.color.d1);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.amr);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wu);
                        }
                        if (unlockCount > 1) {
                            String string = getString(R.string.ug);
                            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(unlockCount)}, 1));
                            TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView2 != null) {
                                textView2.setText(format);
                            }
                        } else {
                            TextView textView3 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView3 != null) {
                                textView3.setText(R.string.arf);
                            }
                        }
                        break content;
                    }
                    case "younger_fusion_v3": {
                        // Same count rule again, using the v3 younger unlock count.
                        int unlockCount = FunctionPlayConfig.getFusionYoungerV3UnlockCount();
                        applyTextColor(R.color.d1);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.amr);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wu);
                        }
                        if (unlockCount > 1) {
                            String string = getString(R.string.ug);
                            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(unlockCount)}, 1));
                            TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView2 != null) {
                                textView2.setText(format);
                            }
                        } else {
                            TextView textView3 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView3 != null) {
                                textView3.setText(R.string.arf);
                            }
                        }
                        break content;
                    }
                    case "cartoon_face": {
                        applyTextColor(R.color.di);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.af8);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wm);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "grow_old": {
                        applyTextColor(R.color.ez);
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wr);
                        }
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.aha);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "cartoon_face_two_dimensional": {
                        applyTextColor(org.lorvaria.mediation.ssp.R.color.white);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.af7);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.e6);
                        }
                        TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                        if (textView2 != null) {
                            textView2.setText(R.string.arf);
                        }
                        break content;
                    }
                    case "old_fusion": {
                        // Same count rule, using the old fusion unlock count and the grow_old
                        // styling.
                        int unlockCount = FunctionPlayConfig.getFusionAgeOldUnlockCount();
                        applyTextColor(R.color.ez);
                        ImageView imageView = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.aha);
                        }
                        TextView textView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
                        if (textView != null) {
                            textView.setText(R.string.wr);
                        }
                        if (unlockCount > 1) {
                            String string = getString(R.string.ug);
                            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(unlockCount)}, 1));
                            TextView textView2 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView2 != null) {
                                textView2.setText(format);
                            }
                        } else {
                            TextView textView3 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
                            if (textView3 != null) {
                                textView3.setText(R.string.arf);
                            }
                        }
                        break content;
                    }
                    default:
                        break;
                }
            }
            // Fallback look for functions without a case; it matches the grow_old case exactly.
            applyTextColor(R.color.ez);
            TextView textView33 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftTitle);
            if (textView33 != null) {
                textView33.setText(R.string.wr);
            }
            ImageView imageView15 = (ImageView) findViewById(com.filter.camera.lite.R.id.ivPic);
            if (imageView15 != null) {
                imageView15.setImageResource(R.drawable.aha);
            }
            TextView textView34 = (TextView) findViewById(com.filter.camera.lite.R.id.tvGiftContent);
            if (textView34 != null) {
                textView34.setText(R.string.arf);
            }
        }
        // The get button and the animation both start the rewarded unlock, while the close button
        // only leaves.
        TextView getView = (TextView) findViewById(com.filter.camera.lite.R.id.tvGet);
        if (getView != null) {
            getView.setOnClickListener(v -> onGetClick(this, v));
        }
        FrameLayout closeLayout = (FrameLayout) findViewById(com.filter.camera.lite.R.id.ivClose);
        if (closeLayout != null) {
            closeLayout.setOnClickListener(v -> onCloseClick(this, v));
        }
        RetryLottieView retryLottieView = (RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView);
        // The animation doubles as an unlock button. It is made visible and loaded from the raw
        // resource g, with its images taken from the anim asset folder.
        retryLottieView.setOnClickListener(v -> onLottieClick(this, v));
        retryLottieView.setVisibility(View.VISIBLE);
        retryLottieView.setImageAssetsFolder("anim");
        ((RetryLottieView) findViewById(com.filter.camera.lite.R.id.lottieView)).setAnimation(R.raw.g);
        ((TextView) findViewById(com.filter.camera.lite.R.id.tvContent)).setVisibility(View.VISIBLE);
    }

    public static final void onTryClick(GrowOldActivity growOldActivity, View view) {
        // Counts the try for the current function before leaving, so after the third try
        // shouldSkipPage skips the guide on later visits. The count is recorded and the page
        // finishes even if the cooldown refuses to open the next screen.
        GamelyPlayManager.INSTANCE.increaseTryCount(growOldActivity.function);
        openNextPage$default(growOldActivity, false, 1, null);
        growOldActivity.finish();
        AnalyticsEvents.logEvent("fun_unlock_guide", growOldActivity.formSource, "try", null, null, null, null, null, null, null, growOldActivity.getGuideTitle(), null, null, null, null, null, null, 130040, null);
    }

    public static final void onGetClick(GrowOldActivity growOldActivity, View view) {
        // ClickThrottle filters rapid repeat taps, so one press starts one ad load.
        if (ClickThrottle.canClick()) {
            growOldActivity.startUnlock();
        }
    }

    public static final void onCloseClick(GrowOldActivity growOldActivity, View view) {
        // Leaves without opening any next page.
        growOldActivity.finish();
        AnalyticsEvents.logEvent("fun_unlock_guide", growOldActivity.formSource, "close", null, null, null, null, null, null, null, growOldActivity.getGuideTitle(), null, null, null, null, null, null, 130040, null);
    }

    public static final void onLottieClick(GrowOldActivity growOldActivity, View view) {
        // The animation is hidden and paused even when the throttle rejects the tap.
        if (ClickThrottle.canClick()) {
            growOldActivity.startUnlock();
        }
        ((RetryLottieView) growOldActivity.findViewById(com.filter.camera.lite.R.id.lottieView)).setVisibility(View.GONE);
        ((RetryLottieView) growOldActivity.findViewById(com.filter.camera.lite.R.id.lottieView)).pausePlay();
    }

    /**
     * Accessors that the lazy initializers and the ad listener use to read instance state.
     */
    public static final String titleOf(GrowOldActivity growOldActivity) {
        return growOldActivity.title;
    }

    public static final String functionOf(GrowOldActivity growOldActivity) {
        return growOldActivity.function;
    }

    /**
     * Static accessors for the shared cooldown timestamp, used by Companion.isOutOfCooldown.
     */
    public static final long getLastClickTime() {
        return lastClickTime;
    }

    public static final void setLastClickTime(long time) {
        lastClickTime = time;
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set, z is replaced by false. For example,
     * (page, true, 1, null) opens with false, while mask 0 keeps the given z.
     */
    public static void openNextPage$default(GrowOldActivity growOldActivity, boolean z, int mask, Object obj) {
        growOldActivity.openNextPage((mask & 1) != 0 ? false : z);
    }

    /**
     * Passes z through unchanged; the reward listener uses it to open with true.
     */
    public static final void openNextPageWith(GrowOldActivity growOldActivity, boolean z) {
        growOldActivity.openNextPage(z);
    }

    /**
     * Layout resource this page supplies to its base class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }

    /**
     * Colors the status bar with colorAccent, with light status bar mode turned off, and the
     * navigation bar with the page color sy. It also makes the content fit the system windows;
     * apply commits the settings.
     */
    @Override
    public void setupStatusBar() {
        StatusBarStyler styler = StatusBarStyler.from(this);
        styler.setStatusBarColor(org.lorvaria.mediation.ssp.R.color.colorAccent);
        styler.setLightStatusBar(false);
        styler.setNavigationBarColor(R.color.sy);
        styler.fitsSystemWindows(true);
        styler.apply();
    }

    /**
     * Helpers that need no page instance: the shared cooldown, per-function ad codes and config
     * lookups, and a direct launch of the younger camera.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to isOutOfCooldown, so calling it also restarts the window whenever the check
         * passes.
         */
        public static final boolean canTrigger(Companion companion) {
            return companion.isOutOfCooldown();
        }

        /**
         * Maps a function to its rewarded-ad placement code. Related keys share a code, such as
         * old_fusion and old_fusion_v3. Null and any unlisted key, baby_prediction included, get
         * the same fallback code, which differs from the code for grow_old itself.
         */
        public final String rewardCodeFor(String function) {
            if (function == null) {
                return "QUANODOR2_GROW_OLD_Reward_VC8";
            }
            switch (function) {
                case "cartoon_face_3d":
                case "cartoon_face":
                    return "QUANODOR2_CARTOON_FACE_Reward_VC8";
                case "old_fusion_v3":
                case "old_fusion":
                    return "QUANODOR2_OLD_FUSION_Reward_VC27";
                case "face_fusion":
                    return "QUANODOR2_FACE_FUSION_Reward_VC24";
                case "change_gender":
                    return "QUANODOR2_CHANGE_SEX_Reward_VC8";
                case "younger":
                    return "QUANODOR2_BECOME_YOUNG_Reward_VC8";
                case "photo_age":
                    return "QUANODOR2_FACE_VALUE_Reward_VC8";
                case "multi_face_fusion":
                    return "QUANODOR2_MULTI_FACE_FUSION_Reward_VC42";
                case "younger_fusion":
                case "younger_fusion_v3":
                    return "QUANODOR2_YOUNGER_FUSION_Reward_VC27";
                case "grow_old":
                    return "QUANODOR2_GROW_OLD_Reward_VC1";
                default:
                    return "QUANODOR2_GROW_OLD_Reward_VC8";
            }
        }

        /**
         * Opens the camera for younger directly with fixed extras and extra_arg1 true. It skips
         * the guide, the reward and the cooldown.
         */
        public final void startYoungerCamera(Context context) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("gallery_to_camera", false);
            bundle.putString("form_source", "grow_old_page");
            bundle.putString("extra_type", "younger");
            bundle.putBoolean("extra_arg1", true);
            bundle.putBoolean("extra_arg2", false);
            bundle.putBoolean("extra_arg3", false);
            bundle.putBoolean("exchange_gender", false);
            bundle.putInt("face_count", 1);
            bundle.putString("crop", "1");
            bundle.putString("is_camera_full_cover", "0");
            bundle.putString("extra_id", "百变换脸");
            bundle.putString("mTopicId", null);
            bundle.putString("extra_age", null);
            bundle.putString("extra_increase", "0");
            bundle.putString("extra_menu_id", null);
            bundle.putString("extra_gender", null);
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public final int primaryCodeFor(String function) {
            // Returns 88 only for multi_face_fusion, and 76 for everything else, face_fusion and
            // null included.
            return !Intrinsics.areEqual(function, "face_fusion") && Intrinsics.areEqual(function, "multi_face_fusion") ? 88 : 76;
        }

        public final int getFusionCount(String function) {
            // Returns whatever FusionConfig.isKnownMode reports for the function.
            return FusionConfig.INSTANCE.isKnownMode(function);
        }

        public final int secondaryCodeFor(String function) {
            // Same split as primaryCodeFor: 89 only for multi_face_fusion, 75 otherwise.
            return !Intrinsics.areEqual(function, "face_fusion") && Intrinsics.areEqual(function, "multi_face_fusion") ? 89 : 75;
        }

        public final String resolveGuideTitle(String function) {
            // The guide title is FusionConfig's style key for the function.
            return FusionConfig.INSTANCE.getStyleKey(function);
        }

        // Lets the next page open at most once every 2.5 seconds
        public final boolean isOutOfCooldown() {
            long currentTimeMillis = System.currentTimeMillis();
            // The absolute difference also treats a clock set back by more than 2.5 seconds as out
            // of cooldown. Example: with last 1000, now 3000 gives 2000 and is refused; now 3501
            // gives 2501, passes and stores 3501. A difference of exactly 2500 is refused.
            if (Math.abs(currentTimeMillis - GrowOldActivity.getLastClickTime()) > 2500L) {
                GrowOldActivity.setLastClickTime(currentTimeMillis);
                return true;
            }
            return false;
        }

        /**
         * Extra constructor, used when the static Companion field is created with a null argument.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
