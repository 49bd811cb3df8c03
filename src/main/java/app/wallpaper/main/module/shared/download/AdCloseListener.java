package app.wallpaper.main.module.shared.download;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import norvenix.RetryLottieView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.book.model.ChapterEntity;
import com.normetra.cameraorpcts.R;
import app.cache.pages.parser.HostBridge;
import app.cache.pages.parser.ViewIds;
import app.common.util.StringDecoder;

public class AdCloseListener extends Dialog implements Handler.Callback {

    public ChapterEntity chapter;
    public boolean animLoaded = false;
    public final Handler handler = new Handler(this);
    public RetryLottieView downloadingView;
    public Companion listener;

    public AdCloseListener(@NonNull Context paramContext) {
        super(paramContext, R.style.WallpaperDownloadDialog);
        setCanceledOnTouchOutside(false);
    }

    public static Handler getHandler(AdCloseListener dialog) {
        return dialog.handler;
    }

    @Override
    public void dismiss() {
        this.downloadingView.cancelAnimation();
        this.handler.removeCallbacksAndMessages(null);
        this.listener = null;
        super.dismiss();
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        Companion listener;
        if (isShowing()) {
            // 2: download finished, 3: download failed
            int what = message.what;
            if (what != 2) {
                if (what == 3) {
                    listener = this.listener;
                    if (listener != null) {
                        listener.onFailed();
                    }
                    dismiss();
                }
            } else {
                listener = this.listener;
                if (listener != null) {
                    listener.onSuccess();
                }

                dismiss();
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_wp_download);
        downloadingView = findViewById(ViewIds.downloading);
    }

    public boolean showDownload(ChapterEntity chapter, final Companion listener) {
        if (chapter != null && !TextUtils.isEmpty(chapter.getResUrl())) {
            if ((listener) != null) {
                this.listener = listener;
                this.chapter = chapter;
                this.show();
                this.startDownload(chapter);
                this.playAnimation();
                return true;
            }
        }
        return false;
    }

    public final void playAnimation() {
        if (animLoaded) {
            downloadingView.playAnimation();
        } else {
            int i = HostBridge.Companion.getInstance().getAnimationRes();
            downloadingView.setImageAssetsFolder(StringDecoder.decode("AARQOA=="));
            downloadingView.setAnimation(i);
            animLoaded = true;
        }
    }

    public void startDownload(final ChapterEntity chapter) {
        (new Thread(() -> {
            OkHttpClient client = new OkHttpClient();
            Request request = (new Request.Builder()).url(chapter.getResUrl()).build();
            client.newCall(request)
                    .enqueue(new DownloadCallback(AdCloseListener.this, chapter));
        })).start();
    }

    public interface Companion {
        void onSuccess();

        void onFailed();
    }
}
