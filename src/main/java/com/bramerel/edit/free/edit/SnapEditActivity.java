package com.bramerel.edit.free.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.normetra.cameraorpcts.R;

import org.greenrobot.eventbus.ThreadMode;

import app.gallery.model.PickerMode;
import app.camera.photo.view.menu.overlay.PhotoEditMenuController;
import app.camera.common.ui.menu.SnapPhotoEditor;
import app.camera.common.ui.menu.preset.common.EditConfig;
import app.billing.flow.purchase.model.EditSession;
import app.statusbar.core.StatusBarStyler;
import app.statusbar.core.HideFlags;
import app.ui.widget.registry.PanelRegistry;
import app.editor.common.app.EditResultHandover;
import app.common.util.StringDecoder;
import app.ui.dialog3.ConfirmTipDialog;
import editor.sticker.layer.BrushStroke;
import app.analytics.event.EventSender;
import ad.flow.nativead.InterstitialPreloader;
import ad.flow.nativead.RewardAd;
import app.edit.log.EditSaveLogHelper;
import app.rotate.listener.TextListener;
import app.photo.complete.CompletePageLauncher;
import app.permission2.AppPermissionHelper;
import app.core.common.lib.util.EventBusUtils;
import app.photo.common.feature.util.AppPrefix;
import app.camera.util.SharedState;
import app.gallery.media.loader.MediaGalleryLoader;
import app.ui.notch.NotchAwareActivity;
import app.stats.CloudConfig;
import org.greenrobot.eventbus.Subscribe;

public class SnapEditActivity extends NotchAwareActivity implements TextListener {
    public static String logTag = StringDecoder.decode("");
    public static boolean debugEnabled = false;

    public static void launch(Context context, String str, String str2, int i) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SnapEditActivity.class);
        intent.putExtra(StringDecoder.decode(""), str);
        intent.putExtra(StringDecoder.decode(""), str2);
        intent.putExtra(StringDecoder.decode(""), i);
        context.startActivity(intent);
    }


    public SnapPhotoEditor editor;
    public PhotoEditMenuController menuPresenter;
    public int initialMode;
    public String sourceName;
    public String itemId;
    public AppPermissionHelper permissionUtils;
    public boolean transitionDisabled = false;
    public boolean restoring;

    @Override
    public void finish() {
        super.finish();
        if (!isTaskRoot() && !transitionDisabled) {
            overridePendingTransition(R.anim.o, R.anim.p);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (resultCode == -1) {
                boolean extraFlag = data.getBooleanExtra(StringDecoder.decode(""), true);
                // The edited bitmap and its settings are handed over through a shared holder
                EditConfig config = EditResultHandover.instance.getConfig();
                Bitmap bitmap = EditResultHandover.instance.getBitmap();
                editor.applyEditResult(bitmap, config, extraFlag);
            }
        } else if (requestCode == 1100) {
            EventBusUtils.post(new EventBusUtils.Event<>(1));
        } else if (requestCode == 20002) {
            if (resultCode == -1 && editor != null) {
                editor.refresh();
            }
        } else if (editor == null || !editor.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!editor.onBackPressed()) {
            return;
        }
        if (showExitDialog()) {
            return;
        }
        EventSender.sendSimpleEvent(StringDecoder.decode(""), StringDecoder.decode(""), itemId);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        restoring = false;
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(StringDecoder.decode(""), null);
        }
        EventBusUtils.register(this);
        super.onCreate(savedInstanceState);
        if (permissionUtils == null) {
            permissionUtils = new AppPermissionHelper();
        }
        permissionUtils.requestStoragePermission(this, StringDecoder.decode(""), true);
        if (getIntent() != null) {
            sourceName = getIntent().getStringExtra(StringDecoder.decode(""));
            itemId = getIntent().getStringExtra(StringDecoder.decode(""));
            initialMode = getIntent().getIntExtra(StringDecoder.decode(""), 0);
            SharedState.INSTANCE.setMode(initialMode);
        }
        menuPresenter = new PhotoEditMenuController(TextUtils.isEmpty(sourceName), false);
        PanelRegistry.register(menuPresenter);
        editor = new SnapPhotoEditor(this, menuPresenter);
        editor.attach(this);
        editor.setMode(initialMode);
        setContentView(editor.createView(getLayoutInflater()));
        // Adjust the window for devices with a display cutout
        if (app.ui.core.base.util.NotchUtils.hasNotch(this)) {
            app.ui.core.base.util.SystemBarStyler.setTransparentStatusBar(this);
            app.ui.core.base.util.SystemBarStyler.setLightStatusBar(this, true);
            app.ui.core.base.util.SystemBarStyler.setLightNavigationBar(this, true);
        }
        initPresenter();
        BrushStroke.initSizes(this);
        MediaGalleryLoader.getInstance().requestMedia(PickerMode.ALBUMSET, 0L);
        InterstitialPreloader.init(this, 54);
        RewardAd.setClickType(99);
        AppPrefix.instance.setItemId(itemId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (editor != null) {
            editor.release();
        }
        PanelRegistry.unregister(menuPresenter);
        if (menuPresenter != null) {
            menuPresenter.pause();
            menuPresenter.getView().onDestroy();
        }

        EventBusUtils.unregister(this);
        EditSaveLogHelper.INSTANCE.flushStaged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusUtils.Event event) {
        if (debugEnabled) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        if (event != null && event.getType() == 7) {
            if (debugEnabled) {
                Log.d(logTag, StringDecoder.decode(""));
            }
            if (!isDestroyed()) {
                finish();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (editor != null) {
            editor.onResume();
        }
    }

    public final void initPresenter() {
        editor.bindItem(itemId);
        editor.bindSource(sourceName);
    }


    @Override
    public void onTextClear() {
        showExitDialog();
        AppPrefix.instance.clearItem(itemId);
    }


    @Override
    public void onTextChanged(String text,String srcPath) {
        transitionDisabled = true;
        EditSession shareParams = new EditSession();
        shareParams.scene = StringDecoder.decode("");
        shareParams.type = 4;
        CompletePageLauncher.launchSimple(this,text, srcPath,shareParams);
        if (CloudConfig.getInt(StringDecoder.decode(""), 1) == 0) {
            finish();
        }
    }

    public boolean showExitDialog() {
        ConfirmTipDialog dialog = ConfirmTipDialog.Companion.newInstance(getString(R.string.sm), getString(R.string.sl),
                getString(R.string.sk), getString(R.string.sj), 0);
        dialog.setCancelListener(v -> super.onBackPressed());
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        return true;
    }

    @Override
    public void setupStatusBar() {
        StatusBarStyler styler = StatusBarStyler.from(this);
        styler.setStatusBarColor(R.color.sy);
        styler.setLightStatusBar(false);
        styler.setHideFlags(HideFlags.FLAG_HIDE_STATUS_BAR);
        styler.setFullScreen(true);
        styler.apply();
    }


    @Override
    public int getLayoutId() {
        return 0;
    }
}
