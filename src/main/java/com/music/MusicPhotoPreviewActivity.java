/*
 * Previews a finished music photo as an animation with looping music, and can hand it on to an
 * edit-and-save flow. onCreate reads the record, the "form_source" label and the "HAS_SAVE" flag
 * from the intent. It then either gives up on a missing file or loads a screen-sized bitmap. That
 * bitmap is fitted to the record and drawn as an animation in animView. A single MediaPlayer is
 * built and prepared in initMediaPlayer, paused in onPause, started again in onResume and released
 * in onDestroy. Results for request code 2 go to onEditResult, which brings the main activity
 * forward on success or passes code 3 back up.
 */
package com.music;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import norvenix.RetryLottieView;
import norvenix.MessageOverlay;


import java.io.File;

import app.analytics.event.AnalyticsEvents;
import app.sticker.edit.ThumbnailLoader;
import app.cache.template.TemplateCache;
import app.camera.util.AnimationLoader;
import app.ui.notch.NotchAwareActivity;
import app.main.LanguageHelper.toast.ToastHelper;
import norvenix.MainActivity;
import app.music.photoedit.presenter.TemplateBitmapFitter;
import app.music.photoedit.presenter.EditTemplateHelper;
import app.music.photoedit.presenter.TemplateBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MusicPhotoPreviewActivity extends NotchAwareActivity implements View.OnClickListener {
    public RetryLottieView animView;
    public ImageView backButton;
    public View previewButton;
    public MediaPlayer mediaPlayer;
    public TemplateBean musicRecord;
    /**
     * Sent as the second field of every preview-page event.
     */
    public String formSource;
    /**
     * Only decides whether the save button is visible.
     */
    public boolean hasSaved;

    /**
     * Despite the name, this only removes the path's use record from TemplateCache. It returns
     * Unit so it can serve as the background task's result.
     */
    public static final Unit deleteSourceFile(final String filePath) {
        TemplateCache.INSTANCE.removeUseRecord(filePath);
        return Unit.INSTANCE;
    }

    /**
     * Callback from ThumbnailLoader: the loaded bitmap is fitted to the record, then passed to
     * setCoverBitmap.
     */
    public static final void applyBlur(final MusicPhotoPreviewActivity activity, final Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bitmap blurBitmap = TemplateBitmapFitter.INSTANCE.fitBitmap(bitmap, activity.musicRecord);
        activity.setCoverBitmap(activity.musicRecord, blurBitmap);
    }

    /**
     * Shows a loading overlay, then hands the record and its music and file paths to
     * EditTemplateHelper. The callback looks the overlay up again and hides it when the helper is
     * done.
     */
    public static final void onSaveClick(final MusicPhotoPreviewActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnalyticsEvents.logItemEventDefaults("music_edit_page",
            null, "save", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            131066, null);
        MessageOverlay messageOverlay = (MessageOverlay) activity.findViewById(com.filter.camera.lite.R.id.loading_layout);
        if (messageOverlay != null) {
            messageOverlay.show(com.normetra.cameraorpcts.R.string.a5l);
        }

        EditTemplateHelper.INSTANCE.launch(activity, activity.musicRecord,
            activity.musicRecord == null ? null : activity.musicRecord.getMusicPath(),
            activity.musicRecord == null ? null : activity.musicRecord.getFilePath(),
            new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MessageOverlay messageOverlay = (MessageOverlay) activity.findViewById(com.filter.camera.lite.R.id.loading_layout);
                    if (messageOverlay != null) {
                        messageOverlay.hide();
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    public static final void startPlayback(final MediaPlayer m) {
        m.start();
    }

    @Override
    public int getLayoutResId() {
        return com.normetra.cameraorpcts.R.layout.b0;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 2 is handled here; every other code goes to the default handling.
        if (requestCode == 2) {
            onEditResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.logItemEventDefaults("music_preview_page",
            this.formSource, "back", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            131064, null);
    }

    @Override
    public void onClick(final View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // All three views finish the screen and differ only in the logged item; tapping the
        // animation view also closes it.
        switch (v.getId()) {
            case com.normetra.cameraorpcts.R.id.zg:
                AnalyticsEvents.logItemEventDefaults("music_preview_page",
                    this.formSource, "back", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    131064, null);
                finish();
                break;
            case com.normetra.cameraorpcts.R.id.a9_:
                AnalyticsEvents.logItemEventDefaults("music_preview_page",
                    this.formSource, "other", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    131064, null);
                finish();
                break;
            case com.normetra.cameraorpcts.R.id.a9f:
                AnalyticsEvents.logItemEventDefaults("music_preview_page",
                    this.formSource, "preview", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    131064, null);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.musicRecord = (TemplateBean) getIntent().getParcelableExtra("MUSIC_RECORD");
        this.formSource = getIntent().getStringExtra("form_source");
        // Defaults to false, which hides the save button.
        this.hasSaved = getIntent() == null ? false : getIntent().getBooleanExtra("HAS_SAVE", false);

        this.backButton = (ImageView) findViewById(com.normetra.cameraorpcts.R.id.zg);
        this.animView = (RetryLottieView) findViewById(com.normetra.cameraorpcts.R.id.a9_);
        this.previewButton = findViewById(com.normetra.cameraorpcts.R.id.a9f);

        if (this.backButton != null) {
            this.backButton.setOnClickListener(this);
        }
        if (this.previewButton != null) {
            this.previewButton.setOnClickListener(this);
        }
        if (this.animView != null) {
            this.animView.setOnClickListener(this);
        }

        // A null record or file path becomes an empty string, so File gets a non-null argument and
        // the isEmpty check below catches it.
        String path = this.musicRecord == null ? "" : this.musicRecord.getFilePath();
        if (path == null) {
            path = "";
        }
        File file = new File(path);
        if (TextUtils.isEmpty(path) || !file.exists()) {
            // handleMissingFile calls finish but does not return from onCreate. The save button,
            // media player and show event are still set up.
            handleMissingFile();
        } else {
            loadThumbnail(path);
        }

        TextView saveButton = (TextView) findViewById(com.filter.camera.lite.R.id.tv_save);
        if (saveButton != null) {
            // INVISIBLE keeps the button's layout space while hiding it.
            saveButton.setVisibility(this.hasSaved ? View.VISIBLE : View.INVISIBLE);
            saveButton.setOnClickListener((v) -> {
                onSaveClick(this, v);
            });
        }

        initMediaPlayer();
        AnalyticsEvents.logShow("music_preview_page",
            this.formSource, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    @Override
    public void onDestroy() {
        // isPlaying is null when there is no player, and areEqual then treats it as not playing.
        // The player is released either way.
        Boolean isPlaying = this.mediaPlayer == null ? null : this.mediaPlayer.isPlaying();
        if (Intrinsics.areEqual(isPlaying, true)) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Boolean isPlaying = this.mediaPlayer == null ? null : this.mediaPlayer.isPlaying();
        if (Intrinsics.areEqual(isPlaying, true)) {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts playback again after onPause paused it; this also runs on the first resume right
        // after onCreate.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }

    public final void onEditResult(final int resultCode, final Intent data) {
        // Only -1 (RESULT_OK) and 3 are handled; any other result leaves this screen open.
        if (resultCode == -1) {
            Intent intent = new Intent(this,
                MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else if (resultCode == 3) {
            // Passes code 3 on to this screen's own caller and closes, so the request unwinds one
            // more level.
            setResult(3);
            finish();
        }
    }

    public final void loadThumbnail(final String path) {
        // The bitmap arrives through a callback, so the cover is set after onCreate has returned.
        ThumbnailLoader.loadScreenSized(this, path, (bitmap) -> { applyBlur(this, bitmap); });
    }

    public final void handleMissingFile() {
        ToastHelper.show(this, getString(com.normetra.cameraorpcts.R.string.qx), 1);
        String sourcePath = this.musicRecord == null ? null : this.musicRecord.getSourcePath();
        // Null and empty source paths skip the cleanup, but the screen still closes.
        boolean isEmpty = sourcePath == null || sourcePath.length() == 0;
        if (!isEmpty) {
            // The cache update runs on a background thread through bolts Task, off the UI thread.
            Task.callInBackground(() -> deleteSourceFile(sourcePath));
        }
        finish();
    }

    public final void initMediaPlayer() {
        try {
            this.mediaPlayer = new MediaPlayer();
            if (this.mediaPlayer != null) {
                this.mediaPlayer.setOnPreparedListener((mp) -> { startPlayback(mp); });
            }

            Boolean isResourceMusic = this.musicRecord == null ? null : this.musicRecord.isResourceMusic();
            // areEqual against true treats a null record as non-resource music.
            if (Intrinsics.areEqual(isResourceMusic, true)) {
                if (this.musicRecord != null) {
                    // bundled music keeps its raw resource id in the music path
                    Resources resources = getResources();
                    String musicPath = this.musicRecord.getMusicPath();
                    Intrinsics.checkNotNullExpressionValue(musicPath, "it.musicPath");
                    // The music path must parse as an integer resource id. Otherwise
                    // NumberFormatException is swallowed by the catch below and the player is left
                    // without a source.
                    AssetFileDescriptor descriptor = resources.openRawResourceFd(Integer.parseInt(musicPath));
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(), descriptor.getLength());
                    }
                    descriptor.close();
                }
            } else {
                String musicPath = this.musicRecord == null ? null : this.musicRecord.getMusicPath();
                boolean isEmpty = musicPath == null || musicPath.length() == 0;
                // If the path is empty or the file is missing, no data source is set, so prepare
                // fails below and that failure is swallowed too.
                if (!isEmpty && new File(musicPath).exists()) {
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.setDataSource(musicPath);
                    }
                }
            }

            if (this.mediaPlayer != null) {
                this.mediaPlayer.setLooping(true);
            }
            if (this.mediaPlayer != null) {
                // prepare is synchronous and runs on the UI thread. Looping is set first so
                // playback repeats from the start.
                this.mediaPlayer.prepare();
            }
        } catch (Exception ignore) {}
    }

    public final void setCoverBitmap(final TemplateBean bean, final Bitmap bitmap) {
        if (bean == null) {
            return;
        }
        // The animation is drawn only when both the thumbnail path and the music path are
        // non-blank. Otherwise the fitted bitmap is dropped and animView stays as it is.
        boolean isThumbnailEmpty = bean.thumbnailPath == null || StringsKt.isBlank(bean.thumbnailPath);
        if (!isThumbnailEmpty) {
            boolean isMusicPathEmpty = bean.getMusicPath() == null || StringsKt.isBlank(bean.getMusicPath());
            if (!isMusicPathEmpty) {
                AnimationLoader.loadAnimation(this.animView, bean, bitmap);
            }
        }
    }
}
