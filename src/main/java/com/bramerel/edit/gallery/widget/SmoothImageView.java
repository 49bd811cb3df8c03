package com.bramerel.edit.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Preview image that is closed by dragging it down. While dragged the image follows the finger
 * and the listener gets an alpha from 255 (not moved) down to 0 (moved by the view height);
 * released beyond a fifth of the height it transforms out, else it springs back to 255.
 */
public class SmoothImageView extends ImageViewTouch {

    public interface OnAlphaChangeListener {
        void onAlphaChange(int alpha);
    }

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    public OnAlphaChangeListener alphaChangeListener;
    public OnTransformOutListener transformOutListener;
    public float downY;
    public boolean dragging;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlphaChangeListener(OnAlphaChangeListener listener) {
        this.alphaChangeListener = listener;
    }

    public void setTransformOutListener(OnTransformOutListener listener) {
        this.transformOutListener = listener;
    }

    /** Alpha for a downward drag of dy pixels; upward drags keep 255. */
    public int alphaFor(float dy) {
        int height = getHeight();
        if (height <= 0 || dy <= 0) {
            return 255;
        }
        return Math.max(0, (int) (255 * (1f - Math.min(1f, dy / height))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                if (dy > 0) {
                    dragging = true;
                    setTranslationY(dy);
                    if (alphaChangeListener != null) {
                        alphaChangeListener.onAlphaChange(alphaFor(dy));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = getTranslationY();
                    if (moved > getHeight() / 5f && transformOutListener != null) {
                        transformOutListener.onTransformOut();
                    } else {
                        setTranslationY(0f);
                        if (alphaChangeListener != null) {
                            alphaChangeListener.onAlphaChange(255);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
