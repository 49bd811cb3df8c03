/*
 * Fits a bitmap into a canvas of the bean's width and height, scaling it to keep its aspect ratio
 * and centring it, with the uncovered bands left transparent in the new ARGB_8888 bitmap. A bitmap
 * already of that size is returned as is, and a null bitmap or bean gives null.
 */
package app.music.photoedit.presenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class TemplateBitmapFitter {

    public static final TemplateBitmapFitter INSTANCE = new TemplateBitmapFitter();

    public final Bitmap fitBitmap(Bitmap originBitmap, TemplateBean bean) {
        Bitmap newBitmap = null;
        if (originBitmap != null && bean != null) {
            if (originBitmap.getWidth() == bean.width && originBitmap.getHeight() == bean.height) {
                newBitmap = originBitmap;
            } else {
                // The bean's width and height must be positive, as createBitmap rejects zero or
                // negative sizes.
                newBitmap = Bitmap.createBitmap(bean.width, bean.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);

                // 原图的区域
                Rect srcRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());

                // 目标区域的左右边界
                int left = 0;
                int right = bean.width;

                // 目标区域的上下边界
                int top = 0;
                int bottom = bean.height;

                // 比较两个的宽高比
                if (originBitmap.getWidth() * bean.height > bean.width * originBitmap.getHeight()) {
                    int realW = bean.width;
                    int realH = originBitmap.getHeight() * realW / originBitmap.getWidth();
                    top = (bean.height - realH) / 2;
                    bottom = (bean.height + realH) / 2;
                } else {
                    int realH = bean.height;
                    int realW = originBitmap.getWidth() * realH / originBitmap.getHeight();
                    left = (bean.width - realW) / 2;
                    right = (bean.width + realW) / 2;
                }
                Rect dstRect = new Rect(left, top, right, bottom);

                // 复制
                canvas.drawBitmap(originBitmap, srcRect, dstRect, new Paint());
            }
        }

        return newBitmap;
    }
}
