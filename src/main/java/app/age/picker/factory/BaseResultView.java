package app.age.picker.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for result views: holds the listener and a result flag, while every display method is an
 * empty hook.
 */
public class BaseResultView extends ConstraintLayout {
    public ResultListener listener;
    /**
     * Only changed through setResultOk; nothing here sets it from a shown result.
     */
    public boolean resultOk;

    public final ResultListener getMListener() {
        return this.listener;
    }

    public final void setMListener(ResultListener listener) {
        this.listener = listener;
    }

    public final void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    public final boolean isResultOk() {
        return this.resultOk;
    }

    public BaseResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setResultBitmap(Bitmap bitmap) {
    }

    public void setLoading(boolean isLoading) {

    }

    public void showResult(Bitmap resultBitmap, Bitmap maskBitmap, String color, String gender)
    {

    }

    public void setPreview(Bitmap bitmap) {

    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setProgress(int progress) {

    }

     public void reset() {
    }

    public void clearAll() {

    }

    /** Shows the picture the effect is worked on, before a result. */
    public void showPreview(Bitmap previewBitmap) {
    }

    /** The user asked to save; isFade tells which save button. */
    public void onSave(boolean isFade) {
    }

    /** Loads the result picture at resultPath over the given bitmaps. */
    public void loadResult(Bitmap preview, Bitmap result, String resultPath, String description) {
    }

    /** Shows the retry state over the given picture. */
    public void showRetry(Bitmap previewBitmap) {
    }

    /** Drops the picture shown. */
    public void clearImage() {
    }

    /** Shows a placeholder picture while nothing else is shown. */
    public void showPlaceholder(Bitmap placeholder) {
    }

    /** The height the host gives the result area, in pixels. */
    public void setHeight(int height) {
    }

    /** The host is done with the view. */
    public void release() {
    }
}
