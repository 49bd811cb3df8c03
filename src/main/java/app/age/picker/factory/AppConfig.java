package app.age.picker.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for result views: holds the listener and a result flag, while every display method is an
 * empty hook.
 */
public class AppConfig extends ConstraintLayout {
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

    public AppConfig(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
