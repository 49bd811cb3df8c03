package camera.view.grid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;

import camera.view.grid.model.GridMode;

/**
 * Draws the lines of a {@link GridMode} over the whole view; it draws nothing while the mode is
 * off.
 */
public final class GridLinesView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridMode gridMode = GridMode.OFF;

    public GridLinesView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public GridMode getGridMode() {
        return gridMode;
    }

    public void setGridMode(GridMode gridMode) {
        this.gridMode = gridMode;
        invalidate();
    }

    public int getGridColor() {
        return paint.getColor();
    }

    public void setGridColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int divisions = gridMode.divisions;
        float width = getWidth();
        float height = getHeight();
        for (int line = 1; line < divisions; line++) {
            float x = width * line / divisions;
            float y = height * line / divisions;
            canvas.drawLine(x, 0f, x, height, paint);
            canvas.drawLine(0f, y, width, y, paint);
        }
    }
}
