/*
 * Adds a position, an angle, a ratio, a kind code and a default padding to a drawable layer, and
 * passes touch events on to an optional listener. Its x and y are set from outside, and getRadius
 * turns the drawable's width into a touch radius. Each of onDown, onMove and onUp forwards its
 * event only when a listener is set; otherwise the event is dropped.
 */
package app.common.util.editor.layer.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.bramerel.edit.free.CameraApp;

import app.imaging.bitmap.DensityUtils;
import editor.sticker.layer.StickerView;
import app.editor.core.ui.sticker.common.TouchListener;

public class StickerLayer extends DrawableLayer implements TouchListener {
    public float angle;

    public int kind = 0;

    public float ratio;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * 12 dp converted to pixels once, at construction, through the application's global context.
     */
    public float defaultPadding = DensityUtils.dipToPx(CameraApp.getGlobalContext(), 12);

    public TouchListener touchListener;

    /**
     * Centre of the handle on the canvas, set each time the canvas places it at a corner.
     */
    public float x;

    public float y;

    public StickerLayer(Drawable drawable, int kind) {
        super(drawable);
        Color.parseColor("#33000000");
        this.kind = kind;
    }

    public void setPosX(float x) {
        this.x = x;
    }

    public void setPosY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * The handle is drawn at its drawable's size, so its touch radius is half its width.
     */
    public float getRadius() {
        return getWidth() / 2f;
    }

    public float getDefaultPadding() {
        return defaultPadding;
    }

    @Override
    public int getType() {
        return 3;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * The paint argument is not used; drawing goes through the parent with count 0.
     */
    public void draw(Canvas canvas, Paint paint) {
        super.draw(canvas, 0);
    }

    @Override
    public void onDown(StickerView view, MotionEvent event) {
        if (touchListener != null)
            touchListener.onDown(view, event);
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    public void onMove(StickerView view, MotionEvent event) {
        if (touchListener != null)
            touchListener.onMove(view, event);
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onUp(StickerView view, MotionEvent event) {
        if (touchListener != null)
            touchListener.onUp(view, event);
    }

    public TouchListener getTouchListener() {
        return touchListener;
    }

    public float getRatio() {
        return ratio;
    }
}
