/*
 * Turns album folder names into localized titles and decodes images at a display-sized width
 * through Glide. The title lookups compare names after trimming and lower-casing them.
 * getTitleOverride keeps an "(SD)" suffix and does not depend on the locale. localizeTitle applies
 * only when the locale language starts with "zh". Both loaders first read just the image bounds,
 * then derive a height that keeps the aspect ratio, then block on Glide for the bitmap. They
 * return a mutable ARGB_8888 copy, or null on failure. scaleDownBitmap caps the long side at 2000
 * pixels.
 */
package app.album.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.imaging.bitmap.DensityUtils;
import app.beauty.core.media.util.FileUtils;
import app.gallery.core.album.R;
import app.platform.context.AppContext;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumImageHelper {
    public static final AlbumImageHelper INSTANCE = new AlbumImageHelper();

    public static final List<String> FOLDER_NAMES = CollectionsKt.listOf("camera", "screenshots", "weixin", "wechat", "download", "pictures");
    /**
     * The titles are read from resources once, when the class is initialized, so AppContext must
     * already hold a context by then. A later locale change does not update these values.
     */
    public static final Map<String, String> ALBUM_TITLES = MapsKt.mapOf(
            TuplesKt.to("camera", AppContext.getContext().getString(R.string.album_camera)),
            TuplesKt.to("screenshots", AppContext.getContext().getString(R.string.album_screenshot)),
            TuplesKt.to("weixin", AppContext.getContext().getString(R.string.album_wechat)),
            TuplesKt.to("wechat", AppContext.getContext().getString(R.string.album_wechat)),
            TuplesKt.to("download", AppContext.getContext().getString(R.string.album_download)),
            TuplesKt.to("pictures", AppContext.getContext().getString(R.string.album_pictures))

    );

    /**
     * The match is case-sensitive, so "zh", "zh-Hant" and similar codes count, but "ZH" does not.
     */
    public final boolean isChinese() {
        String language = DensityUtils.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefaultLocale().language");
        return StringsKt.startsWith(language, "zh", false);
    }

    public final String getTitleOverride(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Only text before the first "(SD)" forms the key. For example, "Camera (SD)" becomes
        // "Camera ", then "camera". A lower-case "(sd)" does not match, so "camera (sd)" stays the
        // whole key.
        String key = StringsKt.contains(title, "(SD)", false)  ? StringsKt.trim((CharSequence) title.substring(0, StringsKt.indexOf(title, "(SD)", 0, false)) ).toString().toLowerCase(Locale.ROOT) : StringsKt.trim((CharSequence) title).toString().toLowerCase(Locale.ROOT);
        // A known key returns its title with "(SD)" appended and no space before it. An unknown
        // key, such as "family", returns null.
        return ALBUM_TITLES.containsKey(key) ? StringsKt.contains(title, "(SD)", false)  ? Intrinsics.stringPlus(ALBUM_TITLES.get(key), "(SD)") : ALBUM_TITLES.get(key)  : null;
    }

    /**
     * Bounds are read through the content resolver from the parsed Uri, but Glide is given the raw
     * string. Any exception is printed and the method returns null.
     */
    public final Bitmap loadUriBitmap(Context context,String filePath, int imageMaxWidth, int imageMaxHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With this flag, decodeStream only fills outWidth and outHeight and does not allocate
        // pixels.
        o.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(Uri.parse(filePath));
            BitmapFactory.decodeStream(inputStream, null, o);
            // The height scales to the requested width. For a 4000x3000 image and a max width of
            // 1080, the height is 3000*1080/4000 = 810.
            int imageHeight = (o.outHeight * imageMaxWidth) / o.outWidth;
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(filePath);
            // get() blocks the calling thread until Glide delivers or fails.
            Object obj = requestBuilder.submit(imageMaxWidth, imageHeight).get();
            Bitmap scaledBitmap = (Bitmap) obj;
            // The caller gets a new mutable bitmap, separate from the one Glide returned.
            return scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block also runs after the return above, so the stream is closed on
            // success too.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;

    }

    /**
     * Unlike getTitleOverride, this has no "(SD)" handling. Outside a Chinese locale, or for an
     * unknown name, the original string comes back untrimmed.
     */
    public final String localizeTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (isChinese()) {
            switch (StringsKt.trim((CharSequence) title).toString().toLowerCase(Locale.ROOT)) {
                case "camera":
                    title = AppContext.getContext().getString(R.string.album_camera);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_camera)");
                    return title;
                case "wechat":
                    title = AppContext.getContext().getString(R.string.album_wechat);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_wechat)");
                    return title;
                case "weixin":
                    title = AppContext.getContext().getString(R.string.album_wechat);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_wechat)");
                    return title;
                case "pictures":
                    title = AppContext.getContext().getString(R.string.album_pictures);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_pictures)");
                    return title;
                case "screenshots":
                    title = AppContext.getContext().getString(R.string.album_screenshot);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_screenshot)");
                    return title;
                case "download":
                    title = AppContext.getContext().getString(R.string.album_download);
                    Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.album_download)");
                    return title;
            }
        }
        return title;
    }

    public final List<String> getFolderNames() {
        // Callers get the shared list instance itself.
        return FOLDER_NAMES;
    }

 /**
     * @description 按照指定的最大分辨率对Bitmap进行缩放
     */
    public final Bitmap scaleDownBitmap(Bitmap imageBitmap) {
        // Only the long side is clamped, and the aspect ratio is kept.
        int maxResolution = 2000; // 设置图片最大分辨率
        int bitNormalWidth = maxResolution;
        int bitNormalHeight = maxResolution;
        try {
            int width = imageBitmap.getWidth();
            int height = imageBitmap.getHeight();
            // 图片当前分辨率大于预设的分辨率才进行缩放
            if (width > bitNormalWidth || height > bitNormalHeight) {
                // For 4000x3000, hScale is about 1.333, so the result is 2000x1500. For 3000x4000,
                // hScale is 0.75, so the result is 1500x2000.
                float hScale = width * 1.0f / height;
                Bitmap newBitmap;
                if (hScale == 1.0f) {
                    newBitmap = Bitmap.createScaledBitmap(imageBitmap, maxResolution, maxResolution, true);
                } else if (hScale > 1.0f) {
                    newBitmap = Bitmap.createScaledBitmap(
                        imageBitmap, maxResolution, (int) (maxResolution * 1 / hScale), true
                    );
                } else {
                    newBitmap = Bitmap.createScaledBitmap(
                        imageBitmap, (int) (maxResolution * hScale), maxResolution, true
                    );
                }
                // As a side effect, a JPEG copy at quality 75 is written to a new file made by
                // FileUtils.createImageFile.
                String tmpFilePath = FileUtils.createImageFile(AppContext.getContext(), ".jpg");
                //压缩成JPEG格式，可以保存在JPG格式的文件中，最后压缩比例是75，最后保存到刚创建的ByteArrayOutputStream中
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                // 将压缩后的数据从ByteArrayOutputStream拷贝到文件输出流中，创建好压缩好的图片文件
                FileOutputStream fos = new FileOutputStream(new File(tmpFilePath));
                try {
                    fos.write(baos.toByteArray());
                    fos.flush();
                } finally {
                    fos.close();
                }
                baos.close();
                // The input is recycled only when a scaled copy is returned, so callers must stop
                // using the original then. When no scaling happens, the same object comes back.
                // Any exception returns null, and the input is left un-recycled.
                imageBitmap.recycle();
                return newBitmap;
            } else {
                return imageBitmap;
            }
        } catch (Exception e) {
        }

        return null;
    }

    //处理加载图片
    public final Bitmap loadFileBitmap(Context context, String filePath, int imageMaxWidth, int imageMaxHeight) {
        // This works like loadUriBitmap but reads the bounds straight from the file path. It also
        // catches Error, such as an out-of-memory failure, returning null in every failure case.
        Intrinsics.checkNotNullParameter(context, "context");

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);
        Bitmap scaledBitmap = null;
        try {
            // The same width-driven formula is used: 4000x3000 at a max width of 1080 gives a
            // height of 810.
            int imageHeight = o.outHeight * imageMaxWidth / o.outWidth;
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(filePath);
            int expectedWidth = imageMaxWidth;
            int expectedHeight = imageHeight;
            // 目标尺寸不小于原图时按原始尺寸加载
            if (imageMaxWidth >= o.outWidth || imageHeight >= o.outHeight) {
                expectedWidth = Integer.MIN_VALUE;
                expectedHeight = Integer.MIN_VALUE;
            }

            Bitmap loadedBitmap = requestBuilder.submit(expectedWidth, expectedHeight).get();

            // Without this copy, the caller would hold Glide's own bitmap. This line gives a
            // separate mutable ARGB_8888 one.
            scaledBitmap = loadedBitmap.copy(Bitmap.Config.ARGB_8888, true);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

        return scaledBitmap;
    }

}
