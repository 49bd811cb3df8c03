/*
 * Runs the screen shown after an image is saved. It reads the saved image path, an alternate
 * bitmap path and an EditSession from the launching intent, builds a CompletePresenter and a
 * CompleteAdapter, and then asks the presenter to load. In onCreate the order matters: extras are
 * read first, the presenter is created and stored, views and the adapter are wired, and only then
 * does loadPresenterData hand the paths and session to the presenter and start it. Taps on the
 * header icons and adapter callbacks log a "saved_page" analytics event and forward to the
 * presenter. The presenter calls back through the CompleteView methods to toggle loading views,
 * set the adapter's load state, or leave via deep links that finish this activity.
 */
package norvenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.lite.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.ads.leave.VipNavigator;
import app.billing.flow.purchase.model.EditSession;
import app.analytics.event.AnalyticsEvents;
import app.common.core.module.saved.contract.CompleteView;
import app.common.core.module.saved.adapter.CompleteAdapter;
import app.complete.presenter.CompletePresenter;
import app.common.core.module.saved.dialog.PhotoCompleteMarker;
import app.common.core.module.saved.dialog.AdLoader;
import app.core.common.lib.util.EventBusUtils;
import app.common.core.module.util.BundleArg;
import app.camera.util.ClickThrottle;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.config.remote.RemoteConfigFlags;
import app.res.ids.IntentShareHelper;
import app.common.core.ui.feed.bean.FeedBean;
import app.ui.notch.NotchAwareActivity;
import app.ui.notch.LoadMoreAdapter;
import app.ui.notch.LoadState;
import app.common.core.toast.ToastUtil;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Acts as the CompleteView for its own presenter, so presenter results arrive here as plain method
 * calls on the main screen object.
 */
public final class CompleteActivity extends NotchAwareActivity implements CompleteView {
    /**
     * Null until setupViews runs, so every use checks for null, including the EventBus handler,
     * which is registered before the adapter exists.
     */
    public CompleteAdapter adapter;
    /**
     * Created in onCreate and read by adapter and dialog lambdas at call time, so they always see
     * the current field value.
     */
    public CompletePresenter presenter;
    /**
     * Comes from the "extra_statistic" intent extra and is null when that extra is absent; every
     * analytics call reads scene, category and feature behind a null guard for that reason.
     */
    public EditSession statistic;
    /**
     * Defaults to an empty string so share lists and the equality test in showTemplates never see
     * null; replaced by the "image_path" extra.
     */
    public String imagePath = "";
    /**
     * Path used instead of imagePath when the adapter is selected, on a type-6 event, or on the
     * photo V2 save path.
     */
    public String noMarketBitmapPath = "";

    /**
     * Lets the lambdas built in setupViews and onImageSaved reach the presenter field through the
     * activity they were given.
     */
    public static final CompletePresenter getPresenterOf(CompleteActivity completeActivity) {
        return completeActivity.presenter;
    }

    public static final EditSession getStatistic(CompleteActivity completeActivity) {
        return completeActivity.statistic;
    }

    /**
     * Bound to the share icon; passes an empty path because onShareImage only null-checks its
     * argument and picks the file from the adapter's selection.
     */
    public static final void onBackClick(CompleteActivity completeActivity, View view) {
        Intrinsics.checkNotNullParameter(completeActivity, "this$0");
        completeActivity.onShareImage("");
    }

    /**
     * Logs a "back" event with whatever session fields exist, then runs the normal back handling.
     */
    public static final void onBackPressedClick(CompleteActivity completeActivity, View view) {
        String scene;
        Intrinsics.checkNotNullParameter(completeActivity, "this$0");
        EditSession adListener = completeActivity.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = completeActivity.statistic;
        AnalyticsEvents.logEvent("saved_page", scene, "back", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, null, null, null, null, null, null, 130352, null);
        completeActivity.onBackPressed();
    }

    /**
     * Bound to the menu icon; it logs a "done" event and then lets the presenter decide what the
     * tap means.
     */
    public static final void onMenuClick(CompleteActivity completeActivity, View view) {
        String scene;
        Intrinsics.checkNotNullParameter(completeActivity, "this$0");
        // Returns before logging when ClickThrottle reports no click is available, so a rejected
        // tap produces neither an event nor a presenter call.
        if (!ClickThrottle.isAvailable()) {
            return;
        }
        EditSession adListener = completeActivity.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = completeActivity.statistic;
        AnalyticsEvents.logEvent("saved_page", scene, "done", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, null, null, null, null, null, null, 130352, null);
        CompletePresenter completePresenter = completeActivity.presenter;
        if (completePresenter != null) {
            completePresenter.onViewClick();
        }
    }

    /**
     * Presenter callbacks can arrive after the activity starts finishing; the view-updating
     * callbacks check this first so they do not touch a dying window.
     */
    public final boolean isActivityAlive() {
        if (!isFinishing() && !isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * Needs readIntentExtras to have filled the paths and session and the presenter to be stored;
     * init receives the data before onStart begins loading.
     */
    public final void loadPresenterData() {
        CompletePresenter completePresenter = this.presenter;
        if (completePresenter != null) {
            completePresenter.init(this.imagePath, this.noMarketBitmapPath, this.statistic);
            completePresenter.onStart();
        }
    }

    /**
     * Missing string extras become empty strings, so both path fields are non-null after this
     * runs.
     */
    public final void readIntentExtras() {
        String path;
        String stringExtra = getIntent().getStringExtra("image_path");
        if (stringExtra == null) {
            path = "";
        } else {
            path = stringExtra;
        }
        this.imagePath = path;
        String stringExtra2 = getIntent().getStringExtra("no_market_original_bitmap_cache_file_path");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.noMarketBitmapPath = stringExtra2;
        // getSerializableExtra gives null when "extra_statistic" is missing, which leaves
        // statistic null.
        this.statistic = (EditSession) getIntent().getSerializableExtra("extra_statistic");
        getIntent().getStringExtra("puzzle_type");
        getIntent().getIntExtra("picture_count", 0);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("extra_arg1", 0);
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            intent2.getIntExtra("extra_arg2", 0);
        }
    }

    /**
     * Every view lookup is null-checked, so a layout without one of these ids simply loses that
     * listener instead of crashing.
     */
    public final void setupViews() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_complete_back);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onBackPressedClick(this, view));
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_complete_menu);
        if (imageView2 != null) {
            imageView2.setOnClickListener(view -> onMenuClick(this, view));
        }
        ImageView imageView3 = (ImageView) findViewById(R.id.iv_complete_share);
        if (imageView3 != null) {
            imageView3.setOnClickListener(view -> onBackClick(this, view));
        }
        CompleteAdapter completeAdapter = new CompleteAdapter();
        completeAdapter.setActivity(this);
        // A refresh from the adapter asks the presenter to notify again with a null result; the
        // Unit return satisfies the Kotlin function type the adapter expects.
        completeAdapter.setRefreshListener(() -> {
            CompletePresenter completePresenter = getPresenterOf(this);
            if (completePresenter != null) {
                completePresenter.notifyResult(null);
            }
            return Unit.INSTANCE;
        });
        // Load-more calls onStart again, the same entry point loadPresenterData uses for the first
        // load.
        completeAdapter.setLoadMoreListener(() -> {
            CompletePresenter completePresenter = getPresenterOf(this);
            if (completePresenter != null) {
                completePresenter.onStart();
            }
            return Unit.INSTANCE;
        });
        Unit unit = Unit.INSTANCE;
        // The adapter is stored before the RecyclerView is given it, so setAdapter receives the
        // new instance rather than null.
        this.adapter = completeAdapter;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_complete_content);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return com.normetra.cameraorpcts.R.layout.ab;
    }

    /**
     * Hides the circular progress bar if the layout has one.
     */
    @Override
    public void hideLoading() {
        CircleProgressBar adLoader3 = (CircleProgressBar) findViewById(R.id.circle_co_progress_bar);
        if (adLoader3 != null) {
            adLoader3.hide();
        }
    }

    /**
     * Hides the same progress bar as hideLoading.
     */
    @Override
    public void hideProgress() {
        CircleProgressBar adLoader3 = (CircleProgressBar) findViewById(R.id.circle_co_progress_bar);
        if (adLoader3 != null) {
            adLoader3.hide();
        }
    }

    /**
     * Hides the inline toast view only while the activity is alive.
     */
    @Override
    public void hideToast() {
        if (isActivityAlive()) {
            TextView textView = (TextView) findViewById(R.id.tv_toast);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Throttled like the other taps: it logs an "again" event and then asks the presenter to
     * share.
     */
    @Override
    public void onAgain() {
        String scene;
        if (ClickThrottle.isAvailable()) {
            EditSession adListener = this.statistic;
            if (adListener == null) {
                scene = null;
            } else {
                scene = adListener.scene;
            }
            EditSession adListener2 = this.statistic;
            AnalyticsEvents.logEvent("saved_page", scene, "again", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, null, null, null, null, null, null, 130352, null);
            CompletePresenter completePresenter = this.presenter;
            if (completePresenter != null) {
                completePresenter.onShare();
            }
        }
    }

    /**
     * Finishing after opening the collage deep link removes this screen from the back stack.
     */
    @Override
    public void onCollage() {
        DeepLinkNavigator.openDeepLink("xapplink://com.normetra.cameraorpcts/collage", this, null);
        finish();
    }

    /**
     * Delivered on the main thread; a null event or any type other than 6 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtils.Event<?> event) {
        Integer num;
        if (event == null) {
            num = null;
        } else {
            num = event.getType();
        }
        // A type-6 event switches the adapter to the alternate bitmap and then asks the presenter
        // to save, the same steps the photo V2 branch of onImageSaved takes.
        if (num != null && num.intValue() == 6) {
            CompleteAdapter completeAdapter = this.adapter;
            if (completeAdapter != null) {
                completeAdapter.setImagePath(this.noMarketBitmapPath);
            }
            CompletePresenter completePresenter = this.presenter;
            if (completePresenter != null) {
                completePresenter.onSave();
            }
        }
    }

    /**
     * Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity instance
     * in the task has the activities above it closed, and this screen finishes too.
     */
    @Override
    public void onHome() {
        // The custom transition is requested only when other activities sit below this one in the
        // task.
        if (!isTaskRoot()) {
            overridePendingTransition(com.normetra.cameraorpcts.R.anim.o, com.normetra.cameraorpcts.R.anim.p);
        }
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Throttled; it logs a "share" event tagged "more" and then chooses between a watermark dialog
     * and a direct save based on a remote flag.
     */
    @Override
    public void onImageSaved(String path) {
        String scene;
        Intrinsics.checkNotNullParameter(path, "path");
        if (!ClickThrottle.isAvailable()) {
            return;
        }
        EditSession adListener = this.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = this.statistic;
        AnalyticsEvents.logEvent("saved_page", scene, "share", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, "more", null, null, null, null, null, 128304, null);
        // With the V2 flag off, a PhotoCompleteMarker dialog tagged "removeWaterMark" is shown;
        // its remove callback triggers the presenter's save click, and its VIP callback opens
        // VipNavigator with the session scene, or null without a session.
        if (!RemoteConfigFlags.isPhotoV2Enabled()) {
            PhotoCompleteMarker photoCompleteMarker = new PhotoCompleteMarker();
            photoCompleteMarker.setOnRemoved(() -> {
                CompletePresenter completePresenter = getPresenterOf(this);
                if (completePresenter != null) {
                    completePresenter.onSaveClick();
                }
                return Unit.INSTANCE;
            });
            photoCompleteMarker.setOnVip(() -> {
                EditSession statisticOf = getStatistic(this);
                VipNavigator.start(this, statisticOf == null ? null : statisticOf.scene);
                return Unit.INSTANCE;
            });
            photoCompleteMarker.show(getSupportFragmentManager(), "removeWaterMark");
            // Returning here keeps the adapter on its current image until a dialog callback or a
            // later event changes it.
            return;
        }
        // With the V2 flag on, the adapter shows the alternate bitmap at once and the presenter
        // saves it.
        CompleteAdapter completeAdapter = this.adapter;
        if (completeAdapter != null) {
            completeAdapter.setImagePath(this.noMarketBitmapPath);
        }
        CompletePresenter completePresenter = this.presenter;
        if (completePresenter != null) {
            completePresenter.onSave();
        }
    }

    /**
     * Treats bool as three states after hiding the error frame: TRUE sets COMPLETE, FALSE sets
     * NO_DATA, and null sets NET_ERROR and shows the message only when it is non-blank. For
     * example, (null, "timeout") gives NET_ERROR plus a "timeout" toast, while (null, "  ")
     * changes nothing more.
     */
    @Override
    public void onLoadResult(Boolean bool, String message) {
        if (isActivityAlive()) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
            if (bool == null) {
                boolean blank = true;
                if (!(message == null || StringsKt.isBlank(message))) {
                    blank = false;
                }
                if (!blank) {
                    LoadMoreAdapter completeAdapter = this.adapter;
                    if (completeAdapter != null) {
                        completeAdapter.setLoadState(LoadState.NET_ERROR);
                    }
                    if (!(message == null || message.length() == 0)) {
                        ToastUtil.show(this, message);
                        return;
                    }
                    return;
                }
                return;
            } else if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                LoadMoreAdapter completeAdapter2 = this.adapter;
                if (completeAdapter2 != null) {
                    completeAdapter2.setLoadState(LoadState.COMPLETE);
                }
            } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                LoadMoreAdapter completeAdapter3 = this.adapter;
                if (completeAdapter3 != null) {
                    completeAdapter3.setLoadState(LoadState.NO_DATA);
                }
            }
        }
    }

    /**
     * The error frame stays visible unless bool is TRUE. A non-blank message shows one fixed
     * string resource rather than the message itself; otherwise FALSE shows a different resource,
     * and TRUE or null scrolls the template feed to the top. For example, (null, "") shows the
     * frame and also scrolls to position 0.
     */
    @Override
    public void onLoadTemplates(Boolean bool, String message) {
        if (isActivityAlive()) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
            if (frameLayout != null) {
                frameLayout.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.GONE : View.VISIBLE);
            }
            boolean blank = true;
            if (!(message == null || StringsKt.isBlank(message))) {
                blank = false;
            }
            if (!blank) {
                ToastUtil.show(this, getString(com.normetra.cameraorpcts.R.string.a1k));
            } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                ToastUtil.show(this, getString(com.normetra.cameraorpcts.R.string.o1));
            } else {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_template_feed);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onPageChanged(int position) {
    }

    /**
     * Builds the function_play deep link by inserting functionType directly into the query, then
     * finishes this screen.
     */
    @Override
    public void onPhotoSaved(String functionType) {
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        DeepLinkNavigator.openDeepLink("xapplink://com.normetra.cameraorpcts/function_play?function=" + functionType + "&type=camera", this, null);
        finish();
    }

    /**
     * Only switches the adapter to the alternate bitmap; unlike the type-6 event, it does not ask
     * the presenter to save.
     */
    @Override
    public void onRetryImage() {
        CompleteAdapter completeAdapter = this.adapter;
        if (completeAdapter != null) {
            completeAdapter.setImagePath(this.noMarketBitmapPath);
        }
    }

    @Override
    public void onSelectPhoto() {
        // The toWhere parameter is whatever value BundleArg holds at the moment of the tap.
        DeepLinkNavigator.openDeepLink(Intrinsics.stringPlus("xapplink://com.normetra.cameraorpcts/select_photo?EnableCameraIcon=true&EDIT_MODE=1&toWhere=", BundleArg.INSTANCE.getValue()), this, null);
        finish();
    }

    /**
     * The path argument is only null-checked. The shared file depends on the adapter: a selected
     * adapter shares noMarketBitmapPath, and an unselected or missing adapter shares imagePath.
     */
    @Override
    public void onShareImage(String path) {
        String scene;
        Intrinsics.checkNotNullParameter(path, "path");
        if (!ClickThrottle.isAvailable()) {
            return;
        }
        EditSession adListener = this.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = this.statistic;
        AnalyticsEvents.logEvent("saved_page", scene, "share", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, "more", null, null, null, null, null, 128304, null);
        CompleteAdapter completeAdapter = this.adapter;
        // areEqual against TRUE maps a null adapter to false, so without an adapter the imagePath
        // list is used.
        IntentShareHelper.shareToTarget(this, null, null, null, Intrinsics.areEqual(completeAdapter == null ? null : Boolean.valueOf(completeAdapter.isSelected()), Boolean.TRUE) ? CollectionsKt.listOf(this.noMarketBitmapPath) : CollectionsKt.listOf(this.imagePath), false);
    }

    /**
     * Picks the camera route from the remote flag and then finishes this screen.
     */
    @Override
    public void onTakePhoto() {
        DeepLinkNavigator.openDeepLink(RemoteConfigFlags.isTakePhotoV2() ? "xapplink://com.normetra.cameraorpcts/takephoto" : "xapplink://com.normetra.cameraorpcts/takephoto_v2", this, null);
        finish();
    }

    /**
     * Logs the template id in the argument slot where other events pass the session feature, then
     * hands the id to the presenter.
     */
    @Override
    public void onTemplateClick(String templateId) {
        String scene;
        Intrinsics.checkNotNullParameter(templateId, "id");
        if (!ClickThrottle.isAvailable()) {
            return;
        }
        EditSession adListener = this.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = this.statistic;
        String pageKind = adListener2 == null ? null : adListener2.category;
        AnalyticsEvents.logEvent("saved_page", scene, "template", pageKind, null, null, null, templateId, null, "free", null, null, null, null, null, null, null, 130352, null);
        CompletePresenter completePresenter = this.presenter;
        if (completePresenter != null) {
            completePresenter.onItemClick(templateId);
        }
    }

    @Override
    public void onVipBack(boolean makeHeader) {
        // Encodes makeHeader as "1" or "0" in the select_photo link before finishing.
        DeepLinkNavigator.openDeepLink(Intrinsics.stringPlus("xapplink://com.normetra.cameraorpcts/select_photo?EnableCameraIcon=true&EDIT_MODE=21&isMakeHeader=", makeHeader ? "1" : "0"), this, null);
        finish();
    }

    /**
     * Throttled; it logs a "zoom" event and opens an AdLoader dialog whose "image_path" argument
     * is the path passed in, not either field. The class name is used as the fragment tag.
     */
    @Override
    public void onZoomImage(String path) {
        String scene;
        Intrinsics.checkNotNullParameter(path, "path");
        if (!ClickThrottle.isAvailable()) {
            return;
        }
        EditSession adListener = this.statistic;
        if (adListener == null) {
            scene = null;
        } else {
            scene = adListener.scene;
        }
        EditSession adListener2 = this.statistic;
        AnalyticsEvents.logEvent("saved_page", scene, "zoom", adListener2 == null ? null : adListener2.category, null, null, null, adListener2 == null ? null : adListener2.feature, null, "free", null, null, null, null, null, null, null, 130352, null);
        AdLoader adLoader = new AdLoader();
        adLoader.setArguments(BundleKt.bundleOf(TuplesKt.to("image_path", path)));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        adLoader.show(supportFragmentManager, AdLoader.class.getName());
    }

    /**
     * The message is only null-checked; the call just reveals the error frame.
     */
    @Override
    public void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the same iv_error_loading frame that setMessage and onLoadTemplates use.
     */
    @Override
    public void showLoading() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.iv_error_loading);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored once the activity is finishing or destroyed.
     */
    @Override
    public void showTemplates(List<FeedBean> list, boolean rangeChange) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (isActivityAlive()) {
            CompleteAdapter completeAdapter = this.adapter;
            if (completeAdapter != null) {
                // The title flag is true when both paths are equal, for example both "" when
                // neither path extra was supplied.
                completeAdapter.setTitle(Intrinsics.areEqual(this.imagePath, this.noMarketBitmapPath));
            }
            LoadMoreAdapter completeAdapter2 = this.adapter;
            if (completeAdapter2 != null) {
                // rangeChange is passed through so the adapter decides whether to refresh a range
                // or the whole list.
                completeAdapter2.resetData(list, rangeChange);
            }
        }
    }

    /**
     * Shows the inline toast view only while the activity is alive.
     */
    @Override
    public void showToast() {
        if (isActivityAlive()) {
            TextView textView = (TextView) findViewById(R.id.tv_toast);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration comes before the presenter and adapter exist, which is why the event
        // handler checks both for null.
        EventBusUtils.register(this);
        readIntentExtras();
        CompletePresenter completePresenter = new CompletePresenter();
        // The presenter goes to the base activity through addOverlay before it is stored in the
        // field.
        addOverlay(completePresenter);
        Unit unit = Unit.INSTANCE;
        this.presenter = completePresenter;
        setupViews();
        loadPresenterData();
        EditSession adListener = this.statistic;
        // The page-show event is logged after loading starts and includes the session path along
        // with scene, category and feature.
        AnalyticsEvents.logShow("saved_page", adListener == null ? null : adListener.scene, adListener == null ? null : adListener.category, null, adListener == null ? null : adListener.feature, null, null, null, adListener != null ? adListener.path : null, null, null, 1768, null);
    }

    /**
     * Unregisters from EventBus and clears the adapter's activity and listeners. The adapter
     * lambdas capture this activity, so clearing them stops the adapter from holding a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        CompleteAdapter completeAdapter = this.adapter;
        if (completeAdapter != null) {
            completeAdapter.setActivity(null);
            completeAdapter.setRefreshListener(null);
            completeAdapter.setLoadMoreListener(null);
        }
    }
}
