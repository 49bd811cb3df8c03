package app.wallpaper.main.module.shared.download;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.book.model.ChapterEntity;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;

public class DownloadCallback implements Callback {
    public final AdCloseListener dialog;
    public final ChapterEntity chapter;

    public DownloadCallback(AdCloseListener dialog, ChapterEntity chapter) {
        this.dialog = dialog;
        this.chapter = chapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AdCloseListener.getHandler(dialog).sendEmptyMessage(3);
        AnalyticsEvents.logNamedWithCategory(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream inputStream = null;

        byte[] buff = new byte[2048];
        FileOutputStream fos = null;
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            if (response.body() != null) {
                inputStream = response.body().byteStream();
            }

            File file = WallpaperDeActivity.getCacheFile("" + chapter.getId());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);

            if (inputStream != null) {
                while (true) {
                    int len = inputStream.read(buff);
                    if (len == -1) {
                        break;
                    }

                    fos.write(buff, 0, len);
                }
            }

            fos.flush();
            AdCloseListener.getHandler(dialog).sendEmptyMessage(2);

        } catch (Exception e) {
            AnalyticsEvents.logNamedWithCategory(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            AdCloseListener.getHandler(dialog).sendEmptyMessage(3);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
