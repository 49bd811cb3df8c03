package app.cache7;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import app.camera.util.MediaSaver;
import app.imaging.bitmap.BitmapUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Base64 图片解码与保存工具。
 */
public final class Base64ImageHelper {

    public static final Base64ImageHelper INSTANCE = new Base64ImageHelper();

    public static LruCache<String, Bitmap> cache;
    public static int cacheSize;

    public final Bitmap decodeBase64(String base64Data) {
        InputStream inputStream = null;
        Intrinsics.checkNotNullParameter(base64Data, "base64Data");
        if (cacheSize == 0) {
            cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
        if (cache == null) {
            cache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                public int sizeOf(String key, Bitmap value) {
                    Intrinsics.checkNotNull(value);
                    return value.getByteCount() / 1024;
                }
            };
        }
        Bitmap bitmap = null;
        try {
            LruCache<String, Bitmap> cacheRef = cache;
            if (cacheRef == null) {
                bitmap = null;
            } else {
                bitmap = cacheRef.get(base64Data);
            }
            if (bitmap == null) {
                byte[] data = Base64.decode(StringsKt.split(base64Data, new String[]{","}, false, 0).get(1), 0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                options.inTempStorage = new byte[5242880];
                inputStream = new ByteArrayInputStream(data);
                SoftReference reference = new SoftReference(BitmapFactory.decodeStream(inputStream, null, options));
                bitmap = (Bitmap) reference.get();
                reference.clear();
                LruCache<String, Bitmap> cacheRef2 = cache;
                if (cacheRef2 != null) {
                    cacheRef2.put(base64Data, bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                System.gc();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 将 Bitmap 保存到指定路径并触发媒体扫描。
     */
    public final String saveBitmap(Context context, Bitmap bitmap, String targetPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        if (targetPath == null || targetPath.length() == 0) {
            return "";
        }
        BitmapUtil.saveBitmapToFile(context, bitmap, targetPath, 100);
        File file = new File(targetPath);
        MediaSaver.saveJpeg(file, context, bitmap.getWidth(), bitmap.getHeight(), 0, false);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        return targetPath;
    }
}
