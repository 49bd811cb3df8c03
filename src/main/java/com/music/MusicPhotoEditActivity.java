/*
 * Pairs a photo, passed in through the "path" extra, with a music template, plays that template's
 * audio or a user-picked audio file, and then hands the result to preview or save. onCreate builds
 * the presenter, then the views, then the player, and then asks for templates; the presenter
 * answers through the MusicPhotoEditView callbacks, which update the adapter and currentMusic. The
 * cover animation and playback begin in showCover, and only once both the photo bitmap and a
 * template are present, so it is called from both of those callbacks and the later one proceeds.
 * musicPath, when set, wins over the template's own audio in every path that picks a player
 * source.
 */
package com.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.StateLayout;
import norvenix.RetryLottieView;
import norvenix.MessageOverlay;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.cameraorpcts.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import norvenix.MainActivity;
import app.music.photoedit.presenter.MusicPhotoPreviewLauncher;
import app.music.photoedit.presenter.EditTemplateHelper;
import app.music.photoedit.presenter.MusicPhotoEditPresenter;
import app.camera.util.UriPathResolver;
import app.music.photoedit.presenter.MusicPhotoEditView;
import app.music.photoedit.presenter.TemplateBean;
import app.music.MusicTemplateAdapter;
import app.ui.dialog3.ResourceNotSupportDialog;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.ContextDelegate;
import app.camera.util.AnimationLoader;
import app.camera.util.ClickThrottle;
import app.imaging.bitmap.DensityUtils;
import app.sticker.edit.ThumbnailLoader;
import app.ui.notch.NotchAwareActivity;
import app.common.core.toast.ToastUtil;
import app.imaging.bitmap.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MusicPhotoEditActivity extends NotchAwareActivity
        implements View.OnClickListener, MusicPhotoEditView {

    //是否开启声音
    public boolean soundOn=true;

    /**
     * Screen controls looked up once in initViews; each may be null, so every use is null-checked.
     */
    public TextView       uploadButton;            //上传音乐
    public TextView       saveButton;              //保存
    public ImageView      closeButton;             //关闭
    public TextView       muteButton;              //静音
    public RecyclerView   recyclerView;
    public View           previewButton;           //预览
    public ImageView      deleteButton;  //删除
    public RetryLottieView coverView;     //图片

    /**
     * Shows the template list; presenter callbacks update its items by TemplateBean.
     */
    public MusicTemplateAdapter           adapter;     //视频适配器

    /**
     * Photo path from the launching intent; it can be null when the extra is absent, and startEdit
     * refuses to continue while it is blank.
     */
    public String intentPath = "";                       //图片引用路径
    /**
     * Last list delivered by onLoadList; startEdit does nothing while it is empty.
     */
    public List<? extends TemplateBean> musicList = new ArrayList<>();
    /**
     * Screen-sized photo bitmap; showCover does nothing until it is set.
     */
    public Bitmap     coverBitmap;
    /**
     * Static entry point: callers use Companion.launch(context, path) to open this screen with a
     * photo.
     */
    public final static Launcher Companion = new Launcher((DefaultConstructorMarker) null);
    /**
     * Zero-based adapter position of the last tapped template; analytics report it one-based, so
     * position 0 is logged as "1".
     */
    public int selectedIndex;
    /**
     * Single looping player created in initPlayer, reused across sources through reset(), and
     * released in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    //    处理者
    public MusicPhotoEditPresenter presenter;
    /**
     * Template whose audio plays when no picked file is set; it is assigned in onTemplateReady.
     */
    public TemplateBean currentMusic;
    /**
     * Set to true by the prepared listener, and nothing shown clears it; onResume restarts
     * playback only once it is true.
     */
    public boolean isPrepared;

    //音乐路径
    public String musicPath;

    //    最后一个cover对象
    public TemplateBean lastCoverItem;

    @Override
    public int getLayoutId() {
        return R.layout.ay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before loadData, which skips loading when it is null; the click
        // and reload listeners read the field when they fire.
        presenter = new MusicPhotoEditPresenter();
        addOverlay(presenter);
        initViews();
        initPlayer();
        // Loading comes last, so the list callbacks find the adapter and state layout already set
        // up.
        loadData();

        AnalyticsEvents.logNamedTimedDefaults("music_edit_page",null,null,
                null,null,null,null,null,null,
                null,null,2046,null);

    }

    @Override
    public void onDestroy() {
        // Pause runs only while playback is active; the player is released in every state.
        if (Intrinsics.areEqual((Object) (mediaPlayer == null ? null : mediaPlayer.isPlaying()), (Object) true) ) {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
        MediaPlayer mediaPlayer3 = mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        // Resets the adapter's static position to 0 so it does not carry over to a later instance
        // of this screen.
        MusicTemplateAdapter.Companion.setPosition(0);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A null player yields null, which does not equal true, so a missing player is treated as
        // not playing.
        if (Intrinsics.areEqual((Object) (mediaPlayer == null ? null : mediaPlayer.isPlaying()), (Object) true)) {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts only after at least one successful prepare; the 500 ms sleep blocks
        // the calling thread, and an interrupt is swallowed.
        if (isPrepared) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.start();
            }
        }

    }


    /**
     * 设置上传音乐
     */
    public final void uploadMusic() {
        // Shows the loading overlay while the save helper runs; the completion lambda hides it
        // again, and onBackPressed ignores back while it shows.
        final MessageOverlay mLoading = findViewById(com.filter.camera.lite.R.id.loading_layout);
        if (mLoading != null) {
            mLoading.show(R.string.a5l);
        }
        // Passes the template, the picked audio path (possibly null) and the photo path; the
        // template supplies audio when no file was picked.
        EditTemplateHelper.INSTANCE.launch(this, this.currentMusic, this.musicPath, this.intentPath, () -> {
            MessageOverlay loadingLayout = findViewById(com.filter.camera.lite.R.id.loading_layout);
            if (loadingLayout != null) {
                loadingLayout.hide();
            }
            return Unit.INSTANCE;
        });
    }


    /**
     * Points the player at the current source and starts an asynchronous prepare; the prepared
     * listener then starts playback, and the error listener handles failures.
     */
    public final void preparePlayer() {
        try {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                // reset() returns the player to its idle state, which setDataSource requires,
                // whatever state an earlier source left it in.
                player.reset();
                //音乐播放路径不为空 优先播放
                String path = this.musicPath;
                // True only when musicPath is non-null and not blank; for example "  " falls
                // through to the template audio.
                if (Intrinsics.areEqual(path == null ? null : Boolean.valueOf(!StringsKt.isBlank(path)), Boolean.TRUE)) {
                    player.setDataSource(this.musicPath);
                } else {
                    TemplateBean localMusic = currentMusic;
                    if (localMusic == null) {
                        // With neither a picked file nor a template, the player stays reset and
                        // silent.
                        return;
                    }
                    player.setDataSource(localMusic.getMusicPath());
                }
                player.setLooping(true);
                try {
                    // A failure that prepareAsync throws synchronously is swallowed here;
                    // asynchronous failures reach the error listener.
                    player.prepareAsync();
                } catch (Exception e) {
                }
            }
        } catch (Throwable th) {
            // Checked exceptions from setDataSource, such as IOException, are rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }

    //    不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked at runtime, so the original throwable
        // propagates; the return type only lets callers write "throw".
        throw (T) thrown;
    }

    //    处理分享结果
    public final void handleShareResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK and returns to MainActivity; 3 closes this screen; any other
        // code is ignored.
        if (resultCode != -1) {
            if (resultCode == 3) {
                finish();
            }
        } else {
            Intent intent2 = new Intent((Context) this, MainActivity.class);
            // An existing target instance is brought to the front and the activities above it are
            // cleared.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 comes from pickMusic, 2 is handled as a share result, and all others go
        // to the superclass.
        if (requestCode == 1) {
            handlePickedAudio( resultCode, intent);
        } else if (requestCode != 2) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else {
            handleShareResult( resultCode, intent);
        }
    }

    @Override
    public void showError(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ToastUtil.show(this, title);
    }

    @Override
    public void showProgress() {
        // One StateLayout serves as the loading view, the error view with reload, and, when gone,
        // the hidden state.
        StateLayout errorView = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setLayoutState(StateLayout.LayoutState.LOADING);
        }

    }

    @Override
    public void hideProgress() {
        StateLayout errorView = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }


    //    切换模式
    public final void toggleMute() {
        // Flips the flag; the branch below then sets the icon, the label and the player volume to
        // match the new state.
        this.soundOn ^= true;
        if (this.soundOn) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.aii);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's bounds, so they are set to the
                // intrinsic size; otherwise the icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                drawable = null;
            }
            if (muteButton != null) {
                muteButton.setCompoundDrawables(drawable, null, null, null);
            }
            if (muteButton != null) {
                muteButton.setText(getString(R.string.a5n));
            }
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                // Full volume on both channels; the muted branch sets 0.0 on both.
                mediaPlayer2.setVolume(1.0f, 1.0f);
            }
            logEvent("mute", null);
        } else {
            Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.aih);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            } else {
                drawable2 = null;
            }
            if (muteButton != null) {
                muteButton.setCompoundDrawables(drawable2, null, null, null);
            }
            if (muteButton != null) {
                muteButton.setText(getString(R.string.a5o));
            }
            MediaPlayer mediaPlayer3 = mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setVolume(0.0f, 0.0f);
            }
        }
    }

    /**
     * 处理选择的音频
     */
    public final void handlePickedAudio(int resultCode, Intent intent) {
        // Only RESULT_OK with a non-null data Uri is handled; a cancel leaves the current source
        // playing.
        if (resultCode == -1) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        if (this.mediaPlayer != null) {
                            // Stops the current source before switching; if a later step throws,
                            // the player stays reset and silent.
                            this.mediaPlayer.reset();
                        }
                        // When the Uri cannot be resolved to a path, FileInputStream below throws
                        // on the null, and the catch block logs it.
                        this.musicPath = UriPathResolver.resolvePath(this, data);
                        if (this.mediaPlayer != null) {
                            // The player receives the file descriptor; try-with-resources closes
                            // the stream after setDataSource returns, which MediaPlayer allows.
                            try (FileInputStream musicStream = new FileInputStream(this.musicPath)) {
                                this.mediaPlayer.setDataSource(musicStream.getFD());
                            }
                        }
                        if (this.mediaPlayer != null) {
                            this.mediaPlayer.setLooping(true);
                        }
                        try {
                            if (this.mediaPlayer != null) {
                                this.mediaPlayer.prepareAsync();
                            }
                        } catch (Exception e) {
                        }
                        if (this.musicPath != null) {
                            File file = new File(this.musicPath);
                            if (file.exists()) {
                                String fileName = file.getName();
                                if (!TextUtils.isEmpty(fileName)) {
                                    Intrinsics.checkNotNullExpressionValue(fileName, "name");
                                    // The label is the text before the first dot: "song.mp3" gives
                                    // "song" and "my.track.mp3" gives "my".
                                    List split = StringsKt.split(fileName, new String[]{"."}, false, 0);
                                    if (uploadButton != null) {
                                        uploadButton.setText((CharSequence) split.get(0));
                                        // Widens the right padding while the delete button is
                                        // visible; delete and the error listener restore it by
                                        // copying the left padding.
                                        int dp = (int) getResources().getDimension(R.dimen.ej);
                                        uploadButton.setPadding(uploadButton.getPaddingLeft(), uploadButton.getPaddingTop(), dp, uploadButton.getPaddingBottom());
                                    }
                                    if (deleteButton != null) {
                                        deleteButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    } catch (Exception e2) {
                        // Any failure is only logged, and musicPath may already hold the new path
                        // at this point.
                        Log.d("MUSIC_ALBUM", "selectMusicForResult: ", e2);
                    }
                }
            }
        }
    }


    //    显示图片
    public final void showCover(TemplateBean templateBean) {
        // Starts the cover animation and playback for a template once the photo bitmap exists; a
        // template with a blank title or path is skipped.
        TemplateBean coverItem = lastCoverItem;
        // The same template as the last shown cover is skipped by title, which avoids reloading the
        // animation and restarting the player.
        if (coverItem != null && templateBean != null &&
                TextUtils.equals(coverItem == null ? null : coverItem.title, templateBean.title)) {
            return;
        }
        if (coverBitmap != null && templateBean != null) {
            String title = templateBean.title;
            if (!(title == null || StringsKt.isBlank(title))) {
                String path = templateBean.getPath();
                if (!(path == null || StringsKt.isBlank(path))) {
                    AnimationLoader.loadAnimation(coverView, templateBean, coverBitmap);
                    // Recorded before preparePlayer, so a repeat call with the same title returns
                    // early without restarting audio.
                    lastCoverItem = templateBean;
                    preparePlayer();
                }
            }
        }
    }

    /**
     * Requests templates through the presenter; results arrive in onLoadList, onTemplateEmpty or
     * onLoadFinish.
     */
    public final void loadData() {
        MusicPhotoEditPresenter loadPresenter = this.presenter;
        if (loadPresenter != null) {
            loadPresenter.loadTemplateData();
        }

    }


    /**
     * Creates the single player and installs the listeners shared by every source that
     * preparePlayer or handlePickedAudio sets.
     */
    public final void initPlayer() {
        this.mediaPlayer = new MediaPlayer();
        if (this.mediaPlayer != null) {
            // On a playback error, the picked file is dropped and the UI is restored to its "no
            // upload" state. If a picked file failed, the player then retries with the template audio.
            this.mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                if (uploadButton != null) {
                    uploadButton.setPadding(uploadButton.getPaddingLeft(), uploadButton.getPaddingTop(), uploadButton.getPaddingLeft(), uploadButton.getPaddingBottom());
                }
                if (deleteButton != null) {
                    deleteButton.setVisibility(View.GONE);
                }
                // A non-null musicPath means the failing source was the picked file, so one retry
                // with the template audio follows; the template's own failure leaves musicPath
                // null and does not retry, which prevents a loop.
                boolean pickedFailed = musicPath != null;
                musicPath = null;
                if (uploadButton != null) {
                    uploadButton.setText(getString(R.string.ajt));
                }
                if (MusicPhotoEditActivity.this.mediaPlayer != null) {
                    MusicPhotoEditActivity.this.mediaPlayer.reset();
                }
                if (pickedFailed) {
                    preparePlayer();
                }
                ToastUtil.show(this, getString(R.string.a5k));
                // Returning false leaves the error not marked as handled by this listener.
                return false;
            });
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                // Playback starts as soon as preparation finishes, so every successful
                // prepareAsync is audible unless the volume is muted.
                mediaPlayer.start();
                isPrepared = true;
            });
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setLooping(true);
        }

    }

    /**
     * 选取音乐
     */
    public final void pickMusic() {
        // ACTION_GET_CONTENT limited to audio MIME types; the result returns with request code 1
        // to handlePickedAudio.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.setType("audio/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Presenter callback after a template download; the adapter refreshes that item.
     */
    @Override
    public void onDownloadFinish(TemplateBean templateBean) {
        Intrinsics.checkNotNullParameter(templateBean, "data");
        MusicTemplateAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.setItem(templateBean);
        }
    }


    /**
     * Binds the views, wires every clickable view to onClick, builds the template list, and starts
     * loading the photo bitmap.
     */
    public final void initViews() {
        uploadButton = (TextView) findViewById(R.id.b3w);
        saveButton = (TextView) findViewById(R.id.fr);
        closeButton = (ImageView) findViewById(R.id.zg);
        muteButton = (TextView) findViewById(R.id.b3p);
        recyclerView = (RecyclerView) findViewById(R.id.ams);
        previewButton = findViewById(R.id.a9i);
        deleteButton = (ImageView) findViewById(R.id.a0p);
        coverView = (RetryLottieView) findViewById(R.id.a9_);

        if (uploadButton != null) {
            uploadButton.setOnClickListener(this);
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (muteButton != null) {
            muteButton.setOnClickListener(this);
        }
        if (previewButton != null) {
            previewButton.setOnClickListener(this);
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(this);
        }
        if (coverView != null) {
            coverView.setOnClickListener(this);
        }

        MusicTemplateAdapter musicAdapter = new MusicTemplateAdapter();
        musicAdapter.setItemClickListener((view, position) -> {
            Intrinsics.checkNotNullParameter(view, "$noName_0");
            // Stores the tapped position even when the adapter has no data there, so analytics
            // still record the tap.
            this.selectedIndex = position;
            TemplateBean itemData = musicAdapter.getData(position);
            if (itemData != null) {
                // 处理视频点击事件
                MusicPhotoEditPresenter presenter = this.presenter;
                if (presenter != null) {
                    // The presenter takes the tapped template; the shown code updates currentMusic
                    // only in onTemplateReady.
                    presenter.bind(itemData);
                }

            }
            String statsVal = String.valueOf(this.selectedIndex + 1);
            logEvent("template", statsVal);
            return Unit.INSTANCE;
        });
        this.adapter = musicAdapter;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.Converter.dp(this, 10.0f)));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        this.intentPath = getIntent().getStringExtra("path");

        //加载图片
        ThumbnailLoader.loadScreenSized(this, this.intentPath, result -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // Stored even when null, so showCover keeps waiting; a loaded bitmap is shown, and
            // then the cover is tried with whatever template is current.
            coverBitmap = result;
            if (result == null) {
                return;
            }
            LottieAnimationView lottieAnimationView = coverView;
            if (lottieAnimationView != null) {
                lottieAnimationView.setImageBitmap(result);
            }
            showCover(this.currentMusic);
        });


        // 重新加载
        StateLayout errorView = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (errorView != null) {
            errorView.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    // The error state's reload button repeats the template request, the same call
                    // loadData makes.
                    MusicPhotoEditPresenter loadPresenter = MusicPhotoEditActivity.this.presenter;
                    if (loadPresenter != null) {
                        loadPresenter.loadTemplateData();
                    }

                }
            });
        }
    }

    /**
     * Shown when the presenter reports no usable templates: confirm passes a package-name string
     * to ContextDelegate.open, and close does nothing.
     */
    @Override
    public void onTemplateEmpty() {
        ResourceNotSupportDialog unsupportDialog = new ResourceNotSupportDialog(this);
        unsupportDialog.setListener(new ResourceNotSupportDialog.ResourceDialogListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                ContextDelegate.open(MusicPhotoEditActivity.this, "com.normetra.cameraorpcts");
            }
        });
        unsupportDialog.setDescRes(R.string.aol);
        unsupportDialog.setTitleImageRes(R.drawable.a7o);
        DialogUtils.show(unsupportDialog);
    }

    @Override
    public void onDownloadProgress(TemplateBean data, int progress) {
        Intrinsics.checkNotNullParameter(data, "data");
        MusicTemplateAdapter musicAdapter = adapter;
        if (musicAdapter != null) {
            musicAdapter.setItemWithProgress(data, progress);
        }
    }


    /**
     * Adds the spacing to the left of the first item and to the right of the last; the sides of
     * the other items are left untouched.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            int adapterPosition = parent.getChildAdapterPosition(view);
            // The first-item check wins, so a one-item list gets left spacing only; in a five-item
            // list only position 4 gets the right spacing.
            if (adapterPosition == 0) {
                rect.left = this.spacing;
            } else if (parent.getAdapter() != null) {
                int itemCount = adapterPosition;
                RecyclerView.Adapter adapter = parent.getAdapter();
                Intrinsics.checkNotNull(adapter);
                if (itemCount == adapter.getItemCount() - 1) {
                    rect.right = this.spacing;
                }
            }
        }
    }

    /**
     * Static launcher; the marker constructor only delegates to the no-argument one.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public  Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 拉起
         */
        public final void launch(Context context, String path) {
            // Both arguments must be non-null; the path travels as the "path" extra that initViews
            // reads.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(path, "path");
            Intent intent = new Intent(context, MusicPhotoEditActivity.class);
            intent.putExtra("path", path);
            context.startActivity(intent);
        }

    }


    /**
     * Opens the preview only when the throttle allows it, a photo path is set, templates are
     * loaded and a template is current.
     */
    public final void startEdit() {
        if (!ClickThrottle.isReady()) return;
        if ((intentPath==null || StringsKt.isBlank(intentPath)) ) {
            return;
        } else if (musicList == null || musicList.isEmpty()) {
            return;
        }
        TemplateBean localMusic = this.currentMusic;
        if (localMusic == null) {
            return;
        }
        // These setters change the shared template object, and they run before the empty-audio
        // check below, so an aborted attempt still leaves them updated.
        localMusic.setPreviewPath(intentPath);
        String path = this.musicPath;
        // The picked file wins; otherwise the template's own audio becomes the local path.
        if (path == null) {
            path = localMusic.getMusicPath();
        }
        localMusic.setLocalPath(path);
        CharSequence charSequence = localMusic.getMusicPath();
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        // The page name serves as the source tag for the preview screen.
        MusicPhotoPreviewLauncher.start(this,localMusic,"music_edit_page",true);
    }

    /**
     * Despite its name, this callback shows the error state, whose reload listener repeats the
     * template request.
     */
    @Override
    public void onLoadFinish() {
        StateLayout mErrorView =(StateLayout)findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setLayoutState(StateLayout.LayoutState.ERROR);
        }
    }

    @Override
    public void onLoadList(List<? extends TemplateBean> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        MusicTemplateAdapter musicAdapter = adapter;
        if (musicAdapter != null) {
            musicAdapter.replaceData(data);
        }
        // Stored for startEdit's non-empty check; the state layout is hidden once data arrives.
        this.musicList = data;
        StateLayout errorView = (StateLayout) findViewById(com.filter.camera.lite.R.id.exception_layout);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        AnalyticsEvents.logItemEventDefaults("music_edit_page",null,"back",
                null,null,null,null,null,
                null,null,null,null,null,
                null,null,null,null,131066,null);

        FrameLayout loadingLayout = (MessageOverlay) findViewById(com.filter.camera.lite.R.id.loading_layout);

        // isShown is true only when the overlay and its ancestors are visible; back is ignored
        // then, though the back event above is still logged.
        if (Intrinsics.areEqual(loadingLayout == null ? null : Boolean.valueOf(loadingLayout.isShown()), true)) return;
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            // The save button runs uploadMusic and logs the selected template one-based.
            case R.id.fr:
                //上传音乐
                uploadMusic();
                logEvent("save",String.valueOf(this.selectedIndex + 1));
                break;
            case R.id.zg:
                finish();
                // finish() only schedules closing, so the event below is still logged.
                logEvent("back",null);
                break;
            case R.id.a0p:
                // Deleting the picked file restores the label, the padding and the delete button,
                // clears musicPath, and plays the template audio again.
                if (uploadButton != null) {
                    uploadButton.setPadding(uploadButton.getPaddingLeft(), uploadButton.getPaddingTop(), uploadButton.getPaddingLeft(), uploadButton.getPaddingBottom());
                }
                if (deleteButton != null) {
                    deleteButton.setVisibility(View.GONE);
                }
                this.musicPath = null;
                if (uploadButton != null) {
                    uploadButton.setText(getString(R.string.ajt));
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.reset();
                }
                this.preparePlayer();
                logEvent("upload_delete",null);
                break;
            // Tapping the cover and tapping preview both open the preview through startEdit; only
            // the logged category differs.
            case R.id.a9_:
                logEvent("photo",null);
                startEdit();
                break;
            case R.id.a9i:
                logEvent("preview",null);
                startEdit();
                break;
            case R.id.b3p:
                toggleMute();
                break;
            case R.id.b3w:
                pickMusic();
                ImageView imageView = deleteButton;
                //是否显示删除按钮
                Integer visibility = imageView == null ? null : Integer.valueOf(imageView.getVisibility());
                // VISIBLE equals 0: a visible delete button means a file was already picked, so
                // this counts as a repeated upload.
                if (visibility != null && visibility.intValue() == 0) {
                    logEvent("upload_again",null);
                } else {
                    logEvent("upload",null);
                }
                break;
        }

    }

    @Override
    public void onParsed(TemplateBean templateBean) {
        Intrinsics.checkNotNullParameter(templateBean, "data");
        MusicTemplateAdapter musicAdapter = adapter;
        if (musicAdapter != null) {
            musicAdapter.setCompletedItem(templateBean);
        }
    }


    /**
     * Logs an item event for this page with the given category and item; item is null for most
     * actions.
     */
    public final void logEvent(String category, String item) {
        AnalyticsEvents.logItemEventDefaults("music_edit_page",null,
                category,
                null,null,null,null,null,
                null,null,item,null,null,
                null,null,null,null,130042,null);
    }

    /**
     * Marks the template as playing, makes it current, tries the cover and audio, and reveals the
     * preview area.
     */
    @Override
    public void onTemplateReady(TemplateBean templateBean) {
        Intrinsics.checkNotNullParameter(templateBean, "data");
        MusicTemplateAdapter musicAdapter = adapter;
        if (musicAdapter != null) {
            musicAdapter.setPlayingItem(templateBean);
        }
        this.currentMusic = templateBean;
        showCover(templateBean);
        ConstraintLayout previewLayout = (ConstraintLayout) findViewById(com.filter.camera.lite.R.id.ly_preview);
        if (previewLayout != null) {
            previewLayout.setVisibility(View.VISIBLE);
        }
    }
}
