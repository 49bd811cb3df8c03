/*
 * Returns a copy of a photo, dimmed by a translucent black veil with a square hole and a frame
 * around one face. A null bitmap yields null, a null record returns the input bitmap itself, and
 * otherwise only the copy is drawn on.
 */
package app.camera.list;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.ads.callbacks.FaceBounds;
import app.ads.callbacks.FaceRecord;

/**
 * 该类用于绘制face frame的渲染
 */
public class FaceFrameRenderer {
    public static Bitmap drawFaceFrame(Bitmap bitmap, FaceRecord record) {
        if (bitmap == null) {
            return null;
        }

        if (record == null) {
            return bitmap;
        }

        FaceBounds rect = record.getLocation();
        int left = rect.getX1();
        int right = rect.getX2();
        int top = rect.getY1();
        int bottom = rect.getY2();

        // face rect is by original bitmap size
        if (bitmap.getWidth() != record.getLeft() && record.getLeft() != 0) {
            left = left * bitmap.getWidth() / record.getLeft();
            right = right * bitmap.getWidth() / record.getLeft();
            top = top * bitmap.getWidth() / record.getLeft();
            bottom = bottom * bitmap.getWidth() / record.getLeft();
        }

        Rect rectImg = new Rect(0, 0, right - left, bottom - top);
        rectImg.offset(left, top);
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copy == null) {
            return null;
        }

        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The hole is a square with the face rect's longer side, centred on that rect: a 100x160
        // rect at (50,40) gives a 160 square from (20,40) to (180,200).
        int max = Math.max(rectImg.width(), rectImg.height());
        Rect rectHole = new Rect(0, 0, max, max);
        rectHole.offset(rectImg.centerX() - max / 2, rectImg.centerY() - max / 2);
        Drawable drawableHole = ContextCompat.getDrawable(CameraApp.getGlobalContext(), R.drawable.asr);
        if (null != drawableHole) {
            drawableHole.setBounds(rectHole);
        }
        Drawable drawableFrame = ContextCompat.getDrawable(CameraApp.getGlobalContext(), R.drawable.av7);
        if (null != drawableFrame) {
            drawableFrame.setBounds(rectHole);
        }
        // Drawing into an offscreen layer means the clear below wipes only that layer, so the
        // photo under it survives when the layer is composited back.
        int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        // 先清空画布
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 半透明黑色蒙层
        canvas.drawColor(Color.parseColor("#4d000000"));
        // 将不需要保留的绘制到图层上,挖个洞
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 启用另一个DST_OUT图层
        int layer2 = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint1);
        // 在图层上绘制洞的形状
        if (null != drawableHole) {
            drawableHole.draw(canvas);
        }
        // 返回到之前的图层
        canvas.restoreToCount(layer2);
        // 返回到最底层的图层
        canvas.restoreToCount(layer);
        // The frame is drawn after both layers are restored, so it sits on the final image and is
        // not cut out.
        if (null != drawableFrame) {
            drawableFrame.draw(canvas);
        }
        return copy;
    }
}
