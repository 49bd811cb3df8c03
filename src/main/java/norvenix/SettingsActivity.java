/*
 * Drives the app's settings screen: on creation it binds the preference rows from the layout,
 * wires each row's click or checked-change handler, and shows or hides rows according to remote
 * config flags, login state and camera availability. Most switches read their start state from
 * CameraPrefs or DefaultPrefs and write each change straight back. As a result, the screen itself
 * keeps little state beyond the loggingOut guard and the lazily built dialogs. Results arrive
 * through callbacks: the SD card folder picker returns through onActivityResult, the permission
 * dialog through onEnable and onCancel, logout through an AccountCallback, and the cache size
 * through a Bolts task continued on the UI thread. onResume refreshes the login row and hides the
 * storage switch each time the screen returns.
 */
package norvenix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

import cn.credit.account.login.PhoneLoginActivity;
import cn.credit.account.login.WithdrawAccountActivity;

import com.bramerel.edit.free.vip.VipBuyActivity;
import com.normetra.cameraorpcts.R;

import app.common.core.account.AccountCallback;
import app.common.core.account.AccountManager;
import app.context.core.AppContextHolder;
import app.ui.notch.NoActionBarActivity;
import app.common.core.helper.ActivityTracker;
import app.common.core.toast.ToastUtil;
import app.common.core.user.status.UserStatus;
import app.common.util.PartnerAppHelper;
import app.analytics.event.EventSender;
import app.analytics.event.AnalyticsEvents;
import app.config.remote.RemoteConfigFlags;
import app.ui.dialog3.ClearCacheDialog;
import app.ui.dialog3.ConfirmDialogFragment;
import app.common.ui.dialog.PermissionDialog;
import app.ads.recycler.CameraTipController;
import app.ui.core.FeatureGate;
import app.common.core.util.feedback.report.FeedbackHelper;
import app.common.util.ui.share.FaceAgreementListener;
import app.prefs2.DefaultPrefs;
import app.ui.core.base.util.SystemBarStyler;
import app.imaging.bitmap.DensityUtils;
import app.camera.util.CacheManagerKt;
import app.common.core.util.system.CameraHelper;
import app.camera.util.CameraPrefs;
import app.common.core.util.system.ActivityTrackerBinder;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.NotificationHelper;
import app.common.core.util.system.StorageFlags;
import app.notification.NotificationSettingsHelper;
import app.gallery.model.PickerConfig;
import app.crop.ui.CutoutPrivacyDialog;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.OpenInEditorCallback;
import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.ShareItem;
import app.ui.policy.AgreementLinks;

import auth.util.LoginHelper;


/**
 * Implements PermissionDialog.Callback2 so the permission dialog can report back through onEnable
 * and onCancel. It also implements View.OnClickListener, but that onClick does nothing because
 * each row gets its own listener in setupClicks or bindViews.
 */
public class SettingsActivity extends NoActionBarActivity implements PermissionDialog.Callback2, View.OnClickListener {

    /**
     * Request code passed to startActivityForResult in openDirectoryPicker; onActivityResult
     * ignores results that carry any other code.
     */
    private static final int REQUEST_CODE_SDCARD = 0x668;

    public SettingPreferenceView userPrivacyItem;
    public SettingPreferenceView privacyPolicyItem;
    public SwitchPreferenceView storageToggle;
    public SettingPreferenceView thirdPartyItem;
    public SettingPreferenceView personalInfoItem;
    public SettingPreferenceView clearCacheItem;
    public SwitchPreferenceView guideToggle;
    public SwitchPreferenceView notifyToggle;
    public SettingPreferenceView logoutItem;
    public TextView loginText;
    /**
     * Created the first time the face switch is turned on and reused after that, so later toggles
     * show the same dialog instance.
     */
    public CutoutPrivacyDialog faceApi;
    public ProgressBar progressBar;
    /**
     * Entry point reported to analytics; read from the form_source intent extra and replaced by
     * pageName when that extra is missing or empty.
     */
    public String formSource;
    public TextView cacheSizeText;
    public TextView notificationTitle;
    /**
     * Raised while a logout request is pending so that taps on the login row are ignored; lowered
     * again by the callback's onError, onSuccess or onFinish.
     */
    public boolean loggingOut;
    /**
     * Holds the most recently built confirmation dialog so the logout callback can dismiss it in
     * onFinish.
     */
    public ConfirmDialogFragment logoutDialog;
    public SwitchPreferenceView cameraToggle;
    public SettingPreferenceView accountItem;
    public SettingPreferenceView betaItem;
    public SwitchPreferenceView faceToggle;
    public SwitchPreferenceView featureToggle;

    public SettingPreferenceView cutoutItem;
    public SettingPreferenceView editItem;
    public SettingPreferenceView galleryItem;
    public SettingPreferenceView aboutItem;

    /**
     * Analytics name of this screen, also used as the fallback value for formSource.
     */
    public String pageName = "settings_page";


    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SDCARD) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the picked tree URI is kept only when the SD card flag is on and the
                // URI is a document tree; either outcome shows a toast.
                Uri treeUri = data.getData();

                if (StorageFlags.isSdCardEnabled) {
                    if (FileUtils.isTreeUri(treeUri)) {
                        FileUtils.setSdCardPath(treeUri.toString());
                        // The read and write grant is made persistable so the stored path keeps
                        // working after the app process restarts.
                        getApplicationContext().getContentResolver().takePersistableUriPermission(Uri.parse(treeUri.toString()), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        CameraPrefs.getInstance().setSdCardEnabled(true);
                        ToastUtil.showToast(this, AppContextHolder.getAppContext().getString(R.string.ce), Toast.LENGTH_LONG);
                    } else {
                        CameraPrefs.getInstance().setSdCardEnabled(false);
                        ToastUtil.showToast(this, AppContextHolder.getAppContext().getString(R.string.cd), Toast.LENGTH_LONG);
                    }
                }
            } else {
                // A cancelled or failed pick turns the feature off and also unchecks the switch so
                // that it matches the stored preference.
                CameraPrefs.getInstance().setSdCardEnabled(false);
                storageToggle.setChecked(false);
                ToastUtil.showToast(this, AppContextHolder.getAppContext().getString(R.string.cd), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is applied only when another activity sits below this one in
        // the task; as task root the default transition is kept.
        if (!isTaskRoot()) {
            overridePendingTransition(0, R.anim.c2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dark theme has to be set before super.onCreate so that it applies when the window
        // and views are created.
        if (DensityUtils.isDarkMode(this)) {
            setTheme(R.style.ij);
        }
        super.onCreate(savedInstanceState);
        // In review mode this screen is replaced by VipBuyActivity before any view is inflated. The
        // early return also skips every view binding below, so no field of this activity is set in
        // that case.
        if (RemoteConfigFlags.isReviewMode()) {
            startActivity(new Intent(this, VipBuyActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.be);
        // In dark mode the system bars are restyled through SystemBarStyler and the navigation bar
        // is painted white.
        if (DensityUtils.isDarkMode(this)) {
            SystemBarStyler.setTransparentStatusBar(this);
            SystemBarStyler.setLightStatusBar(this, true);
            SystemBarStyler.setLightNavigationBar(this, true);
            getWindow().setNavigationBarColor(android.graphics.Color.WHITE);
        }
        if (getIntent() != null) {
            formSource = getIntent().getStringExtra("form_source");
        }
        // Example: launched with no extra or an empty one, formSource becomes settings_page, so
        // the event below and the counted event in onStart both get a non-empty source.
        if (TextUtils.isEmpty(formSource)) {
            formSource = pageName;
        }
        AnalyticsEvents.logItemEventWithSource(pageName, formSource);

        // bindViews must run before setupClicks, setupCameraToggle and setupToggles, because those
        // methods dereference the fields it assigns.
        bindViews();
        accountItem.setVisibility(View.VISIBLE);
        if (privacyPolicyItem != null) privacyPolicyItem.setVisibility(View.VISIBLE);
        if (userPrivacyItem != null) userPrivacyItem.setVisibility(View.VISIBLE);
        setupClicks();
        setupCameraToggle();
        setupToggles();
        ActivityTrackerBinder.bindActivity(this);

        // Load cache size async
        loadCacheSize();

        // These rows are hidden after setupToggles has run, so featureToggle and faceToggle end up
        // gone even when setupToggles made them visible and attached listeners.
        findViewById(R.id.b0a).setVisibility(View.GONE);
        featureToggle.setVisibility(View.GONE);
        faceToggle.setVisibility(View.GONE);
        clearCacheItem.setVisibility(View.GONE);

        // Beta link
        updateBetaItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the storage switch listener detached, setChecked calls made while paused, such as
        // those in onActivityResult or onCancel, trigger no listener on it.
        storageToggle.setOnCheckedChangeListener(null);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the storage switch stays hidden and the login row reflects a
        // login or logout done on another screen.
        hideStorageToggle();
        updateLoginText();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on each start, so returning to this screen from a child screen is counted again.
        EventSender.sendCounted("settings_page", formSource);
    }

    /**
     * Visibility depends on whether a camera is reported available. The switch is initialised from
     * the watermark preference, and its listener writes that preference.
     */
    public final void setupCameraToggle() {
        // A fresh Camera.CameraInfo is handed to CameraHelper for the check; the checked state and
        // listener below are set up whether or not the switch is shown.
        if (CameraHelper.isCameraAvailable(new Camera.CameraInfo())) {
            cameraToggle.setVisibility(View.VISIBLE);
        } else {
            cameraToggle.setVisibility(View.GONE);
        }
        boolean enabled = CameraPrefs.getInstance().isWaterMarkEnabled();
        cameraToggle.setChecked(enabled);
        cameraToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CameraPrefs.getInstance().setWaterMarkEnabled(isChecked);
            }
        });
    }

    /**
     * Sets the start state and listener for the feature, face, guide and notification switches,
     * and hides each one whose condition fails.
     */
    public final void setupToggles() {
        // Only a user who is neither logged in nor a guest gets the feature switch.
        if (!UserStatus.isLoggedIn() && !UserStatus.isGuest()) {
            boolean isChecked = CameraPrefs.getInstance().isFirstClickSetting();
            featureToggle.setChecked(isChecked);
            featureToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CameraPrefs.getInstance().setTutFilter(isChecked);
                }
            });
        } else {
            featureToggle.setVisibility(View.GONE);
        }
        if (CameraTipController.isFaceEnabled()) {
            faceToggle.setVisibility(View.VISIBLE);
            // Turning the face switch on does not write the preference here; it shows the
            // agreement dialog, whose FaceAgreementListener handles the outcome. Turning it off
            // clears agree_face_api_key directly.
            boolean agreed = DefaultPrefs.getBoolean("agree_face_api_key", false);
            faceToggle.setChecked(agreed);
            faceToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (faceApi == null) {
                        faceApi = CutoutPrivacyDialog.create(SettingsActivity.this);
                        faceApi.setListener(new FaceAgreementListener(SettingsActivity.this));
                    }
                    faceApi.show();
                } else {
                    DefaultPrefs.putBoolean("agree_face_api_key", false);
                }
            });
        } else {
            faceToggle.setVisibility(View.GONE);
        }
        // Rewards disabled hide guide
        if (!RemoteConfigFlags.isRewardEnabled()) {
            guideToggle.setVisibility(View.GONE);
        } else {
            boolean guideEnabled = CameraPrefs.getInstance().isCameraSdcardGuide();
            guideToggle.setChecked(guideEnabled);
            guideToggle.setOnCheckedChangeListener((buttonView, isChecked) -> CameraPrefs.getInstance().setCameraSdcardGuide(isChecked));
        }
        boolean splashEnabled = RemoteConfigFlags.isSplashEnabled();
        // When the partner app is installed and review mode is on, splash is forced off, which
        // hides the notification switch and cancels the resident bar.
        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.HUAHAI)
                && RemoteConfigFlags.isReviewMode()) {
            splashEnabled = false;
        }
        if (!splashEnabled) {
            notifyToggle.setVisibility(View.GONE);
            NotificationHelper.cancelResidentBar();
        }
        // The section title stays visible if either rewards or splash is on. Example: with rewards
        // on and splash off, the title shows with the guide switch but no notification switch;
        // with both off the title is hidden too.
        if (!RemoteConfigFlags.isRewardEnabled() && !splashEnabled) {
            notificationTitle.setVisibility(View.GONE);
        } else {
            notificationTitle.setVisibility(View.VISIBLE);
        }
        // The notification switch is wired whether or not it was hidden above. Each change writes
        // the preference, then shows or cancels the resident bar to match.
        boolean allowVideo = CameraPrefs.getInstance().isResidentNotificationEnabled();
        notifyToggle.setChecked(allowVideo);
        notifyToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CameraPrefs.getInstance().setResidentNotificationEnabled(isChecked);
            if (!isChecked) {
                NotificationHelper.cancelResidentBar();
            } else {
                NotificationHelper.showResidentBar();
            }
        });
    }

    public void openAbout() {
        startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
    }

    @Override
    public void onEnable(int requestCode) {
        // Only request code 2 leads on to the directory picker; other codes are ignored. onCancel
        // uses the same code to turn the SD card feature off.
        if (requestCode == 2) {
            openDirectoryPicker();
        }
    }

    /**
     * Assigns every view field from the layout. Depending on FeatureGate, it either shows the
     * cutout, edit and gallery rows with their picker launchers or hides all three.
     */
    public final void bindViews() {
        accountItem = findViewById(R.id.ael);
        privacyPolicyItem = findViewById(R.id.af1);
        userPrivacyItem = findViewById(R.id.af3);
        thirdPartyItem = findViewById(R.id.af4);
        personalInfoItem = findViewById(R.id.aey);
        featureToggle = findViewById(R.id.af2);
        guideToggle = findViewById(R.id.af8);
        notifyToggle = findViewById(R.id.ap4);
        notificationTitle = findViewById(R.id.b18);
        faceToggle = findViewById(R.id.aek);
        storageToggle = findViewById(R.id.aeo);
        cameraToggle = findViewById(R.id.aen);
        cameraToggle.setLeftTextColor(-1);
        aboutItem = findViewById(R.id.aej);
        logoutItem = findViewById(R.id.af9);
        loginText = findViewById(R.id.aew);
        clearCacheItem = findViewById(R.id.aet);
        progressBar = findViewById(R.id.afk);
        cacheSizeText = findViewById(R.id.awz);
        betaItem = findViewById(R.id.aeq);
        cutoutItem = findViewById(R.id.aes);
        editItem = findViewById(R.id.aex);
        galleryItem = findViewById(R.id.aev);
        if (FeatureGate.isEnabled()) {
            cutoutItem.setVisibility(View.VISIBLE);
            editItem.setVisibility(View.VISIBLE);
            galleryItem.setVisibility(View.VISIBLE);
            // Each row opens MediaSelectActivity with a fresh PickerConfig. Only the cutout picker
            // allows multiple selection, adds a native ad view and routes results to
            // OpenInEditorCallback. The edit and gallery rows build identical configs that pass
            // results to ShareItem.
            cutoutItem.setOnClickListener(view -> {
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setShowCamera(true);
                builder.setAutoFinish(true);
                builder.setResultCallback(new OpenInEditorCallback("cutout", false));
                builder.setSource("cutout");
                builder.setMultiSelect(true);
                builder.setAdView(new NativeAdAdapter());
                builder.setAdProvider(new BannerAdLoader());
                companion.launch(SettingsActivity.this, builder.build());
            });
            editItem.setOnClickListener(view -> {
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setResultCallback(new ShareItem("gallery_page", "edit_page"));
                builder.setShowCamera(true);
                builder.setAutoFinish(true);
                builder.setSource("edit_page");
                builder.setAdProvider(new BannerAdLoader());
                companion.launch(SettingsActivity.this, builder.build());
            });
            galleryItem.setOnClickListener(view -> {
                MediaSelectActivity.Companion companion = MediaSelectActivity.Companion;
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setResultCallback(new ShareItem("gallery_page", "edit_page"));
                builder.setShowCamera(true);
                builder.setAutoFinish(true);
                builder.setSource("edit_page");
                builder.setAdProvider(new BannerAdLoader());
                companion.launch(SettingsActivity.this, builder.build());
            });
        } else {
            cutoutItem.setVisibility(View.GONE);
            editItem.setVisibility(View.GONE);
            galleryItem.setVisibility(View.GONE);
        }
    }

    public void openAccountSettings() {
        // DensityUtils.isAvailable gates this and several other handlers; when it returns false,
        // the tap does nothing.
        if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
        startActivity(new Intent(SettingsActivity.this, AccountActivity.class));
    }

    public void openWithdrawAccount() {
        startActivity(new Intent(SettingsActivity.this, WithdrawAccountActivity.class));
    }

    public final void setupClicks() {
        accountItem.setOnClickListener(view -> openAccountSettings());

        // The four policy rows each open a fixed web page through AgreementLinks, and each returns
        // early when DensityUtils.isAvailable is false.
        privacyPolicyItem.setOnClickListener(view -> {
            if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
            AgreementLinks.openWebPage(
                    SettingsActivity.this, null,
                    "https://www.policy-site.example/policy/com_normetra_cameraorpcts/privacy.html");
        });
        userPrivacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
                AgreementLinks.openWebPage(
                        SettingsActivity.this, null,
                        "https://www.policy-site.example/policy/com_normetra_cameraorpcts/user_privacy.html");
            }
        });
        thirdPartyItem.setOnClickListener(view -> {
            if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
            AgreementLinks.openWebPage(
                    SettingsActivity.this, null,
                    "https://www.policy-site.example/policy/com_normetra_cameraorpcts/Third-party-information-sharing-list.html");
        });
        personalInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
                AgreementLinks.openWebPage(
                        SettingsActivity.this, null,
                        "https://www.policy-site.example/policy/com_normetra_cameraorpcts/Personal-information-description-list.html");
            }
        });
        clearCacheItem.setOnClickListener(view -> onClearCacheClick());
        findViewById(R.id.af5).setOnClickListener(view -> openNotificationSettings());
        findViewById(R.id.aeu).setOnClickListener(view -> openFeedback());
        // The document row is hidden here, although its click handler is still attached.
        View surface = findViewById(R.id.aer);
        surface.setVisibility(View.GONE);
        surface.setOnClickListener(view -> openDocument());
        findViewById(R.id.aej).setOnClickListener(view -> openAbout());
        logoutItem.setOnClickListener(view -> openWithdrawAccount());

        // While loggingOut is set the tap is ignored, so no second dialog or login screen opens
        // during a pending request. A logged-in user gets the logout confirmation; otherwise the
        // phone login screen opens, passed LoginHelper's own login check as a Boolean.
        loginText.setOnClickListener(view -> {
            if (loggingOut) return;
            if (AccountManager.INSTANCE.isLoggedIn()) {
                showLogoutDialog();
            } else {
                PhoneLoginActivity.startActivity(
                        SettingsActivity.this, Boolean.valueOf(LoginHelper.INSTANCE.isLoggedIn(SettingsActivity.this)));
            }
        });
        findViewById(R.id.a6t).setOnClickListener(view -> showClearCacheDialog());

        // The title and URL are read again at tap time instead of being taken from what
        // updateBetaItem saw.
        betaItem.setOnClickListener(view -> {
            String url = RemoteConfigFlags.getHelpUrl();
            String title = RemoteConfigFlags.getSupportContact();
            Intent intent = new Intent(SettingsActivity.this, WebShareActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_url", url);
            startActivity(intent);
        });
        loginText.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the feedback event and shows FeedbackHelper, then opens the remotely configured
     * feedback URL in WebShareActivity under a titled page.
     */
    public void openFeedback() {
        EventSender.sendFive("settings_page", "feed_back", null, null, null);
        FeedbackHelper.INSTANCE.show(SettingsActivity.this);
        Intent intent = new Intent(this, WebShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_title", getString(R.string.v9));
        final String faq = RemoteConfigFlags.getFeedbackUrl();
        intent.putExtra("extra_url", faq);
        startActivity(intent);
    }

    /**
     * Called from onResume, so the storage switch is hidden again each time the screen returns.
     */
    public final void hideStorageToggle() {
        storageToggle.setVisibility(View.GONE);
    }

    public void openDocument() {
        if (!DensityUtils.isAvailable(SettingsActivity.this)) return;
        Intent intent = new Intent(this, DocumentActivity.class);
        intent.putExtra("extra_type", 0);
        startActivity(intent);
    }

    @Override
    public void onCancel(int requestCode) {
        // Code 2 matches onEnable: declining the dialog turns the SD card feature off and unchecks
        // the switch.
        if (requestCode == 2) {
            CameraPrefs.getInstance().setSdCardEnabled(false);
            storageToggle.setChecked(false);
        }
    }

    public final void openDirectoryPicker() {
        // Without the SD card flag no picker opens. Any exception from startActivityForResult,
        // such as no app handling ACTION_OPEN_DOCUMENT_TREE, is swallowed, so the tap then does
        // nothing.
        if (StorageFlags.isSdCardEnabled) {
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_SHOW_ADVANCED, true);
                startActivityForResult(intent, REQUEST_CODE_SDCARD);
            } catch (Exception ignored) {
            }
        }
    }

    public void openNotificationSettings() {
        NotificationSettingsHelper.showPermissionTip(this);
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * The size is computed off the main thread by Task.callInBackground, then set on cacheSizeText
     * through UI_THREAD_EXECUTOR, because views may only be touched on the UI thread. If the
     * background call throws, the faulted task's getResult is null and the text is set from that
     * null.
     */
    public final void loadCacheSize() {
        Task.callInBackground(new Callable<CharSequence>() {
                    @Override
                    public CharSequence call() throws Exception {
                        return CacheManagerKt.getCacheSize(SettingsActivity.this);
                    }
                })
                .continueWith(new Continuation<CharSequence, Object>() {
                    @Override
                    public Object then(Task<CharSequence> task) throws Exception {
                        cacheSizeText.setText(task.getResult());
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    public void onClearCacheClick() {
    }

    /**
     * Builds a new confirmation dialog on each call and stores it in logoutDialog; the think-again
     * button gets an empty listener. Confirming runs performLogout only when
     * DensityUtils.isAvailable holds for the app context; otherwise a toast is shown. The dialog
     * is not shown once the activity is finishing.
     */
    public final void showLogoutDialog() {
        logoutDialog = ConfirmDialogFragment.Companion.newInstance();
        logoutDialog.setThinkAgainListener(view -> {
        });
        logoutDialog.setLogoutListener(view -> {
            if (DensityUtils.isAvailable(AppContextHolder.getAppContext())) {
                performLogout();
            } else {
                ToastUtil.show(SettingsActivity.this, getString(R.string.a07));
            }
        });
        if (!isFinishing()) {
            logoutDialog.show(getSupportFragmentManager(), "LogoutAccountBottomDialogFragment");
        }
    }

    /**
     * Sets the login row's text and the withdraw row's visibility from AccountManager's state; the
     * withdraw row appears only for a logged-in user.
     */
    public final void updateLoginText() {
        if (AccountManager.INSTANCE.isLoggedIn()) {
            loginText.setText(getString(R.string.a1p));
            logoutItem.setVisibility(View.VISIBLE);
        } else {
            loginText.setText(getString(R.string.a1h));
            logoutItem.setVisibility(View.GONE);
        }
    }

    /**
     * loggingOut is raised before the request starts and lowered in onError, onSuccess and
     * onFinish, so the login row stays blocked until the account manager reports back. On success,
     * updateLoginText refreshes the text and hides the withdraw row. onFinish dismisses the dialog
     * stored by showLogoutDialog.
     */
    public final void performLogout() {
        loggingOut = true;
        AccountManager.INSTANCE.logout(this, new AccountCallback() {
            @Override
            public void onError(@Nullable Integer code, @Nullable String message) {
                loggingOut = false;
            }

            @Override
            public void onSuccess(@Nullable String requestId) {
                loginText.setText(getString(R.string.a1h));
                updateLoginText();
                loggingOut = false;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                loggingOut = false;
            }
        });
    }

    /**
     * Once the user confirms, clearCache receives the dialog's clearAll choice and a completion
     * callback that reloads the cache size; the lambda returns null to satisfy the callback's
     * return type.
     */
    public final void showClearCacheDialog() {
        if (isFinishing()) return;
        EventSender.sendSimpleEvent("clear_cache_dialog", "", "clear_cache");
        ClearCacheDialog dialog = new ClearCacheDialog();
        dialog.setConfirmListener(clearAll -> CacheManagerKt.clearCache(SettingsActivity.this, clearAll, () -> {
            loadCacheSize();
            return null;
        }));
        dialog.show(getSupportFragmentManager(), "ClearCacheDialogFragment");
    }

    /**
     * The row is shown only when the beta flag is on and both the support contact and the help URL
     * are non-empty; the contact becomes the row's title. Example: with the flag on, a contact set
     * and an empty URL, the row stays gone.
     */
    public final void updateBetaItem() {
        boolean showBeta = RemoteConfigFlags.isBetaEnabled();
        String support = RemoteConfigFlags.getSupportContact();
        String url = RemoteConfigFlags.getHelpUrl();
        if (showBeta && !TextUtils.isEmpty(support) && !TextUtils.isEmpty(url)) {
            betaItem.setVisibility(View.VISIBLE);
            betaItem.setTitle(support);
        } else {
            betaItem.setVisibility(View.GONE);
        }
    }
}
